/* Stand-in for the app's REST server (not served): the Mine tab's money screens: a member's coupons by
   status (an unused coupon past its end date counts as expired) and one coupon's detail with its check
   code. Coupons sit in State.coupons (seed "coupons"), each naming the account it belongs to; the
   balance and coupon count are in the user's "member_account". */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Base64;

public final class MineApi {
    private MineApi() {
    }

    public static void register(AppServer s) {
        State st = s.state;
        s.on("/api/account_coupon_list", r -> {
            String account = RiceApi.accountId(st, st.user(r.token()), r.get("account_id"));
            JsonArray list = new JsonArray();
            for (JsonElement e : st.coupons) {
                JsonObject c = e.getAsJsonObject();
                if (account.equals(c.get("account_id").getAsString()) && String.valueOf(status(c)).equals(r.get("status"))) {
                    JsonObject copy = c.deepCopy();
                    copy.addProperty("status", status(c));
                    list.add(copy);
                }
            }
            return HomeApi.page(list, r.get("page"));
        });
        s.on("/api/account_coupon_detail", r -> {
            String account = RiceApi.accountId(st, st.user(r.token()), r.get("account_id"));
            for (JsonElement e : st.coupons) {
                JsonObject c = e.getAsJsonObject();
                if (account.equals(c.get("account_id").getAsString()) && c.get("id").getAsString().equals(r.get("id"))) {
                    JsonObject o = c.deepCopy();
                    o.addProperty("end_time_str", "有效期至 " + c.get("end_time").getAsString());
                    o.addProperty("base64_qr_code", Base64.getEncoder().encodeToString(
                            c.get("code").getAsString().getBytes(StandardCharsets.UTF_8)));
                    return o;
                }
            }
            throw new AppServer.Fail(404, "优惠券不存在");
        });
    }

    /** The user as get_user_info answers it: the member account's coupon count is its unused coupons. */
    static JsonObject userInfo(State st, JsonObject user) {
        JsonObject a = user.getAsJsonObject("member_account");
        if (a != null) a.addProperty("member_coupon_count", String.valueOf(unused(st, a.get("member_account_id").getAsString())));
        return user;
    }

    /** The account's unused coupons. */
    static int unused(State st, String accountId) {
        int unused = 0;
        for (JsonElement e : st.coupons) {
            JsonObject c = e.getAsJsonObject();
            if (accountId.equals(c.get("account_id").getAsString()) && status(c) == 1) unused++;
        }
        return unused;
    }

    /** 1 unused, 3 used, 4 expired: an unused coupon whose end date has passed is expired. */
    static int status(JsonObject coupon) {
        int status = coupon.get("status").getAsInt();
        if (status == 1 && LocalDate.parse(coupon.get("end_time").getAsString()).isBefore(LocalDate.now(HomeApi.clock))) {
            return 4;
        }
        return status;
    }
}
