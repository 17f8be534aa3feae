/* Stand-in for the app's REST server (not served): the older team account log (/ucenter/getTeamAccountLog
   through NetUtils): one page (limit records) of the caller's team's rice log, grouped by year, with
   total = the number of pages. The log is the team account's rice_log in State.rice (RiceApi). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class TeamLogOldApi {
    private TeamLogOldApi() {
    }

    public static void register(AppServer s) {
        State st = s.state;
        s.on("/api/ucenter/getTeamAccountLog", r -> {
            st.user(r.token());
            String me = st.sessions.get(r.token());
            TeamOldApi.memberTeam(st, me, r.get("team_id"));
            JsonObject account = RiceApi.teamAccount(st, me);
            if (account == null) throw new AppServer.Fail(4341, "该团队没有账户");
            JsonArray log = account.has("rice_log") ? account.getAsJsonArray("rice_log") : new JsonArray();
            int limit = Integer.parseInt(r.get("limit"));
            int page = Integer.parseInt(r.get("page"));
            JsonArray groups = new JsonArray();
            for (int i = (page - 1) * limit; i < Math.min(log.size(), page * limit); i++) {
                JsonObject e = log.get(i).getAsJsonObject();
                String year = e.get("created_at").getAsString().substring(0, 4);
                JsonObject last = groups.size() == 0 ? null : groups.get(groups.size() - 1).getAsJsonObject();
                if (last == null || !last.get("year").getAsString().equals(year)) {
                    last = new JsonObject();
                    last.addProperty("year", year);
                    last.add("list", new JsonArray());
                    groups.add(last);
                }
                JsonObject row = new JsonObject();
                row.add("event", e.get("remark"));
                row.add("time", e.get("created_at"));
                row.add("coin", e.get("rice_num"));
                last.getAsJsonArray("list").add(row);
            }
            JsonObject env = new JsonObject();
            env.addProperty("code", 200);
            env.addProperty("message", "success");
            env.add("data", groups);
            env.addProperty("total", String.valueOf((log.size() + limit - 1) / limit));
            return new AppServer.Bare(env);
        });
    }
}
