/* Stand-in for the app's REST server (not served): identity and teams. The real-name check takes the
   name and ID number the app's ID-card scan read; it accepts an 18-character number whose check digit is right
   (GB 11643) and that no other member has used, and marks the member real-named (namestate 1). The numbers in
   use sit in the seed's "identity.idcards" (number -> user id).
   Teams are the home data's "teams" (TeamApi); "identity.teams" adds each team's join code and leader's name,
   "identity.applications" holds the applications to join (status 0 waiting, 1 accepted, 2 refused). A search
   by code (or by a part of the name) lists the teams with whether the caller has applied; an application is
   refused while the caller has one waiting for that team or is already in it. The team's leader reviews the
   applications (accepted ones join the team; the applicant's has_team_apply stays 1 while another application of
   theirs waits), adds people and removes members (not the leader); the member
   list shows everyone the names in "identity.people" (or the member's user record) and the leader the
   applications waiting. A meeting's attendees ("identity.meeting_members": order code -> member ids) are
   chosen from the caller's own team. The team help page lists "identity.help";
   a team's members see its temperature reports ("identity.heat": team id -> reports, newest first). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public final class IdentityApi {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    private IdentityApi() {
    }

    public static void register(AppServer s) {
        State st = s.state;
        s.on("/api/real_name_verify", r -> {
            JsonObject u = st.user(r.token());
            String me = st.sessions.get(r.token());
            String name = r.get("name") == null ? "" : r.get("name").trim();
            String number = r.get("idcard_number") == null ? "" : r.get("idcard_number").trim().toUpperCase();
            if (u.has("namestate") && u.get("namestate").getAsInt() == 1) throw new AppServer.Fail(4301, "您已完成实名认证");
            if (name.isEmpty() || !validNumber(number)) throw new AppServer.Fail(4302, "身份证信息校验未通过");
            JsonObject idcards = st.identity.getAsJsonObject("idcards");
            if (idcards.has(number) && !idcards.get(number).getAsString().equals(me)) {
                throw new AppServer.Fail(4303, "该身份证已被其他账号认证");
            }
            idcards.addProperty(number, me);
            u.addProperty("namestate", 1);
            u.addProperty("real_name", name);
            JsonObject o = new JsonObject();
            o.addProperty("namestate", 1);
            return o;
        });
        s.on("/api/get_team_by_code_new", r -> {
            st.user(r.token());
            String me = st.sessions.get(r.token());
            String q = r.get("team_code") == null ? "" : r.get("team_code").trim();
            JsonArray list = new JsonArray();
            for (JsonElement e : st.home.getAsJsonArray("teams")) {
                JsonObject t = e.getAsJsonObject();
                String code = extra(st, t).has("code") ? extra(st, t).get("code").getAsString() : "";
                if (q.isEmpty() || !(q.equalsIgnoreCase(code) || t.get("name").getAsString().contains(q))) continue;
                list.add(searchEntity(st, t, me));
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });
        AppServer.Endpoint apply = r -> {
            st.user(r.token());
            String me = st.sessions.get(r.token());
            JsonObject t = team(st, r.get("team_id"));
            if (members(t).contains(new JsonPrimitive(me))) throw new AppServer.Fail(4311, "您已在该团队中");
            if (waiting(st, t, me) != null) throw new AppServer.Fail(4312, "您已申请加入该团队，请等待团队管理员审核");
            JsonArray apps = st.identity.getAsJsonArray("applications");
            JsonObject a = new JsonObject();
            a.addProperty("apply_id", String.valueOf(apps.size() + 1));
            a.addProperty("team_id", t.get("team_id").getAsString());
            a.addProperty("user_id", me);
            a.addProperty("status", 0);
            apps.add(a);
            st.users.get(me).addProperty("has_team_apply", 1);
            return searchEntity(st, t, me);
        };
        s.on("/api/team_list", r -> {
            st.user(r.token());
            String me = st.sessions.get(r.token());
            JsonArray all = new JsonArray();
            for (JsonElement e : st.home.getAsJsonArray("teams")) all.add(teamFor(e.getAsJsonObject(), me));
            return HomeApi.page(all, r.get("page"));
        });
        s.on("/api/team_member_list", r -> {
            st.user(r.token());
            String me = st.sessions.get(r.token());
            JsonObject t = team(st, r.get("team_id"));
            boolean leader = t.has("leader_id") && t.get("leader_id").getAsString().equals(me);
            JsonObject o = new JsonObject();
            o.addProperty("team_id", t.get("team_id").getAsString());
            o.addProperty("team_name", t.get("name").getAsString());
            o.addProperty("team_code", extra(st, t).has("code") ? extra(st, t).get("code").getAsString() : "");
            o.addProperty("member_num", String.valueOf(members(t).size()));
            o.addProperty("is_leader", leader ? 1 : 0);
            JsonArray applyList = new JsonArray();
            for (JsonElement e : st.identity.getAsJsonArray("applications")) {
                JsonObject a = e.getAsJsonObject();
                if (leader && a.get("team_id").getAsString().equals(t.get("team_id").getAsString()) && a.get("status").getAsInt() == 0) {
                    applyList.add(person(st, a.get("user_id").getAsString(), t));
                }
            }
            JsonArray memberList = new JsonArray();
            for (JsonElement id : members(t)) memberList.add(person(st, id.getAsString(), t));
            o.add("apply_list", applyList);
            o.add("member_list", memberList);
            return o;
        });
        s.on("/api/team_member_review", r -> {
            JsonObject t = ledTeam(st, r);
            int status = Integer.parseInt(r.get("status"));
            if (status != 1 && status != 2) throw new AppServer.Fail(4323, "审核结果不正确");
            for (String id : ids(r)) {
                JsonObject a = waiting(st, t, id);
                if (a == null) throw new AppServer.Fail(4324, "该申请已处理");
                a.addProperty("status", status);
                if (status == 1) join(st, t, id);
                applying(st, id);
            }
            return null;
        });
        s.on("/api/team_member_add", r -> {
            JsonObject t = ledTeam(st, r);
            for (String id : ids(r)) {
                if (members(t).contains(new JsonPrimitive(id))) throw new AppServer.Fail(4321, "该成员已在团队中");
                JsonObject a = waiting(st, t, id);
                if (a != null) a.addProperty("status", 1);
                join(st, t, id);
            }
            return null;
        });
        s.on("/api/team_member_remove", r -> {
            JsonObject t = ledTeam(st, r);
            for (String id : ids(r)) {
                if (t.get("leader_id").getAsString().equals(id)) throw new AppServer.Fail(4322, "不能删除团队管理员");
                if (!members(t).remove(new JsonPrimitive(id))) throw new AppServer.Fail(4325, "该成员不在团队中");
                if (st.users.containsKey(id)) st.users.get(id).addProperty("has_team", 0);
            }
            return null;
        });
        s.on("/api/meeting_join_member_list", r -> {
            st.user(r.token());
            String me = st.sessions.get(r.token());
            JsonObject t = myTeam(st, me);
            JsonObject info = new JsonObject();
            info.addProperty("team_id", t.get("team_id").getAsString());
            info.addProperty("team_name", t.get("name").getAsString());
            JsonArray memberList = new JsonArray();
            for (JsonElement id : members(t)) memberList.add(person(st, id.getAsString(), t));
            info.add("member_list", memberList);
            JsonObject o = new JsonObject();
            o.add("teamInfo", info);
            JsonObject chosen = st.identity.getAsJsonObject("meeting_members");
            String code = r.get("order_code") == null ? "" : r.get("order_code");
            o.addProperty("meeting_members", chosen.has(code) ? chosen.get(code).getAsString() : "");
            return o;
        });
        s.on("/api/meeting_join_member_add", r -> {
            st.user(r.token());
            JsonObject t = myTeam(st, st.sessions.get(r.token()));
            String code = r.get("order_code") == null ? "" : r.get("order_code").trim();
            if (code.isEmpty()) throw new AppServer.Fail(4332, "会议订单不存在");
            String ids = r.get("member_ids") == null ? "" : r.get("member_ids").trim();
            for (String id : ids.isEmpty() ? new String[0] : ids.split(",")) {
                if (!members(t).contains(new JsonPrimitive(id.trim()))) throw new AppServer.Fail(4331, "只能邀请本团队成员");
            }
            st.identity.getAsJsonObject("meeting_members").addProperty(code, ids);
            return null;
        });
        s.on("/api/team_help", r -> {
            st.user(r.token());
            JsonObject o = new JsonObject();
            o.add("list", st.identity.getAsJsonArray("help").deepCopy());
            return o;
        });
        s.on("/api/team_heat_list", r -> {
            String me = st.sessions.get(r.token());
            st.user(r.token());
            String id = r.get("team_id") == null ? "" : r.get("team_id");
            JsonObject t = null;
            for (JsonElement e : st.home.getAsJsonArray("teams")) {
                if (e.getAsJsonObject().get("team_id").getAsString().equals(id)) t = e.getAsJsonObject();
            }
            if (t == null || !members(t).contains(new JsonPrimitive(me))) throw new AppServer.Fail(4341, "不是该团队成员");
            JsonArray all = st.identity.getAsJsonObject("heat").has(id)
                    ? st.identity.getAsJsonObject("heat").getAsJsonArray(id) : new JsonArray();
            JsonObject o = HomeApi.page(all, r.get("page"));
            o.addProperty("list_desc", "共" + all.size() + "条体温记录");
            return o;
        });
        s.on("/api/team_apply_by_team_id", apply);
        s.on("/api/team/teamApplyByTeamId", apply);
    }

    /** A team as its member list and detail show it to the caller (FriendTeamEntity). */
    static JsonObject teamFor(JsonObject t, String me) {
        JsonObject o = t.deepCopy();
        o.remove("member_ids");
        o.addProperty("is_in_team", members(t).contains(new JsonPrimitive(me)) ? 1 : 0);
        o.addProperty("is_leader", t.has("leader_id") && t.get("leader_id").getAsString().equals(me) ? 1 : 0);
        o.addProperty("team_user_count", members(t).size());
        return o;
    }

    /** The team the user is a member of; Fail when there is none. */
    static JsonObject myTeam(State st, String userId) {
        for (JsonElement e : st.home.getAsJsonArray("teams")) {
            if (members(e.getAsJsonObject()).contains(new JsonPrimitive(userId))) return e.getAsJsonObject();
        }
        throw new AppServer.Fail(4330, "您还没有加入团队");
    }

    /** The team named in the request, which the caller leads; Fail otherwise. */
    static JsonObject ledTeam(State st, AppServer.Req r) {
        st.user(r.token());
        JsonObject t = team(st, r.get("team_id"));
        if (!t.has("leader_id") || !t.get("leader_id").getAsString().equals(st.sessions.get(r.token()))) {
            throw new AppServer.Fail(4320, "只有团队管理员可以操作");
        }
        return t;
    }

    static java.util.List<String> ids(AppServer.Req r) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (String id : (r.get("member_ids") == null ? "" : r.get("member_ids")).split(",")) {
            if (!id.trim().isEmpty()) out.add(id.trim());
        }
        if (out.isEmpty()) throw new AppServer.Fail(4326, "请选择成员");
        return out;
    }

    static void join(State st, JsonObject t, String userId) {
        if (!members(t).contains(new JsonPrimitive(userId))) members(t).add(userId);
        if (st.users.containsKey(userId)) {
            st.users.get(userId).addProperty("has_team", 1);
            st.users.get(userId).addProperty("has_team_apply", 0);
        }
    }

    /** A person as the member lists show them (TeamMemberEntity / TeamApplyEntity). */
    static JsonObject person(State st, String id, JsonObject t) {
        JsonObject p = st.identity.getAsJsonObject("people").has(id) ? st.identity.getAsJsonObject("people").getAsJsonObject(id)
                : st.users.get(id);
        JsonObject o = new JsonObject();
        o.addProperty("member_id", id);
        o.addProperty("name", p != null && p.has("name") ? p.get("name").getAsString() : "");
        o.addProperty("nick_name", p != null && p.has("nickname") ? p.get("nickname").getAsString() : "");
        o.addProperty("portrait", p != null && p.has("portrait") ? p.get("portrait").getAsString() : "");
        o.addProperty("is_leader", t.has("leader_id") && t.get("leader_id").getAsString().equals(id) ? 1 : 0);
        return o;
    }

    static JsonObject team(State st, String teamId) {
        for (JsonElement e : st.home.getAsJsonArray("teams")) {
            if (e.getAsJsonObject().get("team_id").getAsString().equals(teamId)) return e.getAsJsonObject();
        }
        throw new AppServer.Fail(4310, "团队不存在");
    }

    static JsonObject extra(State st, JsonObject team) {
        JsonObject teams = st.identity.getAsJsonObject("teams");
        String id = team.get("team_id").getAsString();
        if (!teams.has(id)) teams.add(id, new JsonObject());
        return teams.getAsJsonObject(id);
    }

    static JsonArray members(JsonObject team) {
        if (!team.has("member_ids")) team.add("member_ids", new JsonArray());
        return team.getAsJsonArray("member_ids");
    }

    /** The user's has_team_apply as it stands: 1 while an application of the user waits for review, else 0. */
    static void applying(State st, String userId) {
        int waits = 0;
        for (JsonElement e : st.identity.getAsJsonArray("applications")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("user_id").getAsString().equals(userId) && a.get("status").getAsInt() == 0) waits = 1;
        }
        if (st.users.containsKey(userId)) st.users.get(userId).addProperty("has_team_apply", waits);
    }

    /** The caller's application to the team that waits for review, or null. */
    static JsonObject waiting(State st, JsonObject team, String userId) {
        for (JsonElement e : st.identity.getAsJsonArray("applications")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("team_id").getAsString().equals(team.get("team_id").getAsString())
                    && a.get("user_id").getAsString().equals(userId) && a.get("status").getAsInt() == 0) return a;
        }
        return null;
    }

    /** A team as the join search shows it (SearchTeamEntity). */
    static JsonObject searchEntity(State st, JsonObject t, String me) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.get("team_id").getAsString());
        o.addProperty("team_id", t.get("team_id").getAsString());
        o.addProperty("name", t.get("name").getAsString());
        o.addProperty("user_id", t.has("leader_id") ? t.get("leader_id").getAsString() : "");
        o.addProperty("member_num", String.valueOf(members(t).size()));
        JsonObject x = extra(st, t);
        o.addProperty("leader_name", x.has("leader_name") ? x.get("leader_name").getAsString() : "");
        o.addProperty("has_apply", waiting(st, t, me) != null ? 1 : 0);
        return o;
    }

    /** 17 digits and the check digit they give. */
    static boolean validNumber(String n) {
        if (n.length() != 18) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            char c = n.charAt(i);
            if (c < '0' || c > '9') return false;
            sum += (c - '0') * WEIGHTS[i];
        }
        return "10X98765432".charAt(sum % 11) == n.charAt(17);
    }
}
