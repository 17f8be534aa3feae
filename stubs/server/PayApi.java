/* Stand-in for the app's REST server (not served): the pay center. A rice top-up makes a recharge order
   for the member's or the team's account (create_recharge_order: the rice asked for and its price in yuan
   at the user's rice rate; it can only be paid through WeChat or Alipay). A print order is shown for paying
   (brocade_order_to_pay: its price in yuan and the member account with its rice balance and pay ways) and
   paid (pay_brocade_order): with rice the cost leaves the account named and the order is paid; WeChat and
   Alipay get their pay data and the order stays unpaid until they answer, which the pay SDK stand-ins
   never do. A MXPRESSO store order is shown and paid the same way (store_order_confirm_pay_info,
   store_order_submit; its price is in yuan, so rice pays price x rice rate), and so is a Know-Time ticket
   with a price (activity_order_to_pay, pay_activity_order through MtApi); all three are paid from the
   account named (the member's own when none is) and with the coupon chosen: a discount coupon takes the
   price down to its limit in 折, a cash coupon takes its limit off, and the coupon is used once rice pays.
   The store order's coupons and its price after one are listed for the pay center (store_order_coupon_list,
   store_order_calculate; a print order's through MeetingOrderApi's order_coupon_list and order_calculate). Each account shown counts the coupons usable for the order (unused,
   of the order's scene, its min_price met); the member's team, if any, shows its account too, but for a store
   order, which the member's own account pays. Rice paid
   from or put back into an account is logged in its rice log (RiceApi). Recharge
   orders sit in State.pay (seed "pay"), print orders in State.print, store orders in State.mxpresso. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class PayApi {
    static final int RICE = 1, ALIPAY = 2, WECHAT = 3;

    private PayApi() {
    }

    public static void register(AppServer s) {
        State st = s.state;
        s.on("/api/create_recharge_order", r -> recharge(st, r.token(), r.get("account_id"), r.get("rice_num"), r.get("pay_way")));
        s.on("/api/brocade_order_to_pay", r -> printOrderToPay(st, r.token(), r.get("order_code")));
        s.on("/api/pay_brocade_order", r -> payPrintOrder(st, r.token(), r.get("order_code"), r.get("pay_way"), r.get("account_id"), r.get("coupon_id")));
        s.on("/api/store_order_confirm_pay_info", r -> storeOrderToPay(st, r.token(), r.get("order_code")));
        s.on("/api/store_order_submit", r -> payStoreOrder(st, r.token(), r.get("order_code"), r.get("pay_way"), r.get("account_id"), r.get("coupon_id")));
        s.on("/api/store_order_coupon_list", r -> HomeApi.page(storeCoupons(st, r.token(), r.get("order_code")), r.get("page")));
        s.on("/api/store_order_calculate", r -> storeCalculate(st, r.token(), r.get("order_code"), r.get("coupon_id")));
    }

    static JsonObject recharge(State st, String token, String accountId, String riceNum, String payWay) {
        JsonObject user = st.user(token);
        RiceApi.account(st, user, accountId);
        int way = payWay == null ? 0 : Integer.parseInt(payWay);
        if (way != ALIPAY && way != WECHAT) throw new AppServer.Fail(201, "请选择微信或支付宝充值");
        long rice;
        try {
            rice = Long.parseLong(riceNum);
        } catch (NumberFormatException | NullPointerException e) {
            rice = 0;
        }
        if (rice < 1 || rice > 100000) throw new AppServer.Fail(201, "请输入正确的充值数量");
        JsonArray orders = st.pay.getAsJsonArray("recharge_orders");
        JsonObject order = new JsonObject();
        order.addProperty("order_code", "R" + (100000 + orders.size() + 1));
        order.addProperty("member_id", st.sessions.get(token));
        order.addProperty("account_id", accountId);
        order.addProperty("rice_num", rice);
        order.addProperty("amount", yuan(user, BigDecimal.valueOf(rice)));
        order.addProperty("pay_way", way);
        order.addProperty("status", "unpaid");
        orders.add(order);
        return payData(order.get("order_code").getAsString(), way, order.get("amount").getAsString());
    }

    static JsonObject printOrderToPay(State st, String token, String code) {
        JsonObject user = st.user(token);
        JsonObject order = printOrder(st, token, code);
        String price = yuan(user, new BigDecimal(order.get("total_cost_rice").getAsString()));
        return toPay(st, user, code, "云打印", order.get("job_ids").getAsString().split(",").length + "个文件", price, 3);
    }

    static JsonObject storeOrderToPay(State st, String token, String code) {
        JsonObject user = st.user(token);
        JsonObject order = storeOrder(st, token, code);
        JsonObject o = toPay(st, user, code, order.get("order_title").getAsString(), order.get("store_name").getAsString(),
                order.get("total_price").getAsString(), 1);
        o.add("team_account", null); // store_order_submit names no account: the member's own pays
        return o;
    }

    /** The order as the pay center shows it, with the member account, its rice balance and the pay ways,
        and the account of the member's team if it has one; each account counts the coupons usable for
        this order, and coupon_total_price is the price less the best of the member's usable coupons. */
    static JsonObject toPay(State st, JsonObject user, String code, String type, String desc, String price, int scene) {
        JsonObject member = user.getAsJsonObject("member_account");
        String memberId = member.get("member_account_id").getAsString();
        BigDecimal best = new BigDecimal(price);
        for (JsonObject c : usable(st, memberId, scene, price)) best = best.min(discounted(c, new BigDecimal(price)));
        JsonObject info = new JsonObject();
        info.addProperty("order_code", code);
        info.addProperty("order_type", type);
        info.addProperty("order_desc", desc);
        info.addProperty("total_price", price);
        info.addProperty("coupon_total_price", best.toPlainString());
        info.addProperty("riceNum", "");
        JsonObject account = new JsonObject();
        account.add("account_id", member.get("member_account_id"));
        account.addProperty("team_name", "");
        account.add("account_balance", member.get("member_account_balance"));
        account.addProperty("coupon_count", usable(st, memberId, scene, price).size());
        JsonArray ways = new JsonArray();
        ways.add(way("米粒", RICE));
        ways.add(way("支付宝", ALIPAY));
        ways.add(way("微信", WECHAT));
        account.add("pay_ways", ways);
        JsonObject o = new JsonObject();
        o.add("order_info", info);
        o.add("member_account", account);
        o.add("team_account", teamAccount(st, user, scene, price));
        return o;
    }

    /** The account of the team the user belongs to (rice only), or null. */
    private static JsonObject teamAccount(State st, JsonObject user, int scene, String price) {
        String userId = null;
        for (java.util.Map.Entry<String, JsonObject> e : st.users.entrySet()) if (e.getValue() == user) userId = e.getKey();
        JsonObject t = RiceApi.teamAccount(st, userId);
        if (t == null) return null;
        JsonObject a = new JsonObject();
        a.add("account_id", t.get("team_account_id"));
        for (JsonElement e : st.home.getAsJsonArray("teams")) {
            if (e.getAsJsonObject().get("team_id").equals(t.get("team_id"))) a.add("team_name", e.getAsJsonObject().get("name"));
        }
        a.add("account_balance", t.get("team_account_balance"));
        a.addProperty("coupon_count", usable(st, t.get("team_account_id").getAsString(), scene, price).size());
        JsonArray ways = new JsonArray();
        ways.add(way("米粒", RICE));
        a.add("pay_ways", ways);
        return a;
    }

    /** The account's unused coupons for this kind of order whose threshold (min_price) the price meets. */
    static java.util.List<JsonObject> usable(State st, String accountId, int scene, String price) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : st.coupons) {
            JsonObject c = e.getAsJsonObject();
            if (accountId.equals(c.get("account_id").getAsString()) && MineApi.status(c) == 1 && c.get("scene").getAsInt() == scene
                    && new BigDecimal(price).compareTo(new BigDecimal(c.has("min_price") ? c.get("min_price").getAsString() : "0")) >= 0) {
                list.add(c);
            }
        }
        return list;
    }

    /** The coupon chosen for an order (null for an empty id), one of the account's usable ones; Fail otherwise. */
    static JsonObject chosen(State st, String accountId, int scene, String price, String couponId) {
        if (couponId == null || couponId.isEmpty()) return null;
        for (JsonObject c : usable(st, accountId, scene, price)) if (c.get("id").getAsString().equals(couponId)) return c;
        throw new AppServer.Fail(201, "该优惠券不满足使用条件");
    }

    /** The price after a coupon: a discount (coupon_type 1) leaves price x limit / 10 (limit in 折, 8 is 80%), a
        cash coupon (2) takes limit yuan off, not below 0; no coupon leaves it. */
    static BigDecimal discounted(JsonObject coupon, BigDecimal price) {
        if (coupon == null) return price;
        BigDecimal limit = new BigDecimal(coupon.get("limit").getAsString());
        if (coupon.get("coupon_type").getAsInt() == 1) return price.multiply(limit).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP);
        return price.subtract(limit).max(BigDecimal.ZERO);
    }

    /** A print order is paid from the account named (the member's own when none is) and with the coupon chosen. */
    public static JsonObject payPrintOrder(State st, String token, String code, String payWay, String accountId, String couponId) {
        JsonObject user = st.user(token);
        JsonObject order = printOrder(st, token, code);
        int way = payWay == null ? 0 : Integer.parseInt(payWay);
        String account = payer(st, user, accountId), full = yuan(user, new BigDecimal(order.get("total_cost_rice").getAsString()));
        JsonObject coupon = chosen(st, account, 3, full, couponId);
        BigDecimal price = discounted(coupon, new BigDecimal(full));
        if (way == RICE) {
            payWithRice(st, user, order, account, price, coupon, "米粒支付");
            order.addProperty("status", "paid");
            order.addProperty("pay_way", RICE);
            return paidWithRice();
        }
        if (way != ALIPAY && way != WECHAT) throw new AppServer.Fail(201, "请选择支付方式");
        return payData(code, way, price.toPlainString());
    }

    /** The scene and price in yuan of the user's order that the code names, for its coupons and price at the pay
        center: an unpaid print order (scene 3), an activity order (scene 4, its ticket's price) or else a meeting order (scene 2). */
    static JsonObject priced(State st, String token, String code) {
        JsonObject user = st.user(token), o = new JsonObject();
        for (JsonElement e : st.print.getAsJsonArray("orders")) {
            if (!e.getAsJsonObject().get("order_code").getAsString().equals(code)) continue;
            o.addProperty("scene", 3);
            o.addProperty("price", yuan(user, new BigDecimal(printOrder(st, token, code).get("total_cost_rice").getAsString())));
            return o;
        }
        for (JsonElement e : st.mt.getAsJsonArray("orders")) {
            if (!e.getAsJsonObject().get("order_code").getAsString().equals(code)) continue;
            o.addProperty("scene", 4);
            o.addProperty("price", MtApi.order(st, token, code).get("price").getAsString());
            return o;
        }
        o.addProperty("scene", 2);
        o.addProperty("price", MeetingOrderApi.order(st, token, code).get("order_total_price").getAsString());
        return o;
    }

    /** The member's coupons usable for a store order, as the pay center's coupon list shows them. */
    static JsonArray storeCoupons(State st, String token, String code) {
        return offered(st, payer(st, st.user(token), null), 1, storeOrder(st, token, code).get("total_price").getAsString(), 1);
    }

    /** The account's usable coupons as the pay center's coupon list shows them, with the account type (1 member, 2 team). */
    static JsonArray offered(State st, String accountId, int scene, String price, int accountType) {
        JsonArray out = new JsonArray();
        for (JsonObject c : usable(st, accountId, scene, price)) {
            JsonObject copy = c.deepCopy();
            copy.addProperty("account_type", accountType);
            out.add(copy);
        }
        return out;
    }

    static JsonObject storeCalculate(State st, String token, String code, String couponId) {
        BigDecimal total = new BigDecimal(storeOrder(st, token, code).get("total_price").getAsString());
        BigDecimal pay = discounted(chosen(st, payer(st, st.user(token), null), 1, total.toPlainString(), couponId), total);
        return calculation(total, pay);
    }

    /** An order's price answer: its total, what the coupon takes off and what is left to pay. */
    static JsonObject calculation(BigDecimal total, BigDecimal pay) {
        JsonObject o = new JsonObject();
        o.addProperty("order_total_price", total.toPlainString());
        o.addProperty("deduction_price", total.subtract(pay).setScale(2, RoundingMode.HALF_UP).toPlainString());
        o.addProperty("order_pay_price", pay.setScale(2, RoundingMode.HALF_UP).toPlainString());
        return o;
    }

    /** A store order is paid from the account named (the member's own when none is) and with the coupon chosen. */
    public static JsonObject payStoreOrder(State st, String token, String code, String payWay, String accountId, String couponId) {
        JsonObject user = st.user(token);
        JsonObject order = storeOrder(st, token, code);
        int way = payWay == null ? 0 : Integer.parseInt(payWay);
        String account = payer(st, user, accountId);
        JsonObject coupon = chosen(st, account, 1, order.get("total_price").getAsString(), couponId);
        BigDecimal price = discounted(coupon, new BigDecimal(order.get("total_price").getAsString()));
        if (way == RICE) {
            payWithRice(st, user, order, account, price, coupon, "米粒支付");
            order.addProperty("status", 2);
            order.addProperty("status_name", "已支付");
            order.addProperty("pay_way_name", "米粒");
            return paidWithRice();
        }
        if (way != ALIPAY && way != WECHAT) throw new AppServer.Fail(201, "请选择支付方式");
        return payData(code, way, price.toPlainString());
    }

    static JsonObject activityOrderToPay(State st, JsonObject user, String code, String title, String price) {
        return toPay(st, user, code, "活动", title, price, 4);
    }

    /** A Know-Time ticket with a price (in yuan), less the coupon chosen: rice pays price x rice rate from the
        account named (the member's own when none is) and the order is paid. */
    static JsonObject payActivityOrder(State st, JsonObject user, JsonObject order, BigDecimal full, String payWay, String accountId, String couponId) {
        int way = payWay == null ? 0 : Integer.parseInt(payWay);
        String account = payer(st, user, accountId);
        JsonObject coupon = chosen(st, account, 4, full.toPlainString(), couponId);
        BigDecimal price = discounted(coupon, full);
        if (way == RICE) {
            payWithRice(st, user, order, account, price, coupon, "米粒支付");
            order.addProperty("status", MtApi.PAID);
            return paidWithRice();
        }
        if (way != ALIPAY && way != WECHAT) throw new AppServer.Fail(201, "请选择支付方式");
        return payData(order.get("order_code").getAsString(), way, price.toPlainString());
    }

    /** Pays a price in yuan with rice (price x the user's rice rate) from the account named, logged with the remark, and
        uses the coupon, if any; the order keeps what paid it: account_id, pay_price (yuan), pay_rice and coupon_id. */
    static void payWithRice(State st, JsonObject user, JsonObject order, String account, BigDecimal price, JsonObject coupon, String remark) {
        BigDecimal rice = price.multiply(new BigDecimal(user.get("rice_rate").getAsInt()));
        spendRice(RiceApi.account(st, user, account), rice, remark);
        order.addProperty("account_id", account);
        order.addProperty("pay_price", price.setScale(2, RoundingMode.HALF_UP).toPlainString());
        order.addProperty("pay_rice", rice.toPlainString());
        if (coupon != null) {
            coupon.addProperty("status", 3);
            order.add("coupon_id", coupon.get("id"));
        }
    }

    /** A rice payment undone (the order cancelled): the rice back to the account it came from (the member's own when
        the order names none), logged, and the coupon unused. */
    static void refund(State st, JsonObject user, JsonObject order, String remark) {
        String account = payer(st, user, order.has("account_id") ? order.get("account_id").getAsString() : null);
        spendRice(RiceApi.account(st, user, account), new BigDecimal(order.get("pay_rice").getAsString()).negate(), remark);
        JsonObject coupon = coupon(st, order.has("coupon_id") ? order.get("coupon_id").getAsString() : null);
        if (coupon != null) coupon.addProperty("status", 1);
    }

    /** The coupon with this id; null for none. */
    static JsonObject coupon(State st, String id) {
        for (JsonElement e : st.coupons) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** What a paid order's detail shows of its payment: the account (个人账户 / 团队账户) and, with a coupon, the coupon
        and what it took off the total. */
    static void paidView(State st, JsonObject order, String total, JsonObject view) {
        if (!order.has("account_id")) return;
        JsonObject own = st.users.get(order.get("member_id").getAsString()).getAsJsonObject("member_account");
        view.addProperty("pay_type_name", own.get("member_account_id").equals(order.get("account_id")) ? "个人账户" : "团队账户");
        view.add("pay_price", order.get("pay_price"));
        view.add("order_pay_price", order.get("pay_price"));
        JsonObject coupon = coupon(st, order.has("coupon_id") ? order.get("coupon_id").getAsString() : null);
        if (coupon == null) return;
        view.addProperty("has_use_coupon", 1);
        view.addProperty("coupon_text", "优惠券");
        view.add("coupon_cost_desc", coupon.get("coupon_name"));
        view.addProperty("coupon_price", "-" + new BigDecimal(total).subtract(new BigDecimal(order.get("pay_price").getAsString())).setScale(2, RoundingMode.HALF_UP));
    }

    /** Takes the cost from the member's rice balance; Fail when the balance is short. */
    static void spendRice(JsonObject user, BigDecimal cost) {
        spendRice(user.getAsJsonObject("member_account"), cost, "米粒支付");
    }

    /** Takes the cost from an account's rice balance (a member's or a team's, RiceApi.account) and logs it; a
        negative cost puts rice back (a refund). Fail when the balance is short. */
    static void spendRice(JsonObject account, BigDecimal cost, String remark) {
        String key = account.has("member_account_balance") ? "member_account_balance" : "team_account_balance";
        BigDecimal balance = new BigDecimal(account.get(key).getAsString());
        if (balance.compareTo(cost) < 0) throw new AppServer.Fail(201, "米粒不足");
        account.addProperty(key, balance.subtract(cost).setScale(2, RoundingMode.HALF_UP).toPlainString());
        RiceApi.logged(account, cost, remark);
    }

    /** The id of the account a payment names, the user's own or the user's team's; the member account when none is named. */
    static String payer(State st, JsonObject user, String accountId) {
        if (accountId == null || accountId.isEmpty()) return user.getAsJsonObject("member_account").get("member_account_id").getAsString();
        return RiceApi.accountId(st, user, accountId);
    }

    static JsonObject paidWithRice() {
        JsonObject o = new JsonObject();
        o.addProperty("pay_way", RICE);
        o.addProperty("pay_way_name", "米粒");
        o.add("data", new JsonObject());
        return o;
    }

    /** The user's unpaid print order with this code. */
    private static JsonObject printOrder(State st, String token, String code) {
        String member = st.sessions.get(token);
        for (JsonElement e : st.print.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("order_code").getAsString().equals(code) && o.get("member_id").getAsString().equals(member)) {
                if (!"unpaid".equals(o.get("status").getAsString())) throw new AppServer.Fail(201, "订单已支付");
                return o;
            }
        }
        throw new AppServer.Fail(404, "订单不存在");
    }

    /** The user's store order with this code that waits for payment (status 1). */
    private static JsonObject storeOrder(State st, String token, String code) {
        JsonObject order = MxpressoApi.orderDetail(st, token, code);
        if (order.get("status").getAsInt() != 1) throw new AppServer.Fail(201, "订单已支付");
        return order;
    }

    /** Rice in yuan at the user's rate (rice_rate rice for one yuan). */
    private static String yuan(JsonObject user, BigDecimal rice) {
        return rice.divide(new BigDecimal(user.get("rice_rate").getAsInt()), 2, RoundingMode.HALF_UP).toPlainString();
    }

    private static JsonObject way(String name, int type) {
        JsonObject w = new JsonObject();
        w.addProperty("name", name);
        w.addProperty("type", type);
        return w;
    }

    /** What the app hands to WeChat (a prepay id) or Alipay (an order string) for this order. */
    static JsonObject payData(String code, int way, String amount) {
        JsonObject data = new JsonObject();
        data.addProperty("appid", way == WECHAT ? "wx-lanlaria" : "");
        data.addProperty("partnerid", way == WECHAT ? "1900000001" : "");
        data.addProperty("prepayid", way == WECHAT ? "wx-prepay-" + code : "");
        data.addProperty("noncestr", way == WECHAT ? Integer.toHexString(code.hashCode()) : "");
        data.addProperty("timestamp", way == WECHAT ? String.valueOf(System.currentTimeMillis() / 1000) : "");
        data.addProperty("sign", way == WECHAT ? "sign-" + code : "");
        data.addProperty("alipay", way == ALIPAY ? "out_trade_no=" + code + "&total_amount=" + amount : "");
        JsonObject o = new JsonObject();
        o.addProperty("pay_way", way);
        o.addProperty("pay_way_name", way == WECHAT ? "微信" : "支付宝");
        o.add("data", data);
        return o;
    }
}
