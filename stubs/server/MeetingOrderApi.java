/* Stand-in for the app's REST server (not served): meeting orders. A booking
   (MeetingApi.create) makes an unpaid order that holds its span. The pay center shows it
   (order_to_pay: price, the member account, its rice balance and the meeting coupons it may use), prices a
   coupon (order_calculate: only the account's unused, unexpired meeting coupons whose threshold (the
   coupon's min_price) the order price reaches; the account is the member's or the member's team's; a print
   or an activity order's code gets the same answers with its print or activity coupons) and pays
   it (order_pay: rice = price x rice rate leaves the account asked for, which the order keeps, the rice log
   of that account shows it and the coupon is used; WeChat and Alipay get their pay data and the order
   stays unpaid, as the pay SDK stand-ins never answer). The detail's buttons follow the state: unpaid,
   paid and cancellable until half an hour before the start, paid and not cancellable, used (ended),
   cancelled. Cancelling frees the span; a paid order's rice goes back to the account that paid (logged
   there too) and its coupon is unused again. The detail names the attendees saved for the order
   (IdentityApi's meeting_members: "first name等n人" and the names in tips). Lists by status for the order
   centre. Orders sit in State.meeting.orders. The order
   centre's store and print tabs are MxpressoApi's lists. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

public final class MeetingOrderApi {
    static final int UNPAID = 1, PAID = 2, CANCELED = 5;

    private MeetingOrderApi() {
    }

    public static void register(AppServer s) {
        State st = s.state;
        s.on("/api/meeting_order_detail", r -> withShareCode(s, detail(st, order(st, r.token(), r.get("order_code")))));
        s.on("/api/meeting_order_cancel", r -> cancel(st, r.token(), r.get("order_code")));
        s.on("/api/order_to_pay", r -> toPay(st, r.token(), r.get("order_code")));
        s.on("/api/order_coupon_list", r -> HomeApi.page(usableCoupons(st, r.token(), r.get("account_id"), r.get("order_code")), r.get("page")));
        s.on("/api/order_calculate", r -> calculate(st, r.token(), r.get("account_id"), r.get("order_code"), r.get("coupon_id")));
        s.on("/api/order_pay", r -> pay(st, r.token(), r.get("order_code"), r.get("pay_way"), r.get("account_id"), r.get("coupon_id")));
        s.on("/api/meeting_order_list", r -> HomeApi.page(list(st, r.token(), r.get("order_status")), r.get("page")));
    }

    /** The unpaid and paid orders of a room on a day: the spans they hold. */
    static List<JsonObject> holding(State st, String officeId, String date) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.meeting.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("office_id").getAsString().equals(officeId) && o.get("order_date").getAsString().equals(date)
                    && o.get("status").getAsInt() != CANCELED) out.add(o);
        }
        return out;
    }

    static JsonObject create(State st, String token, JsonObject room, LocalDateTime from, LocalDateTime to, int startMark, int length) {
        JsonArray orders = st.meeting.getAsJsonArray("orders");
        int minutes = length * room.get("office_mark_size").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("order_id", String.valueOf(orders.size() + 1));
        o.addProperty("order_code", "M" + (100001 + orders.size()));
        o.addProperty("member_id", st.sessions.get(token));
        o.add("office_id", room.get("office_id"));
        o.addProperty("order_date", from.toLocalDate().toString());
        o.addProperty("order_start", MeetingApi.time(from.getHour() * 60 + from.getMinute()));
        o.addProperty("order_end", MeetingApi.time(to.getHour() * 60 + to.getMinute()));
        o.addProperty("start_mark", startMark);
        o.addProperty("length", length);
        o.addProperty("order_total_hours", new BigDecimal(minutes).divide(new BigDecimal(60), 1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "小时");
        o.addProperty("order_total_price", new BigDecimal(room.get("hour_price").getAsString()).multiply(new BigDecimal(minutes))
                .divide(new BigDecimal(60), 2, RoundingMode.HALF_UP).toPlainString());
        o.addProperty("status", UNPAID);
        o.addProperty("pay_way", "");
        o.addProperty("order_create", LocalDateTime.now(HomeApi.clock).format(MeetingApi.STAMP));
        orders.add(o);
        JsonObject created = new JsonObject();
        created.add("order_id", o.get("order_id"));
        created.add("order_code", o.get("order_code"));
        return created;
    }

    /** The user's own meeting order with this code. */
    static JsonObject order(State st, String token, String code) {
        st.user(token);
        String member = st.sessions.get(token);
        for (JsonElement e : st.meeting.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("order_code").getAsString().equals(code) && o.get("member_id").getAsString().equals(member)) return o;
        }
        throw new AppServer.Fail(404, "订单不存在");
    }

    /** 1 unpaid, 2 paid and cancellable, 3 paid within half an hour of the start, 4 used, 5 cancelled. */
    static int buttonStatus(JsonObject o) {
        int status = o.get("status").getAsInt();
        if (status != PAID) return status;
        LocalDateTime now = LocalDateTime.now(HomeApi.clock);
        if (now.isAfter(at(o, "order_end"))) return 4;
        return now.isBefore(at(o, "order_start").minusMinutes(30)) ? 2 : 3;
    }

    private static LocalDateTime at(JsonObject o, String field) {
        return LocalDateTime.parse(o.get("order_date").getAsString() + " " + o.get(field).getAsString() + ":00", MeetingApi.STAMP);
    }

    private static String statusDesc(int buttonStatus) {
        switch (buttonStatus) {
            case 1: return "待支付";
            case 4: return "已使用";
            case 5: return "已取消";
            default: return "已支付";
        }
    }

    static JsonObject detail(State st, JsonObject o) {
        JsonObject view = MeetingApi.view(st, MeetingApi.room(st, o.get("office_id").getAsString()));
        int button = buttonStatus(o);
        JsonObject info = new JsonObject();
        for (String k : new String[]{"order_code", "order_date", "order_start", "order_end", "order_total_hours", "order_total_price", "order_create", "pay_way"}) {
            info.add(k, o.get(k));
        }
        info.addProperty("button_status", button);
        info.addProperty("status_desc", statusDesc(button));
        info.addProperty("status_name", statusDesc(button));
        info.add("order_pay_price", o.has("pay_price") ? o.get("pay_price") : o.get("order_total_price"));
        info.addProperty("order_to_pay_desc", view.get("name").getAsString() + " " + o.get("order_date").getAsString());
        info.addProperty("order_to_cancel_desc", button == UNPAID ? "取消后该时段将释放给其他会员" : "取消后支付的米粒将退回账户");
        info.addProperty("order_lock_start_time", MeetingApi.time(Math.max(0, minutes(o, "order_start") - 15)));
        info.add("order_lock_end_time", o.get("order_end"));
        info.addProperty("share_qr_code", "");
        JsonObject member = new JsonObject();
        JsonObject user = st.users.get(o.get("member_id").getAsString());
        member.add("member_name", user.get("name"));
        member.add("member_mobile", user.get("tel"));
        info.add("order_member_info", member);
        JsonObject invite = new JsonObject();
        invite.addProperty("meeting_invite_status", button == 2 || button == 3 ? 1 : 0);
        JsonElement saved = st.identity.getAsJsonObject("meeting_members").get(o.get("order_code").getAsString());
        List<String> names = new ArrayList<>();
        for (String id : saved == null ? new String[0] : saved.getAsString().split(",")) if (!id.trim().isEmpty()) names.add(IdentityApi.person(st, id.trim(), new JsonObject()).get("name").getAsString());
        invite.addProperty("meeting_members_desc", names.isEmpty() ? "" : names.get(0) + "等" + names.size() + "人");
        invite.addProperty("tips", names.isEmpty() ? "" : "参会人员：" + String.join("、", names));
        info.add("order_meeting_members", invite);
        JsonObject office = new JsonObject();
        office.add("office_name", view.get("name"));
        office.add("office_img", view.get("office_img_url"));
        office.add("office_space", view.get("office_space_name"));
        office.add("office_address", view.get("office_address"));
        office.add("office_seat_num", view.get("seat_number_desc"));
        JsonArray devices = new JsonArray();
        for (JsonElement d : view.getAsJsonArray("device_list")) {
            JsonObject dev = new JsonObject();
            dev.addProperty("id", d.getAsJsonObject().get("id").getAsString());
            dev.add("text", d.getAsJsonObject().get("text"));
            devices.add(dev);
        }
        office.add("office_device_list", devices);
        JsonObject out = new JsonObject();
        out.add("order_info", info);
        out.add("office_info", office);
        return out;
    }

    private static int minutes(JsonObject o, String field) {
        String[] hm = o.get(field).getAsString().split(":");
        return Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]);
    }

    static JsonObject cancel(State st, String token, String code) {
        JsonObject user = st.user(token);
        JsonObject o = order(st, token, code);
        int button = buttonStatus(o);
        if (button == CANCELED) throw new AppServer.Fail(201, "订单已取消");
        if (button == 3 || button == 4) throw new AppServer.Fail(201, "会议室开始不足半小时不可取消");
        if (button == 2) PayApi.refund(st, user, o, "会议室预订退款");
        o.addProperty("status", CANCELED);
        return new JsonObject();
    }

    /** The order as the pay center shows it: PayApi's answer for a meeting (scene 2) order. */
    static JsonObject toPay(State st, String token, String code) {
        JsonObject o = unpaid(st, token, code);
        String desc = MeetingApi.room(st, o.get("office_id").getAsString()).get("name").getAsString() + " "
                + o.get("order_date").getAsString() + " " + o.get("order_start").getAsString() + "-" + o.get("order_end").getAsString();
        return PayApi.toPay(st, st.user(token), code, "会议室预订", desc, o.get("order_total_price").getAsString(), 2);
    }

    private static JsonObject unpaid(State st, String token, String code) {
        JsonObject o = order(st, token, code);
        if (o.get("status").getAsInt() != UNPAID) throw new AppServer.Fail(201, o.get("status").getAsInt() == CANCELED ? "订单已取消" : "订单已支付");
        return o;
    }

    /** The account's unused, unexpired coupons of the order's scene (a meeting's, a print or an activity order's, PayApi.priced)
        whose threshold the order price reaches. */
    static JsonArray usableCoupons(State st, String token, String accountId, String code) {
        boolean team = RiceApi.account(st, st.user(token), accountId).has("team_account_id");
        JsonObject priced = PayApi.priced(st, token, code);
        return PayApi.offered(st, accountId, priced.get("scene").getAsInt(), priced.get("price").getAsString(), team ? 2 : 1);
    }

    /** The price to pay after the coupon (none for an empty id) for the order that the code names (a meeting's, a
        print or an activity order's, PayApi.priced); Fail when the coupon cannot be used on this order. */
    static BigDecimal payPrice(State st, String token, String accountId, String code, String couponId) {
        JsonObject priced = PayApi.priced(st, token, code);
        String price = priced.get("price").getAsString();
        return PayApi.discounted(PayApi.chosen(st, PayApi.payer(st, st.user(token), accountId), priced.get("scene").getAsInt(), price, couponId), new BigDecimal(price));
    }

    static JsonObject calculate(State st, String token, String accountId, String code, String couponId) {
        BigDecimal total = new BigDecimal(PayApi.priced(st, token, code).get("price").getAsString());
        BigDecimal pay = payPrice(st, token, accountId, code, couponId);
        return PayApi.calculation(total, pay);
    }

    static JsonObject pay(State st, String token, String code, String payWay, String accountId, String couponId) {
        JsonObject user = st.user(token);
        JsonObject o = unpaid(st, token, code);
        BigDecimal price = payPrice(st, token, accountId, code, couponId).setScale(2, RoundingMode.HALF_UP);
        int way = payWay == null || payWay.isEmpty() ? 0 : Integer.parseInt(payWay);
        if (way == PayApi.RICE) {
            PayApi.payWithRice(st, user, o, PayApi.payer(st, user, accountId), price, PayApi.coupon(st, couponId), "会议室预订");
            o.addProperty("status", PAID);
            o.addProperty("pay_way", "米粒");
            return PayApi.paidWithRice();
        }
        if (way != PayApi.ALIPAY && way != PayApi.WECHAT) throw new AppServer.Fail(201, "请选择支付方式");
        return PayApi.payData(code, way, price.toPlainString());
    }

    /** The user's meeting orders, newest first: order_status 0 all, 1 unpaid, 2 paid (any paid state). */
    static JsonArray list(State st, String token, String status) {
        st.user(token);
        String member = st.sessions.get(token);
        int wanted = status == null || status.isEmpty() ? 0 : Integer.parseInt(status);
        JsonArray all = st.meeting.getAsJsonArray("orders");
        JsonArray out = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject o = all.get(i).getAsJsonObject();
            if (!o.get("member_id").getAsString().equals(member)) continue;
            int s = o.get("status").getAsInt();
            if (wanted == 1 && s != UNPAID || wanted == 2 && s != PAID) continue;
            JsonObject d = detail(st, o);
            JsonObject row = new JsonObject();
            row.add("order_id", o.get("order_id"));
            row.add("order_code", o.get("order_code"));
            row.addProperty("status", s);
            row.add("order_info", d.get("order_info"));
            row.add("office_info", d.get("office_info"));
            out.add(row);
        }
        return out;
    }

    /** A paid order's detail carries the QR code of its share link (a PNG made here, served from State.files). */
    static JsonObject withShareCode(AppServer s, JsonObject detail) {
        JsonObject info = detail.getAsJsonObject("order_info");
        int button = info.get("button_status").getAsInt();
        if (button >= 2 && button <= 4) {
            String code = info.get("order_code").getAsString();
            String path = "/qr/meeting_" + code + ".png";
            s.state.files.put(path, ActivityApi.qr(s.baseUrl() + "/meeting/share?order_code=" + code));
            info.addProperty("share_qr_code", s.baseUrl() + path);
        }
        return detail;
    }
}
