/* Stand-in for the app's REST server (not served): the friend circle. Circle profiles (the
   logged-in user's fields live on the user; other members in circle.members; the team fields worked out from
   the teams, as get_user_info gives them), posts with images and
   topics, comments, follows between members, topics and who follows them, service tags, a small
   directory of article links that can be reposted, member tasks (done from the state: joined the circle, a post
   published; claimed once each), and group activities whose full teams
   earn coupons (added to the user's coupon list). Data in State.circle (seed "circle").
   Rules: a post needs text or an image; nobody follows themselves; only a comment's author deletes it;
   only a post's author deletes it; a team is joined with its cipher and holds team_size members. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CircleApi {
    private CircleApi() {
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    public static void register(AppServer s) {
        State st = s.state;
        s.on("/api/circle_status", r -> status(st, me(st, r)));
        s.on("/api/circle_post_list", r -> posts(st, me(st, r), null, r.get("post_sort"), r.get("page_number")));
        s.on("/api/circle_my_post_list", r -> {
            String me = me(st, r);
            return posts(st, me, me, "1", r.get("page_number"));
        });
        s.on("/api/circle_user_info", r -> memberInfo(st, me(st, r)));
        s.on("/api/circle_extra", r -> extra(st, me(st, r)));
        s.on("/api/circle_post_comment", r -> comment(st, me(st, r), r));
        s.on("/api/circle_comment_delete", r -> deleteComment(st, me(st, r), r.get("comment_id")));
        s.on("/api/circle_post_delete", r -> deletePost(st, me(st, r), r.get("post_id")));
        s.on("/api/circle_post_publish", r -> publish(st, me(st, r), r));
        s.on("/api/circle_service_publish", r -> publishService(st, me(st, r), r));
        s.on("/api/circle_post_tags", r -> {
            me(st, r);
            JsonObject o = new JsonObject();
            o.add("tag_list", st.circle.getAsJsonArray("post_tags"));
            return o;
        });
        s.on("/api/upload_multi_img", r -> upload(s, st, me(st, r), r));
        s.on("/api/circle_transfer_url", r -> transferUrl(st, me(st, r), r.get("url")));
        s.on("/api/circle_transfer_publish", r -> publishTransfer(st, me(st, r), r));
        s.on("/api/circle_topic_list", r -> topics(st, me(st, r), r.get("keywords"), false, r.get("page_number")));
        s.on("/api/circle_my_topic_list", r -> topics(st, me(st, r), null, true, r.get("page_number")));
        s.on("/api/circle_topic_detail", r -> topicDetail(st, me(st, r), r.get("topic_id"), r.get("page_number")));
        s.on("/api/circle_topic_action", r -> topicAction(st, me(st, r), r.get("topic_id"), r.get("action_type")));
        s.on("/api/circle_user_home", r -> userHome(st, me(st, r), r.get("other_member_id")));
        s.on("/api/circle_follow", r -> follow(st, me(st, r), r.get("member_id"), "1".equals(r.get("working"))));
        s.on("/api/circle_change_state", r -> {
            JsonObject u = st.user(r.token());
            u.addProperty("work_status", parseInt(r.get("status"), 0));
            return null;
        });
        s.on("/api/circle_attention_list", r -> attentionList(st, me(st, r), parseInt(r.get("type"), 0), r.get("page_number")));
        s.on("/api/circle_attention_add", r -> {
            String me = me(st, r);
            follow(st, me, r.get("member_id"), true);
            return attentionList(st, me, 0, "1");
        });
        s.on("/api/circle_attention_cancel", r -> {
            String me = me(st, r);
            follow(st, me, r.get("member_id"), false);
            return attentionList(st, me, 1, "1");
        });
        s.on("/api/circle_update_profile", r -> updateProfile(st, st.user(r.token()), me(st, r), r));
        s.on("/api/circle_receive_task", r -> receiveTask(st, st.user(r.token()), me(st, r), r.get("task_type")));
        s.on("/api/circle_group_activity", r -> groupActivity(st, me(st, r), r.get("activity_id"), r.get("filter"), r.get("page_number")));
        s.on("/api/circle_form_team", r -> formTeam(st, me(st, r), r.get("activity_id"), r.get("team_name"), r.get("code")));
        s.on("/api/circle_join_team", r -> joinTeam(st, me(st, r), r.get("activity_id"), r.get("activity_team_id"), r.get("code")));
        s.on("/api/circle_team_bonus", r -> bonus(st, st.user(r.token()), me(st, r), r.get("activity_id")));
    }

    /** The logged-in member's id; Fail 401 when the token is unknown. */
    private static String me(State st, AppServer.Req r) {
        st.user(r.token());
        return st.sessions.get(r.token());
    }

    private static int parseInt(String v, int dflt) {
        try {
            return v == null || v.isEmpty() ? dflt : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static int nextId(State st, String key) {
        JsonObject ids = st.circle.getAsJsonObject("next_ids");
        int id = ids.get(key).getAsInt();
        ids.addProperty(key, id + 1);
        return id;
    }

    /** A member's profile: an app user or a circle-only member; Fail when unknown. */
    private static JsonObject member(State st, String id) {
        if (id != null && st.users.containsKey(id)) return st.users.get(id);
        JsonObject members = st.circle.getAsJsonObject("members");
        if (id == null || !members.has(id)) throw new AppServer.Fail(4700, "该用户不存在");
        return members.getAsJsonObject(id);
    }

    /** Member info as the circle shows it (UserEntity fields). */
    static JsonObject memberInfo(State st, String id) {
        JsonObject m = member(st, id).deepCopy();
        m.addProperty("member_id", id);
        m.addProperty("is_default_portrait", str(m, "portrait").isEmpty() ? 1 : 0);
        m.addProperty("is_circle_black", st.circle.getAsJsonArray("black_list").contains(new com.google.gson.JsonPrimitive(id)) ? 1 : 0);
        if (!m.has("user_img_list")) m.add("user_img_list", new JsonArray());
        if (!m.has("personality")) {
            JsonObject p = new JsonObject();
            p.addProperty("personality", "");
            p.addProperty("personality_custom", "");
            p.addProperty("personality_desc", "");
            m.add("personality", p);
        }
        m.add("task_list", tasks(st, id));
        RiceApi.teamFields(st, id, m);
        return m;
    }

    /** The member's tasks: 完善圈子资料 (1) done once the member has joined the circle, 发布第一条动态 (2) once the member
        has a post; button_status 0 not done, 1 to claim, 2 claimed. */
    static JsonArray tasks(State st, String id) {
        JsonObject claimed = st.circle.getAsJsonObject("claimed_tasks");
        boolean posted = false;
        for (JsonElement e : st.circle.getAsJsonArray("posts")) posted |= str(e.getAsJsonObject(), "member_id").equals(id);
        JsonArray list = new JsonArray();
        for (JsonElement e : st.circle.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            int type = t.get("task_type").getAsInt();
            boolean done = type == 1 ? st.circle.getAsJsonArray("joined").contains(new com.google.gson.JsonPrimitive(id)) : posted;
            boolean got = claimed.has(id) && claimed.getAsJsonArray(id).contains(new com.google.gson.JsonPrimitive(type));
            t.addProperty("button_status", got ? 2 : done ? 1 : 0);
            list.add(t);
        }
        return list;
    }

    /** Keeps the labels a profile update sends (personality, personality_custom, each comma-separated) in the
        user's personality, with their desc; an update that sends neither leaves them. */
    static void personality(JsonObject u, AppServer.Req r) {
        if (r.get("personality") == null && r.get("personality_custom") == null) return;
        JsonObject p = new JsonObject();
        String a = r.get("personality") == null ? "" : r.get("personality");
        String b = r.get("personality_custom") == null ? "" : r.get("personality_custom");
        p.addProperty("personality", a);
        p.addProperty("personality_custom", b);
        p.addProperty("personality_desc", (a + "," + b).replaceAll("^,|,$", "").replace(",", " / "));
        u.add("personality", p);
    }

    static JsonObject status(State st, String me) {
        JsonObject o = new JsonObject();
        JsonArray joined = st.circle.getAsJsonArray("joined");
        o.addProperty("status", joined.contains(new com.google.gson.JsonPrimitive(me)) ? 1 : 0);
        o.addProperty("is_circle_black", memberInfo(st, me).get("is_circle_black").getAsInt());
        JsonObject tips = new JsonObject();
        tips.addProperty("line_text_1", "欢迎来到圈子");
        tips.addProperty("line_text_2", "已有" + (st.circle.getAsJsonObject("members").size() + st.users.size()) + "位成员");
        tips.addProperty("line_text_3", "共" + st.circle.getAsJsonArray("posts").size() + "条动态");
        o.add("tips", tips);
        o.add("activity", null);
        long latest = 0;
        for (JsonElement e : st.circle.getAsJsonArray("posts")) latest = Math.max(latest, e.getAsJsonObject().get("post_id").getAsLong());
        o.addProperty("circle_latest_post_timestamps", latest);
        return o;
    }

    static JsonObject extra(State st, String me) {
        JsonObject o = new JsonObject();
        int mine = 0;
        for (JsonElement e : st.circle.getAsJsonArray("posts")) if (me.equals(str(e.getAsJsonObject(), "member_id"))) mine++;
        o.addProperty("post_count", mine);
        o.addProperty("fans_count", followers(st, me).size());
        return o;
    }

    // ---- follows ----

    private static boolean follows(State st, String a, String b) {
        for (JsonElement e : st.circle.getAsJsonArray("follows")) {
            JsonArray f = e.getAsJsonArray();
            if (f.get(0).getAsString().equals(a) && f.get(1).getAsString().equals(b)) return true;
        }
        return false;
    }

    private static List<String> followers(State st, String id) {
        List<String> out = new java.util.ArrayList<>();
        for (JsonElement e : st.circle.getAsJsonArray("follows")) {
            JsonArray f = e.getAsJsonArray();
            if (f.get(1).getAsString().equals(id)) out.add(f.get(0).getAsString());
        }
        return out;
    }

    private static List<String> following(State st, String id) {
        List<String> out = new java.util.ArrayList<>();
        for (JsonElement e : st.circle.getAsJsonArray("follows")) {
            JsonArray f = e.getAsJsonArray();
            if (f.get(0).getAsString().equals(id)) out.add(f.get(1).getAsString());
        }
        return out;
    }

    static Object follow(State st, String me, String other, boolean on) {
        if (me.equals(other)) throw new AppServer.Fail(4705, "不能关注自己");
        member(st, other);
        JsonArray follows = st.circle.getAsJsonArray("follows");
        if (on && !follows(st, me, other)) {
            JsonArray f = new JsonArray();
            f.add(me);
            f.add(other);
            follows.add(f);
        } else if (!on) {
            for (int i = follows.size() - 1; i >= 0; i--) {
                JsonArray f = follows.get(i).getAsJsonArray();
                if (f.get(0).getAsString().equals(me) && f.get(1).getAsString().equals(other)) follows.remove(i);
            }
        }
        return null;
    }

    /** type 0: who follows me; 1: whom I follow. */
    static JsonObject attentionList(State st, String me, int type, String page) {
        JsonArray all = new JsonArray();
        for (String id : type == 0 ? followers(st, me) : following(st, me)) {
            JsonObject m = member(st, id);
            JsonObject a = new JsonObject();
            a.addProperty("member_id", id);
            a.addProperty("portrait", str(m, "portrait"));
            a.addProperty("nick_name", str(m, "nickname"));
            a.addProperty("member_job", str(m, "member_job"));
            a.addProperty("both_focus", follows(st, me, id) && follows(st, id, me) ? 1 : 0);
            all.add(a);
        }
        return HomeApi.page(all, page);
    }

    // ---- posts ----

    private static JsonObject post(State st, String id) {
        for (JsonElement e : st.circle.getAsJsonArray("posts")) {
            if (str(e.getAsJsonObject(), "post_id").equals(id)) return e.getAsJsonObject();
        }
        throw new AppServer.Fail(4707, "动态不存在");
    }

    private static JsonObject topic(State st, int id) {
        for (JsonElement e : st.circle.getAsJsonArray("topics")) {
            if (e.getAsJsonObject().get("topic_id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new AppServer.Fail(4708, "话题不存在");
    }

    /** A post as DynamicEntity: author, images, topics, likes, comments. */
    static JsonObject postView(State st, String me, JsonObject p) {
        JsonObject o = new JsonObject();
        String author = str(p, "member_id");
        JsonObject m = member(st, author);
        o.addProperty("post_id", p.get("post_id").getAsInt());
        o.addProperty("post_type", p.get("post_type").getAsInt());
        o.addProperty("post_member_id", author);
        o.addProperty("post_is_self_post", me.equals(author) ? 1 : 0);
        o.addProperty("post_can_delete", me.equals(author) ? 1 : 0);
        o.addProperty("post_member_is_focus", follows(st, me, author) ? 1 : 0);
        o.addProperty("post_member_name", str(m, "nickname"));
        o.addProperty("post_member_job", str(m, "member_job"));
        JsonObject team = new JsonObject();
        RiceApi.teamFields(st, author, team);
        o.addProperty("post_member_team_name", str(team, "team_name"));
        o.addProperty("post_member_portrait", str(m, "portrait"));
        o.addProperty("post_time_desc", str(p, "time"));
        o.addProperty("post_content", str(p, "title"));
        o.addProperty("title", str(p, "title"));
        o.addProperty("tag_text", str(p, "tag_text"));
        o.addProperty("expect_date", str(p, "expect_date"));
        o.addProperty("transfer_url", str(p, "transfer_url"));
        o.addProperty("transfer_subtitle", str(p, "transfer_subtitle"));
        o.addProperty("transfer_icon_url", str(p, "transfer_icon_url"));
        o.add("post_img_list", p.has("images") ? p.get("images") : new JsonArray());
        JsonArray topics = new JsonArray();
        for (JsonElement t : p.getAsJsonArray("topics")) topics.add(topicView(st, me, topic(st, t.getAsInt())));
        o.add("post_topic_list", topics);
        JsonArray likes = p.has("likes") ? p.getAsJsonArray("likes") : new JsonArray();
        o.addProperty("post_like_count", likes.size());
        o.addProperty("post_is_like", likes.contains(new com.google.gson.JsonPrimitive(me)) ? 1 : 0);
        JsonArray comments = new JsonArray();
        for (JsonElement e : st.circle.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (!str(c, "post_id").equals(str(p, "post_id"))) continue;
            JsonObject v = new JsonObject();
            v.addProperty("comment_id", c.get("comment_id").getAsInt());
            v.addProperty("post_id", c.get("post_id").getAsInt());
            v.addProperty("member_id", parseInt(str(c, "member_id"), 0));
            v.addProperty("member_name", str(member(st, str(c, "member_id")), "nickname"));
            String to = str(c, "to_member_id");
            v.addProperty("to_member_id", parseInt(to, 0));
            v.addProperty("to_member_name", to.isEmpty() ? "" : str(member(st, to), "nickname"));
            v.addProperty("comment", str(c, "comment"));
            comments.add(v);
        }
        o.add("post_comment_list", comments);
        return o;
    }

    /** Posts newest first (post_sort 2: most commented first), of one author when author is given. */
    static JsonObject posts(State st, String me, String author, String sort, String page) {
        JsonArray all = new JsonArray();
        JsonArray posts = st.circle.getAsJsonArray("posts");
        for (int i = posts.size() - 1; i >= 0; i--) {
            JsonObject p = posts.get(i).getAsJsonObject();
            if (author == null || author.equals(str(p, "member_id"))) all.add(postView(st, me, p));
        }
        if ("2".equals(sort)) {
            List<JsonElement> list = new java.util.ArrayList<>();
            all.forEach(list::add);
            list.sort((a, b) -> b.getAsJsonObject().getAsJsonArray("post_comment_list").size()
                    - a.getAsJsonObject().getAsJsonArray("post_comment_list").size());
            all = new JsonArray();
            for (JsonElement e : list) all.add(e);
        }
        return HomeApi.page(all, page);
    }

    private static JsonObject newPost(State st, String me, int type, String title) {
        JsonObject p = new JsonObject();
        p.addProperty("post_id", nextId(st, "post"));
        p.addProperty("post_type", type);
        p.addProperty("member_id", me);
        p.addProperty("title", title == null ? "" : title);
        p.addProperty("time", LocalDateTime.now().format(TIME));
        p.add("topics", new JsonArray());
        p.add("images", new JsonArray());
        return p;
    }

    /** The images a post's content names: a JSON list of {url, w, h}; each must be a file uploaded here. */
    private static JsonArray images(State st, String content) {
        JsonArray out = new JsonArray();
        if (content == null || content.isEmpty()) return out;
        for (JsonElement e : new JsonParser().parse(content).getAsJsonArray()) {
            JsonObject img = e.getAsJsonObject();
            String url = str(img, "url");
            String path = url.contains("/files/") ? url.substring(url.indexOf("/files/")) : url;
            if (!st.files.containsKey(path)) throw new AppServer.Fail(4709, "图片未上传");
            out.add(img);
        }
        return out;
    }

    static Object publish(State st, String me, AppServer.Req r) {
        String title = r.get("title") == null ? "" : r.get("title").trim();
        JsonArray images = images(st, r.get("content"));
        if (title.isEmpty() && images.size() == 0) throw new AppServer.Fail(4703, "图片或者动态内容不能为空");
        if (title.length() > 200) throw new AppServer.Fail(4710, "最多200个字");
        JsonObject p = newPost(st, me, 1, title);
        p.add("images", images);
        String tags = r.get("post_tag");
        if (tags != null && !tags.isEmpty()) {
            for (String t : tags.split(",")) {
                p.getAsJsonArray("topics").add(topic(st, parseInt(t, -1)).get("topic_id").getAsInt());
            }
        }
        st.circle.getAsJsonArray("posts").add(p);
        return null;
    }

    static Object publishService(State st, String me, AppServer.Req r) {
        String title = r.get("title") == null ? "" : r.get("title").trim();
        if (title.isEmpty()) throw new AppServer.Fail(4703, "动态内容不能为空");
        String tag = r.get("post_tag");
        if (tag == null || tag.trim().isEmpty()) throw new AppServer.Fail(4711, "请选择服务类型");
        JsonObject p = newPost(st, me, 4, title);
        p.add("images", images(st, r.get("content")));
        p.addProperty("tag_text", tag.trim());
        String date = r.get("expect_date");
        if (date != null && !date.isEmpty()) {
            String[] ymd = date.split("-");
            LocalDate d = LocalDate.of(parseInt(ymd[0], 0), parseInt(ymd[1], 0), parseInt(ymd[2], 0));
            if (d.isBefore(LocalDate.now())) throw new AppServer.Fail(4712, "期望日期不能早于今天");
            p.addProperty("expect_date", date);
        }
        st.circle.getAsJsonArray("posts").add(p);
        return null;
    }

    static JsonObject transferUrl(State st, String me, String url) {
        JsonObject articles = st.circle.getAsJsonObject("articles");
        if (url == null || !articles.has(url.trim())) throw new AppServer.Fail(4704, "无法解析该链接");
        return articles.getAsJsonObject(url.trim());
    }

    static Object publishTransfer(State st, String me, AppServer.Req r) {
        String content = r.get("content") == null ? "" : r.get("content").trim();
        if (content.isEmpty()) throw new AppServer.Fail(4703, "观点内容不能为空");
        JsonObject article = transferUrl(st, me, r.get("jump_url"));
        JsonObject p = newPost(st, me, 5, content);
        p.addProperty("transfer_url", r.get("jump_url").trim());
        p.addProperty("transfer_subtitle", str(article, "sub_title"));
        p.addProperty("transfer_icon_url", str(article, "icon_url"));
        st.circle.getAsJsonArray("posts").add(p);
        return null;
    }

    static JsonObject comment(State st, String me, AppServer.Req r) {
        JsonObject p = post(st, r.get("post_id"));
        String content = r.get("content") == null ? "" : r.get("content").trim();
        if (content.isEmpty()) throw new AppServer.Fail(4713, "评论内容不能为空");
        String to = r.get("to_member_id") == null ? "" : r.get("to_member_id");
        if (!to.isEmpty()) member(st, to);
        JsonObject c = new JsonObject();
        c.addProperty("comment_id", nextId(st, "comment"));
        c.addProperty("post_id", p.get("post_id").getAsInt());
        c.addProperty("member_id", me);
        c.addProperty("to_member_id", to);
        c.addProperty("comment", content);
        st.circle.getAsJsonArray("comments").add(c);
        return postView(st, me, p);
    }

    static JsonObject deleteComment(State st, String me, String id) {
        JsonArray comments = st.circle.getAsJsonArray("comments");
        for (int i = 0; i < comments.size(); i++) {
            JsonObject c = comments.get(i).getAsJsonObject();
            if (!str(c, "comment_id").equals(id)) continue;
            if (!me.equals(str(c, "member_id"))) throw new AppServer.Fail(4701, "只能删除自己的评论");
            comments.remove(i);
            return postView(st, me, post(st, str(c, "post_id")));
        }
        throw new AppServer.Fail(4714, "评论不存在");
    }

    static Object deletePost(State st, String me, String id) {
        JsonObject p = post(st, id);
        if (!me.equals(str(p, "member_id"))) throw new AppServer.Fail(4702, "只能删除自己的动态");
        st.circle.getAsJsonArray("posts").remove(p);
        JsonArray comments = st.circle.getAsJsonArray("comments");
        for (int i = comments.size() - 1; i >= 0; i--) {
            if (str(comments.get(i).getAsJsonObject(), "post_id").equals(id)) comments.remove(i);
        }
        return null;
    }

    /** Stores each uploaded file part; answers their urls in upload order. */
    static JsonObject upload(AppServer s, State st, String me, AppServer.Req r) {
        JsonArray list = new JsonArray();
        for (byte[] file : fileParts(r)) {
            if (file.length == 0) continue;
            String path = "/files/circle_" + me + "_" + (st.files.size() + 1) + ".jpg";
            st.files.put(path, file);
            JsonObject u = new JsonObject();
            u.addProperty("url", s.baseUrl() + path);
            list.add(u);
        }
        if (list.size() == 0) throw new AppServer.Fail(4715, "请选择图片");
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    /** The contents of every file part of a multipart body. */
    private static List<byte[]> fileParts(AppServer.Req r) {
        List<byte[]> out = new java.util.ArrayList<>();
        String type = r.header("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) return out;
        String text = new String(r.body, java.nio.charset.StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(b + 9).replace("\"", "");
        int from = 0;
        while (true) {
            int part = text.indexOf("filename=", from);
            int start = part < 0 ? -1 : text.indexOf("\r\n\r\n", part);
            int end = start < 0 ? -1 : text.indexOf("\r\n" + boundary, start + 4);
            if (end < 0) return out;
            out.add(Arrays.copyOfRange(r.body, start + 4, end));
            from = end;
        }
    }

    // ---- topics ----

    private static boolean followsTopic(State st, String me, int topicId) {
        for (JsonElement e : st.circle.getAsJsonArray("topic_follows")) {
            JsonArray f = e.getAsJsonArray();
            if (f.get(0).getAsString().equals(me) && f.get(1).getAsInt() == topicId) return true;
        }
        return false;
    }

    static JsonObject topicView(State st, String me, JsonObject t) {
        JsonObject o = t.deepCopy();
        int id = t.get("topic_id").getAsInt();
        int focus = 0;
        for (JsonElement e : st.circle.getAsJsonArray("topic_follows")) if (e.getAsJsonArray().get(1).getAsInt() == id) focus++;
        int posts = 0;
        for (JsonElement e : st.circle.getAsJsonArray("posts")) {
            if (e.getAsJsonObject().getAsJsonArray("topics").contains(new com.google.gson.JsonPrimitive(id))) posts++;
        }
        o.addProperty("focus_count", focus);
        o.addProperty("topic_focus_count", focus);
        o.addProperty("post_count", posts);
        o.addProperty("is_focus", followsTopic(st, me, id) ? 1 : 0);
        return o;
    }

    static JsonObject topics(State st, String me, String keywords, boolean mine, String page) {
        JsonArray all = new JsonArray();
        for (JsonElement e : st.circle.getAsJsonArray("topics")) {
            JsonObject t = e.getAsJsonObject();
            if (keywords != null && !keywords.trim().isEmpty() && !str(t, "title").contains(keywords.trim())) continue;
            if (mine && !followsTopic(st, me, t.get("topic_id").getAsInt())) continue;
            all.add(topicView(st, me, t));
        }
        return HomeApi.page(all, page);
    }

    static JsonObject topicDetail(State st, String me, String topicId, String page) {
        int id = parseInt(topicId, -1);
        JsonObject topic = topicView(st, me, topic(st, id));
        JsonArray all = new JsonArray();
        JsonArray posts = st.circle.getAsJsonArray("posts");
        for (int i = posts.size() - 1; i >= 0; i--) {
            JsonObject p = posts.get(i).getAsJsonObject();
            if (p.getAsJsonArray("topics").contains(new com.google.gson.JsonPrimitive(id))) all.add(postView(st, me, p));
        }
        JsonObject o = HomeApi.page(all, page);
        o.add("topic_info", topic);
        return o;
    }

    static Object topicAction(State st, String me, String topicId, String action) {
        int id = topic(st, parseInt(topicId, -1)).get("topic_id").getAsInt();
        JsonArray f = st.circle.getAsJsonArray("topic_follows");
        if ("1".equals(action)) {
            if (!followsTopic(st, me, id)) {
                JsonArray pair = new JsonArray();
                pair.add(me);
                pair.add(id);
                f.add(pair);
            }
        } else {
            for (int i = f.size() - 1; i >= 0; i--) {
                JsonArray pair = f.get(i).getAsJsonArray();
                if (pair.get(0).getAsString().equals(me) && pair.get(1).getAsInt() == id) f.remove(i);
            }
        }
        return null;
    }

    // ---- user home and profile ----

    static JsonObject userHome(State st, String me, String other) {
        String id = other == null || other.isEmpty() || "0".equals(other) ? me : other;
        JsonObject o = new JsonObject();
        o.add("member_info", memberInfo(st, id));
        o.addProperty("is_self", id.equals(me) ? 1 : 0);
        o.addProperty("is_focus", follows(st, me, id) ? 1 : 0);
        o.addProperty("fans_count", followers(st, id).size());
        o.addProperty("focus_count", following(st, id).size());
        JsonObject topics = topics(st, id, null, true, "1");
        JsonArray topicList = new JsonArray();
        for (int i = 0; i < Math.min(3, topics.getAsJsonArray("list").size()); i++) topicList.add(topics.getAsJsonArray("list").get(i));
        o.add("focus_topic_list", topicList);
        o.addProperty("focus_topic_list_has_more", topics.getAsJsonArray("list").size() > 3 ? 1 : 0);
        JsonObject posts = posts(st, me, id, "1", "1");
        JsonArray postList = new JsonArray();
        for (int i = 0; i < Math.min(3, posts.getAsJsonArray("list").size()); i++) postList.add(posts.getAsJsonArray("list").get(i));
        o.add("post_list", postList);
        o.addProperty("post_list_has_more", posts.getAsJsonArray("list").size() > 3 ? 1 : 0);
        return o;
    }

    private static final Map<Integer, String> MARRIAGE = new LinkedHashMap<>();

    static {
        MARRIAGE.put(1, "单身");
        MARRIAGE.put(2, "保密");
        MARRIAGE.put(3, "已婚");
        MARRIAGE.put(4, "恋爱");
    }

    /** Sets each field sent; the nickname (1-16 characters) also completes joining the circle. */
    static Object updateProfile(State st, JsonObject u, String me, AppServer.Req r) {
        String nickname = r.get("nickname");
        if (nickname != null) {
            if (nickname.trim().isEmpty() || nickname.trim().length() > 16) throw new AppServer.Fail(4716, "昵称须为1-16个字");
            u.addProperty("nickname", nickname);
            JsonArray joined = st.circle.getAsJsonArray("joined");
            if (!joined.contains(new com.google.gson.JsonPrimitive(me))) joined.add(me);
        }
        String email = r.get("email");
        if (email != null) {
            if (!email.matches("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")) throw new AppServer.Fail(4011, "邮箱格式不正确");
            u.addProperty("email", email);
        }
        for (String k : new String[]{"person_sign", "hometown", "school", "member_job", "presentation"}) {
            String v = r.get(k);
            if (v != null) {
                if (v.trim().isEmpty()) throw new AppServer.Fail(4717, "内容不能为空");
                if (v.length() > 50) throw new AppServer.Fail(4718, "内容过长");
                u.addProperty(k, v);
            }
        }
        String gender = r.get("gender");
        if (gender != null) {
            if (!gender.matches("[12]")) throw new AppServer.Fail(4013, "性别不正确");
            u.addProperty("gender", gender);
        }
        String status = r.get("status");
        if (status != null) {
            String desc = MARRIAGE.get(parseInt(status, 0));
            if (desc == null) throw new AppServer.Fail(4719, "情感状态不正确");
            u.addProperty("marriage_status_desc", desc);
        }
        personality(u, r);
        String imgs = r.get("user_img_list");
        if (imgs != null) {
            JsonArray list = new JsonArray();
            for (String url : imgs.split(",")) {
                if (url.trim().isEmpty()) continue;
                JsonObject img = new JsonObject();
                img.addProperty("url", url.trim());
                list.add(img);
            }
            if (list.size() > 8) throw new AppServer.Fail(4720, "最多8张照片");
            u.add("user_img_list", list);
        }
        return null;
    }

    static Object receiveTask(State st, JsonObject u, String me, String taskType) {
        for (JsonElement e : tasks(st, me)) {
            JsonObject t = e.getAsJsonObject();
            if (!str(t, "task_type").equals(taskType)) continue;
            if (t.get("button_status").getAsInt() != 1) throw new AppServer.Fail(4721, "该任务还不能领取");
            JsonObject claimed = st.circle.getAsJsonObject("claimed_tasks");
            if (!claimed.has(me)) claimed.add(me, new JsonArray());
            claimed.getAsJsonArray(me).add(t.get("task_type"));
            u.addProperty("account_score", u.get("account_score").getAsInt() + parseInt(str(t, "score"), 0));
            return null;
        }
        throw new AppServer.Fail(4722, "任务不存在");
    }

    // ---- group activities ----

    private static JsonObject activity(State st, String id) {
        JsonObject all = st.circle.getAsJsonObject("group_activities");
        if (id == null || !all.has(id)) throw new AppServer.Fail(4723, "活动不存在");
        return all.getAsJsonObject(id);
    }

    private static JsonObject teamOf(JsonObject activity, String me) {
        for (JsonElement e : activity.getAsJsonArray("teams")) {
            if (e.getAsJsonObject().getAsJsonArray("members").contains(new com.google.gson.JsonPrimitive(me))) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject teamView(State st, JsonObject activity, JsonObject team, String me) {
        JsonObject o = new JsonObject();
        int size = activity.get("team_size").getAsInt();
        JsonArray members = team.getAsJsonArray("members");
        o.addProperty("activity_team_id", str(team, "activity_team_id"));
        o.addProperty("team_name", str(team, "team_name"));
        o.addProperty("team_title", members.size() + "/" + size + "人");
        o.addProperty("team_is_finish", members.size() >= size ? 1 : 0);
        o.addProperty("type", 0);
        o.addProperty("is_bonus_received", team.getAsJsonArray("bonus_received").contains(new com.google.gson.JsonPrimitive(me)) ? 1 : 0);
        JsonArray list = new JsonArray();
        for (int i = 0; i < members.size(); i++) {
            JsonObject m = member(st, members.get(i).getAsString());
            JsonObject h = new JsonObject();
            h.addProperty("is_team_leader", i == 0 ? 1 : 0);
            h.addProperty("head_img", str(m, "portrait"));
            h.addProperty("head_desc", str(m, "nickname"));
            list.add(h);
        }
        o.add("team_list", list);
        return o;
    }

    /** The activity and its teams; a filter shows only the team whose cipher it is. */
    static JsonObject groupActivity(State st, String me, String id, String filter, String page) {
        JsonObject a = activity(st, id);
        JsonObject info = new JsonObject();
        info.addProperty("activity_date_desc", str(a, "activity_date_desc"));
        info.addProperty("activity_rule_desc", str(a, "activity_rule_desc"));
        JsonObject rule = new JsonObject();
        rule.addProperty("text", str(a, "activity_rule_desc"));
        rule.addProperty("color", "#D29F46");
        rule.add("color_list", new JsonArray());
        info.add("activity_rule_desc_text", rule);
        JsonObject mine = teamOf(a, me);
        info.add("self_activity_team", mine == null ? null : teamView(st, a, mine, me));
        JsonArray all = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("teams")) {
            JsonObject t = e.getAsJsonObject();
            if (t == mine) continue;
            if (filter != null && !filter.isEmpty() && !filter.equals(str(t, "cipher"))) continue;
            all.add(teamView(st, a, t, me));
        }
        JsonObject o = HomeApi.page(all, page);
        o.add("activity_info", info);
        return o;
    }

    static Object formTeam(State st, String me, String id, String name, String code) {
        JsonObject a = activity(st, id);
        if (teamOf(a, me) != null) throw new AppServer.Fail(4724, "你已经有队伍了");
        if (name == null || name.trim().isEmpty() || code == null || code.trim().isEmpty()) throw new AppServer.Fail(4725, "团队名称和暗号不能为空");
        for (JsonElement e : a.getAsJsonArray("teams")) {
            if (str(e.getAsJsonObject(), "team_name").equals(name.trim())) throw new AppServer.Fail(4726, "团队名称已被使用");
        }
        JsonObject t = new JsonObject();
        t.addProperty("activity_team_id", "t" + nextId(st, "team"));
        t.addProperty("team_name", name.trim());
        t.addProperty("cipher", code.trim());
        JsonArray members = new JsonArray();
        members.add(me);
        t.add("members", members);
        t.add("bonus_received", new JsonArray());
        a.getAsJsonArray("teams").add(t);
        return null;
    }

    static Object joinTeam(State st, String me, String id, String teamId, String code) {
        JsonObject a = activity(st, id);
        if (teamOf(a, me) != null) throw new AppServer.Fail(4724, "你已经有队伍了");
        for (JsonElement e : a.getAsJsonArray("teams")) {
            JsonObject t = e.getAsJsonObject();
            if (!str(t, "activity_team_id").equals(teamId)) continue;
            if (!str(t, "cipher").equals(code == null ? "" : code.trim())) throw new AppServer.Fail(4706, "暗号不正确");
            if (t.getAsJsonArray("members").size() >= a.get("team_size").getAsInt()) throw new AppServer.Fail(4727, "队伍已满员");
            t.getAsJsonArray("members").add(me);
            return null;
        }
        throw new AppServer.Fail(4728, "队伍不存在");
    }

    /** A full team's member takes the activity's coupons once: they join the user's coupon list. */
    static JsonObject bonus(State st, JsonObject u, String me, String id) {
        JsonObject a = activity(st, id);
        JsonObject t = teamOf(a, me);
        if (t == null) throw new AppServer.Fail(4729, "你还没有队伍");
        if (t.getAsJsonArray("members").size() < a.get("team_size").getAsInt()) throw new AppServer.Fail(4730, "队伍还未满员");
        if (t.getAsJsonArray("bonus_received").contains(new com.google.gson.JsonPrimitive(me))) throw new AppServer.Fail(4731, "奖励已领取");
        t.getAsJsonArray("bonus_received").add(me);
        String account = u.getAsJsonObject("member_account").get("member_account_id").getAsString();
        JsonArray bonus = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("id", "c" + (st.coupons.size() + 1) + "_" + me);
            c.addProperty("account_id", account);
            c.addProperty("code", "LAN-" + str(t, "activity_team_id").toUpperCase() + "-" + me + "-" + (st.coupons.size() + 1));
            st.coupons.add(c);
            JsonObject b = new JsonObject();
            b.addProperty("bonus_title", str(c, "coupon_name"));
            b.addProperty("bonus_desc", str(c, "desc"));
            bonus.add(b);
        }
        JsonObject o = new JsonObject();
        o.add("bonus", bonus);
        return o;
    }
}
