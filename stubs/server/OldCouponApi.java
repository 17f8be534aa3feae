/* Stand-in for the app's REST server (not served): the older coupon tabs' list (/coupon/getList through
   NetUtils): the member's coupons, or with team_id his team's, of one status (1 unused, 3 used,
   4 expired, as MineApi.status computes it), a page at a time. Coupons are State.coupons. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class OldCouponApi {
    private OldCouponApi() {
    }

    public static void register(AppServer s) {
        State st = s.state;
        s.on("/api/coupon/getList", r -> {
            JsonObject user = st.user(r.token());
            String account;
            String teamId = r.get("team_id");
            if (teamId == null || teamId.isEmpty()) {
                account = user.getAsJsonObject("member_account").get("member_account_id").getAsString();
            } else {
                String me = st.sessions.get(r.token());
                TeamOldApi.memberTeam(st, me, teamId);
                JsonObject team = RiceApi.teamAccount(st, me);
                if (team == null) throw new AppServer.Fail(4341, "该团队没有账户");
                account = team.get("team_account_id").getAsString();
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : st.coupons) {
                JsonObject c = e.getAsJsonObject();
                if (account.equals(c.get("account_id").getAsString()) && String.valueOf(MineApi.status(c)).equals(r.get("status"))) {
                    JsonObject copy = c.deepCopy();
                    copy.addProperty("status", MineApi.status(c));
                    list.add(copy);
                }
            }
            return HomeApi.page(list, r.get("page"));
        });
    }
}
