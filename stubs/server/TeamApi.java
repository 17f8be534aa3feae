/* Stand-in for the app's REST server (not served): team detail (teamcenter TeamDetailActivity). Teams sit in
   the home data's "teams" (seed home.teams); each lists its members' user ids ("member_ids") and its leader
   ("leader_id"), from which the caller's is_in_team / is_leader and the member count are worked out. The
   detail adds the join code (identity.teams), the first five members' portraits (team_user_list), for a member
   the team account's rice and unused coupons (account, coupon_sum), for the leader the applications waiting.
   The team edit (TeamEditActivity): /api/team_info answers the team with the industries to choose from
   (seed team.industries), /api/team_save lets the leader change its name, logo, industry, declaration and
   product/service, /api/upload_img keeps an uploaded logo as a served file. The team tools: /api/complaint_submit
   keeps a member's complaint (words and picture urls, team.complaints); /api/team_service_update lets the leader
   replace the team's products and services (text and picture entries, team.services by team id). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public final class TeamApi {
    private TeamApi() {
    }

    public static void register(AppServer s) {
        State st = s.state;
        s.on("/api/team_detail", r -> {
            st.user(r.token());
            String me = st.sessions.get(r.token());
            for (JsonElement e : st.home.getAsJsonArray("teams")) {
                JsonObject t = e.getAsJsonObject();
                if (!t.get("team_id").getAsString().equals(r.get("team_id"))) continue;
                JsonObject o = t.deepCopy();
                JsonArray members = t.has("member_ids") ? t.getAsJsonArray("member_ids") : new JsonArray();
                boolean in = members.contains(new JsonPrimitive(me)), leader = t.has("leader_id") && t.get("leader_id").getAsString().equals(me);
                o.addProperty("is_in_team", in ? 1 : 0);
                o.addProperty("is_leader", leader ? 1 : 0);
                o.addProperty("team_user_count", members.size());
                JsonObject x = IdentityApi.extra(st, t), account = RiceApi.accountOf(st, t.get("team_id").getAsString());
                o.addProperty("code", x.has("code") ? x.get("code").getAsString() : "");
                if (in && account != null) {
                    o.add("account", account.get("team_account_balance"));
                    o.addProperty("coupon_sum", String.valueOf(MineApi.unused(st, account.get("team_account_id").getAsString())));
                }
                JsonArray faces = new JsonArray();
                for (int i = 0; i < Math.min(5, members.size()); i++) {
                    JsonObject f = new JsonObject();
                    f.add("portrait", IdentityApi.person(st, members.get(i).getAsString(), t).get("portrait"));
                    faces.add(f);
                }
                o.add("team_user_list", faces);
                o.addProperty("user_apply_count", leader ? waiting(st, t) : 0);
                return o;
            }
            throw new AppServer.Fail(404, "团队不存在");
        });
        s.on("/api/team_info", r -> {
            JsonObject t = team(st, r);
            JsonObject o = t.deepCopy();
            o.add("industries", st.team.getAsJsonArray("industries"));
            o.addProperty("industry_id", industryId(st, t));
            return o;
        });
        s.on("/api/team_save", r -> {
            JsonObject t = team(st, r);
            String me = st.sessions.get(r.token());
            if (!t.has("leader_id") || !t.get("leader_id").getAsString().equals(me)) {
                throw new AppServer.Fail(4301, "只有团队负责人可以编辑团队信息");
            }
            String name = r.get("name");
            if (name == null || name.trim().isEmpty()) throw new AppServer.Fail(4302, "请填写团队名称");
            String industry = null;
            for (JsonElement e : st.team.getAsJsonArray("industries")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(r.get("industry_id"))) {
                    industry = e.getAsJsonObject().get("name").getAsString();
                }
            }
            if (industry == null) throw new AppServer.Fail(4303, "请选择所在行业");
            t.addProperty("name", name.trim());
            if (r.get("logo") != null) t.addProperty("logo", r.get("logo"));
            t.addProperty("industry_id", Integer.parseInt(r.get("industry_id")));
            t.addProperty("industry_name", industry);
            t.addProperty("declaration", r.get("intro") == null ? "" : r.get("intro"));
            t.addProperty("product_service", r.get("region") == null ? "" : r.get("region"));
            return t.deepCopy();
        });
        s.on("/api/complaint_submit", r -> {
            st.user(r.token());
            String content = r.get("content") == null ? "" : r.get("content").trim();
            String files = r.get("files") == null ? "" : r.get("files").trim();
            if (content.isEmpty() && files.isEmpty()) throw new AppServer.Fail(4305, "图片或者反馈内容不能为空");
            if (content.length() > 500) throw new AppServer.Fail(4306, "最多500个字");
            JsonObject c = new JsonObject();
            c.addProperty("id", st.team.getAsJsonArray("complaints").size() + 1);
            c.addProperty("member_id", st.sessions.get(r.token()));
            c.addProperty("content", content);
            JsonArray pics = new JsonArray();
            for (String f : files.split(",")) if (!f.isEmpty()) pics.add(f);
            c.add("files", pics);
            st.team.getAsJsonArray("complaints").add(c);
            return null;
        });
        s.on("/api/team_service_update", r -> {
            JsonObject t = team(st, r);
            if (!t.has("leader_id") || !t.get("leader_id").getAsString().equals(st.sessions.get(r.token()))) {
                throw new AppServer.Fail(4301, "只有团队负责人可以编辑团队信息");
            }
            JsonArray list;
            try {
                list = new com.google.gson.JsonParser().parse(r.get("content") == null ? "" : r.get("content")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new AppServer.Fail(4307, "内容格式不对");
            }
            if (list.size() == 0) throw new AppServer.Fail(4305, "图片或者反馈内容不能为空");
            st.team.getAsJsonObject("services").add(t.get("team_id").getAsString(), list);
            return t.deepCopy();
        });
        s.on("/api/upload_img", r -> {
            st.user(r.token());
            byte[] file = AccountApi.filePart(r);
            if (file == null || file.length == 0) throw new AppServer.Fail(4304, "请选择图片");
            String path = "/files/team_logo_" + (st.files.size() + 1) + ".jpg";
            st.files.put(path, file);
            JsonObject o = new JsonObject();
            o.addProperty("url", s.baseUrl() + path);
            return o;
        });
    }

    /** The team with this id (the caller must be signed in), or Fail. */
    static JsonObject team(State st, AppServer.Req r) {
        st.user(r.token());
        String teamId = r.get("team_id");
        for (JsonElement e : st.home.getAsJsonArray("teams")) {
            if (e.getAsJsonObject().get("team_id").getAsString().equals(teamId)) return e.getAsJsonObject();
        }
        throw new AppServer.Fail(404, "团队不存在");
    }

    /** The team's industry: its industry_id, else the listed industry of its industry_name, else -1. */
    private static int industryId(State st, JsonObject t) {
        if (t.has("industry_id")) return t.get("industry_id").getAsInt();
        for (JsonElement e : st.team.getAsJsonArray("industries")) {
            JsonObject i = e.getAsJsonObject();
            if (t.has("industry_name") && i.get("name").getAsString().equals(t.get("industry_name").getAsString())) {
                return i.get("id").getAsInt();
            }
        }
        return -1;
    }

    /** The applications to this team that wait for its leader. */
    static int waiting(State st, JsonObject team) {
        int n = 0;
        for (JsonElement a : st.identity.getAsJsonArray("applications")) {
            JsonObject ap = a.getAsJsonObject();
            if (ap.get("team_id").getAsString().equals(team.get("team_id").getAsString()) && ap.get("status").getAsInt() == 0) n++;
        }
        return n;
    }
}
