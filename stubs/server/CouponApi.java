/* Stand-in for the app's REST server (not served): a merchant verifying a member's coupon by its check code
   (the code the coupon's QR shows). The detail tells whether the coupon can still be used; verifying an
   unused coupon turns it used (status 3, with the remark), and a used or expired one cannot be verified.
   Coupons are State.coupons (MineApi). */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class CouponApi {
    private CouponApi() {
    }

    public static void register(AppServer s) {
        State st = s.state;
        s.on("/api/account_coupon_check_detail", r -> {
            st.user(r.token());
            return check(byCode(st, r.get("code")));
        });
        s.on("/api/account_coupon_to_check", r -> {
            st.user(r.token());
            JsonObject c = byCode(st, r.get("code"));
            if (!c.get("id").getAsString().equals(r.get("coupon_id"))) throw new AppServer.Fail(404, "优惠券不存在");
            if (MineApi.status(c) != 1) throw new AppServer.Fail(409, check(c).get("status_desc").getAsString());
            c.addProperty("status", 3);
            c.addProperty("check_remark", r.get("remark"));
            return check(c);
        });
    }

    static JsonObject byCode(State st, String code) {
        for (JsonElement e : st.coupons) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) return e.getAsJsonObject();
        }
        throw new AppServer.Fail(404, "优惠券不存在");
    }

    /** What the merchant sees: 1 may be verified, 3 used, 4 expired. */
    static JsonObject check(JsonObject c) {
        int status = MineApi.status(c);
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("status_desc", status == 1 ? c.get("coupon_name").getAsString() : status == 3 ? "该券已使用" : "该券已过期");
        o.add("coupon_id", c.get("id"));
        o.add("code", c.get("code"));
        return o;
    }
}
