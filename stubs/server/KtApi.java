/* Stand-in for the app's REST server (not served): Know-Time membership (cl/mixpacetime). Each user has a
   membership record (State.kt "members", seed "kt") whose status moves: 1 none -> 2 applied (the two-step
   application, with its three images) -> 4 approved (an administrator's step: tests set it) -> 5 paid and
   active until its end date -> 6 expired once that date has passed (the server's clock). The membership home
   (user info, its face and real-name checks from the user as it stands: a face photo stored, namestate 1;
   privileges and their tabs: spaces, activities, welfare with the member's invite codes and a super invite code
   made on asking, which an application accepts as it does the others), the member lists
   and member homes (the activities a member joined: the first two there, all of them listed apart, paged),
   space and welfare details, the invite rules and a member's own profile (saved from the profile edit) are
   built from that state. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;

public final class KtApi {
    static final int NONE = 1, APPLIED = 2, REFUSED = 3, APPROVED = 4, ACTIVE = 5, EXPIRED = 6;

    private KtApi() {
    }

    public static void register(AppServer s) {
        State st = s.state;
        s.on("/api/kt_member_user_info", r -> userInfo(st, r.token()));
        s.on("/api/kt_member_user_privilege", r -> privilege(st, r.token()));
        s.on("/api/kt_member_activity_list", r -> HomeApi.page(MtApi.feed(st, r.token()), r.get("page")));
        s.on("/api/kt_member_user_space_privilege_list", r -> HomeApi.page(spaces(st), r.get("page")));
        s.on("/api/kt_member_user_space_privilege_detail", r -> spaceDetail(st, r.get("id")));
        s.on("/api/kt_member_user_welfare_privilege_list", r -> welfareList(st, r.token(), r.get("page")));
        s.on("/api/kt_member_user_welfare_privilege_detail", r -> welfare(st, r.get("id")));
        s.on("/api/kt_member_know_time_list", r -> HomeApi.page(userList(st, null), r.get("page")));
        s.on("/api/kt_member_other_member_invite_list", r -> HomeApi.page(userList(st, r.get("other_member_id")), r.get("page")));
        s.on("/api/kt_member_other_member_index", r -> userHome(st, r.token(), r.get("other_member_id")));
        s.on("/api/kt_member_other_member_activity_list", r -> HomeApi.page(joined(st, r.token(), r.get("other_member_id")), r.get("page")));
        s.on("/api/kt_member_user_privilege_rule", r -> st.kt.get("rule"));
        s.on("/api/kt_member_super_invite", r -> superInvite(s, st, r.token()));
        s.on("/api/upload_img_multi", r -> uploadImages(s, st, r));
        s.on("/api/kt_member_get_examine_select_info", r -> st.kt.get("select_info"));
        s.on("/api/kt_member_qualification_examine_first", r -> applyFirst(st, r));
        s.on("/api/kt_member_qualification_examine_second", r -> applySecond(st, r));
        s.on("/api/kt_member_goods_list", r -> goods(st, r.token()));
        s.on("/api/kt_member_create_order", r -> createOrder(st, r.token(), r.get("goods_type")));
        s.on("/api/kt_member_order_list", r -> HomeApi.page(orderList(st, r.token(), r.get("order_status")), r.get("page")));
        s.on("/api/kt_member_order_detail", r -> orderView(order(st, r.token(), r.get("order_code"))));
        s.on("/api/kt_member_order_to_pay", r -> orderToPay(st, r.token(), r.get("order_code")));
        s.on("/api/kt_member_pay_order", r -> payOrder(st, r.token(), r.get("order_code"), r.get("pay_way"), r.get("account_id")));
        s.on("/api/kt_member_know_time_info", r -> profile(st, r.token()));
        s.on("/api/kt_member_update_know_time_info", r -> updateProfile(st, r));
    }

    static JsonArray orders(State st) {
        return st.kt.getAsJsonArray("orders");
    }

    /** The membership goods, for one who may buy them: approved, a member, or an expired one renewing. */
    static JsonObject goods(State st, String token) {
        String id = memberId(st, token);
        JsonObject o = new JsonObject();
        o.addProperty("portrait", field(st, id, "portrait"));
        o.addProperty("nickname", field(st, id, "nickname"));
        o.add("agreement_url", st.kt.get("agreement_url"));
        o.add("list", st.kt.get("goods"));
        return o;
    }

    private static JsonObject goodsOf(State st, String type) {
        for (JsonElement e : st.kt.getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("goods_type").getAsString().equals(type)) return e.getAsJsonObject();
        }
        throw new AppServer.Fail(4108, "请选择会员类型");
    }

    public static JsonObject createOrder(State st, String token, String goodsType) {
        String id = memberId(st, token);
        int status = status(member(st, id));
        if (status != APPROVED && status != ACTIVE && status != EXPIRED) throw new AppServer.Fail(4107, "审核通过后才能开通会员");
        JsonObject g = goodsOf(st, goodsType);
        JsonObject o = new JsonObject();
        o.addProperty("order_id", String.valueOf(orders(st).size() + 1));
        o.addProperty("order_code", "KT" + (10001 + orders(st).size()));
        o.addProperty("member_id", id);
        o.add("goods_type", g.get("goods_type"));
        o.add("name", g.get("name"));
        o.add("days", g.get("days"));
        o.add("price", g.get("goods_price"));
        o.addProperty("status", 1);
        o.addProperty("pay_way_name", "--");
        o.addProperty("created_at", java.time.LocalDateTime.now(HomeApi.clock).withNano(0).toString().replace('T', ' '));
        orders(st).add(o);
        JsonObject r = new JsonObject();
        r.add("order_id", o.get("order_id"));
        r.add("order_code", o.get("order_code"));
        return r;
    }

    /** One of the member's membership orders; 404 for someone else's or an unknown code. */
    static JsonObject order(State st, String token, String code) {
        String id = memberId(st, token);
        for (JsonElement e : orders(st)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("order_code").getAsString().equals(code) && o.get("member_id").getAsString().equals(id)) return o;
        }
        throw new AppServer.Fail(404, "订单不存在");
    }

    static JsonObject orderView(JsonObject o) {
        boolean paid = o.get("status").getAsInt() == 2;
        JsonObject v = new JsonObject();
        for (String k : new String[]{"order_id", "order_code", "status", "created_at", "pay_way_name"}) v.add(k, o.get(k));
        v.addProperty("order_type", "知时会员");
        v.add("goods_type", o.get("name"));
        v.addProperty("status_name", paid ? "已支付" : "待支付");
        v.add("order_total_price", o.get("price"));
        v.add("order_pay_price", o.get("price"));
        v.addProperty("pay_type_name", !paid ? "--" : o.has("team_account") ? "团队账户" : "个人账户");
        return v;
    }

    /** The member's orders, newest first; order_status 0 or none: all, else those of that status (1 unpaid, 2 paid). */
    static JsonArray orderList(State st, String token, String orderStatus) {
        String id = memberId(st, token);
        int status = orderStatus == null || orderStatus.isEmpty() ? 0 : Integer.parseInt(orderStatus);
        JsonArray list = new JsonArray();
        for (int i = orders(st).size() - 1; i >= 0; i--) {
            JsonObject o = orders(st).get(i).getAsJsonObject();
            if (o.get("member_id").getAsString().equals(id) && (status == 0 || o.get("status").getAsInt() == status)) list.add(orderView(o));
        }
        return list;
    }

    private static JsonObject unpaid(State st, String token, String code) {
        JsonObject o = order(st, token, code);
        if (o.get("status").getAsInt() != 1) throw new AppServer.Fail(201, "订单已支付");
        return o;
    }

    /** The order as the pay center shows it (PayApi's answer; no coupon scene is for membership). */
    static JsonObject orderToPay(State st, String token, String code) {
        JsonObject o = unpaid(st, token, code);
        return PayApi.toPay(st, st.user(token), code, "知时会员", o.get("name").getAsString(), o.get("price").getAsString(), 0);
    }

    /** Pays with rice (price x rice rate) from the account named, the member's or the team's: the order is paid
        and the membership runs on by its days. WeChat and Alipay get what their apps need and leave the order
        unpaid until they answer. */
    public static JsonObject payOrder(State st, String token, String code, String payWay, String accountId) {
        JsonObject user = st.user(token);
        JsonObject o = unpaid(st, token, code);
        JsonObject account = RiceApi.account(st, user, accountId);
        int way = payWay == null ? 0 : Integer.parseInt(payWay);
        if (way == PayApi.RICE) {
            PayApi.spendRice(account, new java.math.BigDecimal(o.get("price").getAsString()).multiply(new java.math.BigDecimal(user.get("rice_rate").getAsInt())), "米粒支付");
            if (account.has("team_account_id")) o.addProperty("team_account", true);
            o.addProperty("status", 2);
            o.addProperty("pay_way_name", "米粒");
            JsonObject member = member(st, o.get("member_id").getAsString());
            LocalDate from = LocalDate.now(HomeApi.clock);
            if (status(member) == ACTIVE) from = LocalDate.parse(member.get("effective_time").getAsString());
            member.addProperty("status", ACTIVE);
            member.addProperty("effective_time", from.plusDays(o.get("days").getAsInt()).toString());
            return PayApi.paidWithRice();
        }
        if (way != PayApi.ALIPAY && way != PayApi.WECHAT) throw new AppServer.Fail(201, "请选择支付方式");
        return PayApi.payData(code, way, o.get("price").getAsString());
    }

    /** Keeps each file part of a multipart body as a served file; answers their urls in order. */
    static JsonObject uploadImages(AppServer s, State st, AppServer.Req r) {
        memberId(st, r.token());
        String type = r.header("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) throw new AppServer.Fail(4101, "请选择图片");
        String text = new String(r.body, java.nio.charset.StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(b + 9).replace("\"", "");
        JsonArray list = new JsonArray();
        for (int part = text.indexOf("filename="); part >= 0; part = text.indexOf("filename=", part + 1)) {
            int start = text.indexOf("\r\n\r\n", part);
            int end = start < 0 ? -1 : text.indexOf("\r\n" + boundary, start + 4);
            if (end < 0) break;
            String path = "/files/kt_" + (st.files.size() + 1) + ".jpg";
            st.files.put(path, java.util.Arrays.copyOfRange(r.body, start + 4, end));
            JsonObject u = new JsonObject();
            u.addProperty("url", s.baseUrl() + path);
            list.add(u);
        }
        if (list.size() == 0) throw new AppServer.Fail(4101, "请选择图片");
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    /** The member's unused super invite code, made when there is none (a new one once the last was used), with the
        WeChat share's title, path, description and thumbnail. */
    static JsonObject superInvite(AppServer s, State st, String token) {
        String id = memberId(st, token);
        if (!isMember(member(st, id))) throw new AppServer.Fail(4109, "您还不是知时会员");
        JsonObject all = st.kt.getAsJsonObject("super_codes");
        if (!all.has(id)) all.add(id, new JsonArray());
        JsonArray mine = all.getAsJsonArray(id);
        for (JsonElement e : mine) if (e.getAsJsonObject().get("status").getAsInt() == 1) return e.getAsJsonObject();
        String code = "KTS" + id + "-" + (mine.size() + 1);
        JsonObject c = new JsonObject();
        c.addProperty("id", code);
        c.addProperty("invite_code", code);
        c.addProperty("title", "超级邀约码 " + code);
        c.addProperty("status", 1);
        c.addProperty("status_desc", "未使用");
        c.addProperty("type_desc", "超级邀约码");
        c.addProperty("wx_title", "邀您加入知时");
        c.addProperty("wx_path", s.baseUrl() + "/static/ad.html?invite_code=" + code);
        c.addProperty("wx_description", field(st, id, "nickname") + "邀您加入知时");
        c.addProperty("wx_thumbData", s.baseUrl() + "/static/ad.png");
        mine.add(c);
        return c;
    }

    /** The unused invite code (a member's or a super one) with this text, with its owner, or Fail. */
    private static JsonObject inviteCode(State st, String code) {
        java.util.Set<Map.Entry<String, JsonElement>> owners = new java.util.LinkedHashSet<>(st.kt.getAsJsonObject("invite_codes").entrySet());
        owners.addAll(st.kt.getAsJsonObject("super_codes").entrySet());
        for (Map.Entry<String, JsonElement> e : owners) {
            for (JsonElement c : e.getValue().getAsJsonArray()) {
                JsonObject o = c.getAsJsonObject();
                if (o.get("invite_code").getAsString().equalsIgnoreCase(code == null ? "" : code.trim())) {
                    if (o.get("status").getAsInt() != 1) throw new AppServer.Fail(4103, "邀约码已被使用");
                    o.addProperty("owner", e.getKey());
                    return o;
                }
            }
        }
        throw new AppServer.Fail(4102, "邀约码无效");
    }

    /** Step one: the invite code, name, sex, portrait and two photos; once per membership. */
    static Object applyFirst(State st, AppServer.Req r) {
        JsonObject m = member(st, memberId(st, r.token()));
        int status = status(m);
        if (status != NONE && status != REFUSED) throw new AppServer.Fail(4104, "您已提交过申请");
        inviteCode(st, r.get("invite_code"));
        String name = r.get("real_name");
        if (name == null || name.trim().isEmpty()) throw new AppServer.Fail(4105, "姓名不能为空");
        for (String k : new String[]{"portrait", "portrait_1", "portrait_2"}) {
            if (r.get(k) == null || r.get(k).isEmpty()) throw new AppServer.Fail(4101, "请上传头像和2张照片");
        }
        JsonObject a = new JsonObject();
        for (String k : new String[]{"invite_code", "real_name", "sex", "portrait", "portrait_1", "portrait_2"}) a.addProperty(k, r.get(k));
        m.add("application", a);
        return null;
    }

    /** Step two: work, school, skills, interests and the reasons; the application is then in. */
    static Object applySecond(State st, AppServer.Req r) {
        JsonObject m = member(st, memberId(st, r.token()));
        int status = status(m);
        if (status != NONE && status != REFUSED) throw new AppServer.Fail(4104, "您已提交过申请");
        if (!m.has("application")) throw new AppServer.Fail(4106, "请先填写第一步");
        JsonObject a = m.getAsJsonObject("application");
        JsonObject code = inviteCode(st, a.get("invite_code").getAsString());
        for (String k : new String[]{"company_name", "position", "school", "income_range", "skills", "skills_custom", "interests",
                "interests_custom", "introduce", "future_expect", "join_reason"}) {
            a.addProperty(k, r.get(k) == null ? "" : r.get(k));
        }
        code.addProperty("status", 2);
        code.addProperty("status_desc", "已使用");
        m.addProperty("status", APPLIED);
        m.addProperty("invited_by", code.get("owner").getAsString());
        for (String k : new String[]{"position", "company_name", "school", "introduce"}) m.add(k, a.get(k));
        return null;
    }

    static String memberId(State st, String token) {
        st.user(token);
        return st.sessions.get(token);
    }

    static JsonObject members(State st) {
        return st.kt.getAsJsonObject("members");
    }

    /** The user's membership record, made (status none) on first use. */
    static JsonObject member(State st, String id) {
        JsonObject m = members(st).getAsJsonObject(id);
        if (m == null) {
            m = new JsonObject();
            m.addProperty("status", NONE);
            members(st).add(id, m);
        }
        return m;
    }

    /** The status as it stands today: an active membership past its end date has expired. */
    static int status(JsonObject m) {
        int status = m.get("status").getAsInt();
        if (status == ACTIVE && LocalDate.parse(m.get("effective_time").getAsString()).isBefore(LocalDate.now(HomeApi.clock))) {
            return EXPIRED;
        }
        return status;
    }

    /** The user's Know-Time flags as the home and get_user_info give them: is_know_time 1 for an active or an
        expired member, is_know_time_but_expire 1 for an expired one. */
    static void flags(State st, String id, JsonObject o) {
        int status = members(st).has(id) ? status(members(st).getAsJsonObject(id)) : NONE;
        o.addProperty("is_know_time", status == ACTIVE || status == EXPIRED ? 1 : 0);
        o.addProperty("is_know_time_but_expire", status == EXPIRED ? 1 : 0);
    }

    static boolean isMember(JsonObject m) {
        int status = status(m);
        return status == ACTIVE || status == EXPIRED;
    }

    /** A member's name and portrait: an app user's own, else the record's. */
    private static String field(State st, String id, String name) {
        JsonObject u = st.users.get(id);
        JsonObject m = member(st, id);
        if (u != null && u.has(name) && !u.get(name).getAsString().isEmpty()) return u.get(name).getAsString();
        return m.has(name) ? m.get(name).getAsString() : "";
    }

    /** A member as the lists show one (MTUserEntity). */
    static JsonObject user(State st, String id) {
        JsonObject m = member(st, id);
        JsonObject o = new JsonObject();
        o.addProperty("member_id", id);
        o.addProperty("nickname", field(st, id, "nickname"));
        o.addProperty("portrait", field(st, id, "portrait"));
        o.addProperty("position", m.has("position") ? m.get("position").getAsString() : "");
        o.addProperty("position_desc", m.has("company_name") ? m.get("company_name").getAsString() : "");
        return o;
    }

    /** The members (active or expired), or those the given member invited. */
    static JsonArray userList(State st, String invitedBy) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> e : members(st).entrySet()) {
            JsonObject m = e.getValue().getAsJsonObject();
            if (!isMember(m)) continue;
            if (invitedBy != null && !invitedBy.equals(m.has("invited_by") ? m.get("invited_by").getAsString() : null)) continue;
            list.add(user(st, e.getKey()));
        }
        return list;
    }

    private static JsonArray labels(JsonObject m) {
        return m.has("labels") ? m.getAsJsonArray("labels") : new JsonArray();
    }

    private static int flag(JsonObject m, String name) {
        return m.has(name) ? m.get(name).getAsInt() : 0;
    }

    static JsonObject userInfo(State st, String token) {
        String id = memberId(st, token);
        JsonObject m = member(st, id);
        int status = status(m);
        JsonObject o = new JsonObject();
        o.addProperty("is_know_time_member", isMember(m) ? 1 : 0);
        o.addProperty("status", status);
        JsonObject user = st.users.get(id); // an app user's checks as the user stands, else the record's
        o.addProperty("has_face", user == null ? flag(m, "has_face") : user.has("face_photo") && !user.get("face_photo").getAsString().isEmpty() ? 1 : 0);
        o.addProperty("has_name_state", user == null ? flag(m, "has_name_state") : user.has("namestate") && user.get("namestate").getAsInt() == 1 ? 1 : 0);
        o.addProperty("has_labels", labels(m).size() > 0 ? 1 : 0);
        o.addProperty("nickname", field(st, id, "nickname"));
        o.addProperty("member_id", id);
        o.addProperty("portrait", field(st, id, "portrait"));
        o.add("small_desc", st.kt.getAsJsonObject("status_desc").get(String.valueOf(status)));
        o.addProperty("to_be_pay", status == EXPIRED ? "会员续费" : "会员权益");
        o.addProperty("effective_time_str", isMember(m) ? "有效期至 " + m.get("effective_time").getAsString() : "");
        JsonObject others = new JsonObject();
        others.addProperty("title", "Ta们也在知时");
        JsonArray list = new JsonArray();
        for (JsonElement u : userList(st, null)) {
            if (!id.equals(u.getAsJsonObject().get("member_id").getAsString())) list.add(u);
        }
        others.add("list", list);
        o.add("other_member", isMember(m) ? others : JsonNull.INSTANCE);
        o.add("labels", labels(m));
        o.add("tabs", st.kt.get("tabs"));
        return o;
    }

    /** What membership offers, with the members in it so far. */
    static JsonObject privilege(State st, String token) {
        memberId(st, token);
        JsonObject p = st.kt.getAsJsonObject("privilege").deepCopy();
        p.add("list_1", userList(st, null));
        JsonArray spaces = new JsonArray();
        for (JsonElement e : spaces(st)) {
            JsonObject s = new JsonObject();
            s.add("img", e.getAsJsonObject().get("img"));
            s.add("name", e.getAsJsonObject().get("name"));
            spaces.add(s);
        }
        p.add("small_list_1", spaces);
        return p;
    }

    static JsonArray spaces(State st) {
        return st.kt.getAsJsonArray("spaces");
    }

    static JsonObject spaceDetail(State st, String id) {
        for (JsonElement e : spaces(st)) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("id").getAsString().equals(id)) return s.getAsJsonObject("detail");
        }
        throw new AppServer.Fail(404, "空间不存在");
    }

    /** The member's invite codes, then the welfare groups; all on the first page. */
    static JsonObject welfareList(State st, String token, String page) {
        String id = memberId(st, token);
        JsonObject w = st.kt.getAsJsonObject("welfare");
        JsonObject invite = w.getAsJsonObject("invite_info").deepCopy();
        JsonObject codes = st.kt.getAsJsonObject("invite_codes");
        invite.add("inner_list", codes.has(id) ? codes.get(id) : new JsonArray());
        JsonArray groups = new JsonArray();
        for (JsonElement g : w.getAsJsonArray("groups")) {
            JsonObject group = new JsonObject();
            group.add("title", g.getAsJsonObject().get("title"));
            JsonArray inner = new JsonArray();
            for (JsonElement e : g.getAsJsonObject().getAsJsonArray("inner_list")) {
                JsonObject item = new JsonObject();
                for (String k : new String[]{"id", "title", "img", "small_title"}) item.add(k, e.getAsJsonObject().get(k));
                inner.add(item);
            }
            group.add("inner_list", inner);
            groups.add(group);
        }
        JsonObject o = new JsonObject();
        o.add("invite_info", invite);
        o.add("invite_super_info", w.get("invite_super_info"));
        o.add("list", groups);
        o.addProperty("has_more", 0);
        return o;
    }

    static JsonObject welfare(State st, String id) {
        for (JsonElement g : st.kt.getAsJsonObject("welfare").getAsJsonArray("groups")) {
            for (JsonElement e : g.getAsJsonObject().getAsJsonArray("inner_list")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
            }
        }
        throw new AppServer.Fail(404, "权益不存在");
    }

    /** A member's home: the head, whom they invited, the first two activities they joined (has_more_4 when there are more). */
    static JsonObject userHome(State st, String token, String otherId) {
        String id = memberId(st, token);
        if (otherId == null || !members(st).has(otherId) || !isMember(member(st, otherId))) {
            throw new AppServer.Fail(404, "会员不存在");
        }
        JsonObject m = member(st, otherId);
        JsonObject o = new JsonObject();
        o.addProperty("portrait", field(st, otherId, "portrait"));
        o.addProperty("nickname", field(st, otherId, "nickname"));
        JsonArray labels = new JsonArray();
        for (JsonElement l : labels(m)) {
            JsonObject t = new JsonObject();
            t.add("text", l.getAsJsonObject().get("text"));
            labels.add(t);
        }
        o.add("labels", labels);
        o.addProperty("big_title_1", "个人介绍");
        o.add("desc_1", m.has("introduce") ? m.get("introduce") : new com.google.gson.JsonPrimitive(""));
        JsonArray invited = userList(st, otherId);
        o.addProperty("has_invited", invited.size() > 0 ? 1 : 0);
        o.addProperty("big_title_2", "Ta邀约的人");
        o.addProperty("has_more_2", invited.size() > 1 ? 1 : 0);
        o.add("list_2", invited);
        o.addProperty("big_title_4", "Ta参加的活动");
        JsonArray joined = joined(st, token, otherId), first = new JsonArray();
        for (int i = 0; i < Math.min(2, joined.size()); i++) first.add(joined.get(i));
        o.addProperty("has_more_4", joined.size() > first.size() ? 1 : 0);
        o.add("list_4", first);
        o.addProperty("is_self", id.equals(otherId) ? 1 : 0);
        JsonArray portraits = new JsonArray();
        for (JsonElement p : m.has("portrait_list") ? m.getAsJsonArray("portrait_list") : new JsonArray()) {
            JsonObject u = new JsonObject();
            u.add("url", p);
            portraits.add(u);
        }
        o.add("portrait_list", portraits);
        return o;
    }

    /** The activities a member joined (paid orders), as the feed shows them to the user asking. */
    static JsonArray joined(State st, String token, String memberId) {
        memberId(st, token);
        JsonArray joined = new JsonArray();
        for (JsonElement e : st.mt.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("member_id").getAsString().equals(memberId) && order.get("status").getAsInt() == MtApi.PAID) {
                joined.add(MtApi.detail(st, token, order.get("activity_id").getAsString()));
            }
        }
        return joined;
    }

    static final String[] PROFILE = {"real_name", "sex", "company_name", "position", "school", "skills", "skills_custom",
            "interests", "interests_custom", "introduce", "portrait"};

    /** The member's own profile for editing: what they last saved, else what their application said. */
    static JsonObject profile(State st, String token) {
        String id = memberId(st, token);
        JsonObject m = member(st, id);
        JsonObject a = m.has("application") ? m.getAsJsonObject("application") : new JsonObject();
        JsonObject o = new JsonObject();
        for (String k : PROFILE) {
            JsonElement v = m.has(k) ? m.get(k) : a.get(k);
            o.addProperty(k, v != null ? v.getAsString() : "sex".equals(k) ? "1" : "portrait".equals(k) ? field(st, id, k) : "");
        }
        JsonArray portraits = new JsonArray();
        if (m.has("portrait_list")) {
            for (JsonElement p : m.getAsJsonArray("portrait_list")) portraits.add(p);
        } else {
            for (String k : new String[]{"portrait_1", "portrait_2"}) if (a.has(k)) portraits.add(a.get(k));
        }
        JsonArray list = new JsonArray();
        for (JsonElement p : portraits) {
            JsonObject u = new JsonObject();
            u.add("url", p);
            list.add(u);
        }
        o.add("portrait_list", list);
        return o;
    }

    /** Saves a member's profile; the photos come as one comma-joined list of urls. */
    static Object updateProfile(State st, AppServer.Req r) {
        JsonObject m = member(st, memberId(st, r.token()));
        if (!isMember(m)) throw new AppServer.Fail(4109, "您还不是知时会员");
        String name = r.get("real_name");
        if (name == null || name.trim().isEmpty()) throw new AppServer.Fail(4105, "姓名不能为空");
        for (String k : PROFILE) m.addProperty(k, r.get(k) == null ? "" : r.get(k));
        JsonArray portraits = new JsonArray();
        String list = r.get("portrait_list");
        for (String p : list == null ? new String[0] : list.split(",")) if (!p.isEmpty()) portraits.add(p);
        m.add("portrait_list", portraits);
        return null;
    }
}
