/* Stand-in for the app's REST server (not served): Know-Time (mixpacetime) activities. The detail of a
   feed activity with the user's state in it (1 may join, 2 enrolled and unpaid, 4 has a ticket), enrolment
   (a free activity gives a ticket at once, a paid one an unpaid order that waits for a ticket choice),
   the ticket list, a ticket's pay step (free at once; one with a price at the pay center, PayApi, from the
   account and with the coupon it names), the
   pay result, the order detail and cancelling an unpaid order. The activities
   are the feed's (State.home "activities"); tickets and orders sit in State.mt (seed "mt"). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

public final class MtApi {
    static final int UNPAID = 1, PAID = 2, CANCELLED = 3;

    private MtApi() {
    }

    public static void register(AppServer s) {
        State st = s.state;
        s.on("/api/activity_detail", r -> detail(st, r.token(), r.get("id")));
        s.on("/api/activity_submit_register_ticket", r -> enrol(st, r.token(), r.get("activity_id"), r.get("name"), r.get("tel"),
                r.get("company"), r.get("position"), r.get("remark")));
        s.on("/api/activity_goods_list", r -> tickets(st, r.token(), r.get("activity_id")));
        s.on("/api/activity_select_goods", r -> selectTicket(st, r.token(), order(st, r.token(), r.get("order_code")), r.get("goods_id"),
                r.get("account_id"), r.get("coupon_id")));
        s.on("/api/pay_activity_order", r -> pay(st, r.token(), order(st, r.token(), r.get("order_code")), r.get("goods_id"), r.get("pay_way"),
                r.get("account_id"), r.get("coupon_id")));
        s.on("/api/activity_order_to_pay", r -> toPay(st, r.token(), order(st, r.token(), r.get("order_code")), r.get("goods_id"),
                r.get("account_id"), r.get("coupon_id")));
        s.on("/api/activity_pay_result", r -> payResult(st, order(st, r.token(), r.get("order_code"))));
        s.on("/api/activity_order_detail", r -> orderView(st, order(st, r.token(), r.get("order_code"))));
        s.on("/api/activity_cancel_order", r -> cancel(st, order(st, r.token(), r.get("order_code"))));
        s.on("/api/activity_ticket_list", r -> HomeApi.page(ticketList(st, r.token()), r.get("page")));
        s.on("/api/activity_picture_detail", r -> gallery(st, r.get("activity_id")));
    }

    static JsonObject activity(State st, String id) {
        for (JsonElement e : st.home.getAsJsonArray("activities")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new AppServer.Fail(404, "活动不存在");
    }

    private static String memberId(State st, String token) {
        st.user(token);
        return st.sessions.get(token);
    }

    private static JsonArray orders(State st) {
        return st.mt.getAsJsonArray("orders");
    }

    /** The member's order for an activity that is not cancelled, or null. */
    static JsonObject liveOrder(State st, String memberId, String activityId) {
        for (JsonElement e : orders(st)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("member_id").getAsString().equals(memberId) && o.get("activity_id").getAsString().equals(activityId)
                    && o.get("status").getAsInt() != CANCELLED) return o;
        }
        return null;
    }

    /** One of the member's orders; 404 for someone else's or an unknown code. */
    static JsonObject order(State st, String token, String code) {
        String member = memberId(st, token);
        for (JsonElement e : orders(st)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("order_code").getAsString().equals(code) && o.get("member_id").getAsString().equals(member)) return o;
        }
        throw new AppServer.Fail(404, "订单不存在");
    }

    private static int enrolled(State st, String activityId) {
        int n = 0;
        for (JsonElement e : orders(st)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("activity_id").getAsString().equals(activityId) && o.get("status").getAsInt() != CANCELLED) n++;
        }
        return n;
    }

    /** The activity as the feed has it, plus the page content, the enrolment count and the user's state. */
    static JsonObject detail(State st, String token, String id) {
        JsonObject a = activity(st, id).deepCopy();
        if (!a.has("info")) a.add("info", a.get("detail_url"));
        a.addProperty("show_register_num", enrolled(st, id));
        a.add("show_register_avatar", new JsonArray());
        a.addProperty("member_activity_status", 1);
        if (token != null && st.sessions.containsKey(token)) {
            JsonObject o = liveOrder(st, memberId(st, token), id);
            a.addProperty("is_had_register", o == null ? 0 : 1);
            if (o != null && o.get("status").getAsInt() == UNPAID) {
                a.addProperty("member_activity_status", 2);
                a.add("order_code", o.get("order_code"));
            } else if (o != null) {
                a.addProperty("member_activity_status", 4);
                a.addProperty("ticket_url", a.get("detail_url").getAsString() + "?ticket=" + o.get("order_code").getAsString());
            }
        }
        return a;
    }

    /** The activity feed, each with the user's state as the detail has it. */
    public static JsonArray feed(State st, String token) {
        JsonArray list = new JsonArray();
        for (JsonElement e : st.home.getAsJsonArray("activities")) list.add(detail(st, token, e.getAsJsonObject().get("id").getAsString()));
        return list;
    }

    private static boolean free(String price) {
        return price == null || price.isEmpty() || new BigDecimal(price).signum() == 0;
    }

    /** Enrols once per activity: a free activity is paid at once, a paid one waits for a ticket. */
    public static JsonObject enrol(State st, String token, String activityId, String name, String tel, String company,
                            String position, String remark) {
        String member = memberId(st, token);
        JsonObject a = activity(st, activityId);
        if (a.get("status").getAsInt() == 3) throw new AppServer.Fail(400, "活动已结束");
        if (name == null || name.isEmpty() || tel == null || tel.isEmpty()) throw new AppServer.Fail(400, "请填写姓名和电话");
        if (liveOrder(st, member, activityId) != null) throw new AppServer.Fail(400, "您已报名该活动");
        boolean free = free(a.get("activity_price").getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("order_code", "A" + (1001 + orders(st).size()));
        o.addProperty("member_id", member);
        o.addProperty("activity_id", activityId);
        o.addProperty("status", free ? PAID : UNPAID);
        o.addProperty("goods_id", "");
        o.addProperty("price", free ? "0" : a.get("activity_price").getAsString());
        o.addProperty("name", name);
        o.addProperty("tel", tel);
        o.addProperty("company", company);
        o.addProperty("position", position);
        o.addProperty("remark", remark);
        o.addProperty("created_at", java.time.LocalDateTime.now(HomeApi.clock).withNano(0).toString().replace('T', ' '));
        orders(st).add(o);
        JsonObject r = new JsonObject();
        r.addProperty("activity_id", activityId);
        r.add("order_code", o.get("order_code"));
        r.addProperty("is_need_ticket", free ? 0 : 1);
        return r;
    }

    private static JsonArray ticketsOf(State st, String activityId) {
        JsonElement t = st.mt.getAsJsonObject("tickets").get(activityId);
        return t == null ? new JsonArray() : t.getAsJsonArray();
    }

    private static JsonObject ticket(State st, String activityId, String goodsId) {
        for (JsonElement e : ticketsOf(st, activityId)) {
            if (e.getAsJsonObject().get("goods_id").getAsString().equals(goodsId)) return e.getAsJsonObject();
        }
        throw new AppServer.Fail(404, "票种不存在");
    }

    /** The tickets of the activity the member enrolled in, priced at the first one. */
    static JsonObject tickets(State st, String token, String activityId) {
        JsonObject o = liveOrder(st, memberId(st, token), activityId);
        if (o == null || o.get("status").getAsInt() != UNPAID) throw new AppServer.Fail(400, "请先报名");
        JsonObject a = activity(st, activityId);
        JsonArray list = ticketsOf(st, activityId);
        JsonObject r = new JsonObject();
        for (String k : new String[]{"title", "poster", "start_time", "end_time", "address", "activity_price"}) r.add(k, a.get(k));
        r.addProperty("activity_id", activityId);
        r.add("order_code", o.get("order_code"));
        JsonElement price = list.size() == 0 ? a.get("activity_price") : list.get(0).getAsJsonObject().get("price");
        String account = st.user(token).getAsJsonObject("member_account").get("member_account_id").getAsString();
        r.addProperty("account_id", account);
        r.addProperty("coupon_count", PayApi.usable(st, account, 4, price.getAsString()).size());
        r.add("price", price);
        r.add("goods_list", list);
        return r;
    }

    /** Chooses a ticket for an unpaid order; answers what it costs, less the coupon named (one of the account's usable
        ones), which the order keeps for its payment (the pay center shows no coupon row for an activity). */
    static JsonObject selectTicket(State st, String token, JsonObject order, String goodsId, String accountId, String couponId) {
        if (order.get("status").getAsInt() != UNPAID) throw new AppServer.Fail(400, "订单不可修改");
        JsonObject t = ticket(st, order.get("activity_id").getAsString(), goodsId);
        order.addProperty("goods_id", goodsId);
        order.add("price", t.get("price"));
        BigDecimal price = new BigDecimal(t.get("price").getAsString());
        JsonObject coupon = PayApi.chosen(st, PayApi.payer(st, st.user(token), accountId), 4, price.toPlainString(), couponId);
        order.addProperty("chosen_coupon_id", coupon == null ? "" : coupon.get("id").getAsString());
        return PayApi.calculation(price, PayApi.discounted(coupon, price));
    }

    /** The pay step for a free ticket; a ticket with a price is paid at the pay centre, not here. */
    static JsonObject payFree(State st, JsonObject order, String goodsId) {
        if (order.get("status").getAsInt() != UNPAID) throw new AppServer.Fail(400, "订单不可支付");
        JsonObject t = ticket(st, order.get("activity_id").getAsString(), goodsId);
        if (!free(t.get("price").getAsString())) throw new AppServer.Fail(400, "未支付");
        order.addProperty("goods_id", goodsId);
        order.addProperty("price", "0");
        order.addProperty("status", PAID);
        return new JsonObject();
    }

    /** Pays the chosen ticket: a free one at once, one with a price with rice or a pay service, with the coupon named
        or else the one chosen with the ticket. */
    public static JsonObject pay(State st, String token, JsonObject order, String goodsId, String payWay, String accountId, String couponId) {
        JsonObject t = ticket(st, order.get("activity_id").getAsString(), goodsId);
        if (free(t.get("price").getAsString())) return payFree(st, order, goodsId);
        if (order.get("status").getAsInt() != UNPAID) throw new AppServer.Fail(400, "订单不可支付");
        order.addProperty("goods_id", goodsId);
        order.add("price", t.get("price"));
        if ((couponId == null || couponId.isEmpty()) && order.has("chosen_coupon_id")) couponId = order.get("chosen_coupon_id").getAsString();
        return PayApi.payActivityOrder(st, st.user(token), order, new BigDecimal(t.get("price").getAsString()), payWay, accountId, couponId);
    }

    /** The pay center's view of an unpaid order with the ticket and the coupon chosen on the ticket screen (its price
        after the coupon); a paid one is refused as the other orders' are. */
    static JsonObject toPay(State st, String token, JsonObject order, String goodsId, String accountId, String couponId) {
        if (order.get("status").getAsInt() == PAID) throw new AppServer.Fail(201, "订单已支付");
        JsonObject cost = selectTicket(st, token, order, goodsId, accountId, couponId);
        return PayApi.activityOrderToPay(st, st.user(token), order.get("order_code").getAsString(),
                activity(st, order.get("activity_id").getAsString()).get("title").getAsString(), cost.get("order_pay_price").getAsString());
    }

    /** A paid order holds a ticket, shown at the activity's ticket page. */
    static JsonObject payResult(State st, JsonObject o) {
        boolean paid = o.get("status").getAsInt() == PAID;
        JsonObject r = new JsonObject();
        r.addProperty("has_ticket", paid ? 1 : 0);
        r.addProperty("result_text", paid ? "报名成功" : "等待支付结果");
        JsonObject a = activity(st, o.get("activity_id").getAsString());
        r.addProperty("url", a.get("detail_url").getAsString() + "?ticket=" + o.get("order_code").getAsString());
        return r;
    }

    static JsonObject orderView(State st, JsonObject o) {
        JsonObject a = activity(st, o.get("activity_id").getAsString());
        int status = o.get("status").getAsInt();
        JsonObject r = new JsonObject();
        r.add("order_code", o.get("order_code"));
        r.addProperty("order_type", "活动");
        r.add("goods_id", o.get("goods_id"));
        r.addProperty("status", status);
        r.addProperty("status_name", status == UNPAID ? "待支付" : status == PAID ? "已支付" : "已取消");
        r.add("course_img", a.get("poster"));
        r.add("order_total_price", o.get("price"));
        r.add("order_pay_price", o.get("price"));
        r.add("created_at", o.get("created_at"));
        r.add("activity_time", a.get("start_time"));
        r.add("activity_time_count", a.get("end_time"));
        r.add("activity_address", a.get("address"));
        r.add("goods_type", a.get("title"));
        PayApi.paidView(st, o, o.get("price").getAsString(), r);
        return r;
    }

    private static JsonArray pictures(State st, String activityId) {
        JsonElement p = st.mt.getAsJsonObject("pictures").get(activityId);
        return p == null ? new JsonArray() : p.getAsJsonArray();
    }

    /** The member's enrolments (orders not cancelled), newest first, with their activity and status; a paid one holds its
        entry ticket page. */
    static JsonArray ticketList(State st, String token) {
        String member = memberId(st, token);
        JsonArray list = new JsonArray();
        JsonArray all = orders(st);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject o = all.get(i).getAsJsonObject();
            if (!o.get("member_id").getAsString().equals(member) || o.get("status").getAsInt() == CANCELLED) continue;
            boolean paid = o.get("status").getAsInt() == PAID;
            String id = o.get("activity_id").getAsString();
            JsonObject a = activity(st, id);
            JsonObject t = new JsonObject();
            t.add("order_code", o.get("order_code"));
            t.addProperty("activity_id", id);
            for (String k : new String[]{"title", "poster", "start_time", "end_time", "address"}) t.add(k, a.get(k));
            t.add("activity_price", o.get("price"));
            t.add("status", o.get("status"));
            t.addProperty("status_desc", paid ? "已支付" : "待支付");
            t.addProperty("has_ticket", paid ? 1 : 0);
            t.addProperty("has_pic", pictures(st, id).size() > 0 ? 1 : 0);
            t.addProperty("url", a.get("detail_url").getAsString() + "?ticket=" + o.get("order_code").getAsString());
            list.add(t);
        }
        return list;
    }

    /** An activity's picture gallery, with its enrolment count as its heat. */
    static JsonObject gallery(State st, String activityId) {
        JsonObject a = activity(st, activityId);
        JsonObject r = new JsonObject();
        r.addProperty("activity_id", Integer.parseInt(activityId));
        r.addProperty("hot_num", enrolled(st, activityId));
        r.add("title", a.get("title"));
        r.add("wx_share_subtitle", a.get("info_text"));
        JsonArray pic = new JsonArray();
        for (JsonElement e : pictures(st, activityId)) {
            JsonObject i = new JsonObject();
            i.add("image", e);
            pic.add(i);
        }
        r.add("pic", pic);
        return r;
    }

    /** Cancels an unpaid order; the member may enrol again. */
    static JsonObject cancel(State st, JsonObject o) {
        if (o.get("status").getAsInt() != UNPAID) throw new AppServer.Fail(400, "只能取消未支付的订单");
        o.addProperty("status", CANCELLED);
        return orderView(st, o);
    }
}
