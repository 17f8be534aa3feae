/* Stand-in for the app's REST server (not served): the older "my team" screen (MyTeamActivity, through
   NetUtils). /team/getTeamInfo answers the team the caller is in with its members and, for the leader, the
   applications waiting (IdentityApi's teams and "identity.applications"); /ucenter/getTeamAccount answers the
   team account's rice balance and unused coupons (RiceApi's team accounts, MineApi's coupon count). A caller
   who is not in the team has no team: both refuse. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public final class TeamOldApi {
    private TeamOldApi() {
    }

    public static void register(AppServer s) {
        State st = s.state;
        s.on("/api/team/getTeamInfo", r -> {
            st.user(r.token());
            String me = st.sessions.get(r.token());
            JsonObject t = memberTeam(st, me, r.get("team_id"));
            boolean leader = t.has("leader_id") && t.get("leader_id").getAsString().equals(me);
            JsonObject o = new JsonObject();
            o.addProperty("is_leader", leader ? 1 : 0);
            o.addProperty("team_id", t.get("team_id").getAsString());
            o.addProperty("team_name", t.get("name").getAsString());
            JsonObject x = IdentityApi.extra(st, t);
            o.addProperty("team_code", x.has("code") ? x.get("code").getAsString() : "");
            o.addProperty("member_num", String.valueOf(IdentityApi.members(t).size()));
            JsonArray memberList = new JsonArray();
            for (JsonElement id : IdentityApi.members(t)) memberList.add(IdentityApi.person(st, id.getAsString(), t));
            JsonArray applyList = new JsonArray();
            for (JsonElement e : st.identity.getAsJsonArray("applications")) {
                JsonObject a = e.getAsJsonObject();
                if (leader && a.get("team_id").getAsString().equals(t.get("team_id").getAsString()) && a.get("status").getAsInt() == 0) {
                    applyList.add(IdentityApi.person(st, a.get("user_id").getAsString(), t));
                }
            }
            o.add("member_list", memberList);
            o.add("apply_list", applyList);
            return o;
        });
        s.on("/api/ucenter/getTeamAccount", r -> {
            st.user(r.token());
            String me = st.sessions.get(r.token());
            memberTeam(st, me, r.get("team_id"));
            JsonObject account = RiceApi.teamAccount(st, me);
            if (account == null) throw new AppServer.Fail(4341, "该团队没有账户");
            JsonObject o = new JsonObject();
            o.addProperty("account", account.get("team_account_balance").getAsString());
            o.addProperty("coupon_sum", String.valueOf(MineApi.unused(st, account.get("team_account_id").getAsString())));
            return o;
        });
    }

    /** The team asked for, when the caller is in it; Fail otherwise (a non-member has no team). */
    static JsonObject memberTeam(State st, String me, String teamId) {
        JsonObject t = IdentityApi.team(st, teamId);
        if (!IdentityApi.members(t).contains(new JsonPrimitive(me))) throw new AppServer.Fail(4330, "您还没有加入团队");
        return t;
    }
}
