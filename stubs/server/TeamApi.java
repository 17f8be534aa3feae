/* Stand-in for the app's REST server (not served): team detail (teamcenter TeamDetailActivity). Teams sit in
   the home data's "teams" (seed home.teams); each lists its members' user ids ("member_ids") and its leader
   ("leader_id"), from which the caller's is_in_team / is_leader and the member count are worked out. */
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
                o.addProperty("is_in_team", members.contains(new JsonPrimitive(me)) ? 1 : 0);
                o.addProperty("is_leader", t.has("leader_id") && t.get("leader_id").getAsString().equals(me) ? 1 : 0);
                o.addProperty("team_user_count", members.size());
                return o;
            }
            throw new AppServer.Fail(404, "团队不存在");
        });
    }
}
