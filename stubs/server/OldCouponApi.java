/* Stand-in for the app's REST server (not served): the older coupon tabs' list (/coupon/getList through
   NetUtils): the member's coupons, or with team_id his team's, of one status (1 unused, 3 used,
   4 expired, as MineApi.status computes it), a page at a time; with a scene (the older coupon picker) the
   coupons usable for an order of that scene and total (PayApi.usable). Coupons are State.coupons. */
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
            if (r.get("scene") != null) {
                // the older coupon picker (main SelectCouponActivity): the coupons usable for its order, a plain list
                java.util.List<JsonObject> usable = PayApi.usable(st, account, Integer.parseInt(r.get("scene")), r.get("total"));
                int size = Integer.parseInt(r.get("limit")), from = (Integer.parseInt(r.get("page")) - 1) * size;
                JsonArray page = new JsonArray();
                for (int i = from; i < Math.min(usable.size(), from + size); i++) page.add(usable.get(i));
                JsonObject env = new JsonObject();
                env.addProperty("code", 200);
                env.addProperty("message", "success");
                env.add("data", page);
                env.addProperty("total", String.valueOf((usable.size() + size - 1) / size));
                return new AppServer.Bare(env);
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
