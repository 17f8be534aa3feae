/* Stand-in for the app's REST server (not served): the OLD paths of the older meeting-room, pay and order
   screens and the older community manager list. Rooms, bookings and orders are the ones the
   current screens use (MeetingApi, MeetingOrderApi; State.meeting), seen the older way: a room's prices are rice
   per half hour (the hour price x the user's rice rate / 2), a day is 48 half hours and a booking holds
   [start, start + step) of them; a booking (meetingApply) is MeetingApi's (open hours, not past, not taken) and
   its id is the order code. The room info (getRoomInfo) gives the user's member_status, his free hours (a member's
   meeting_free_hours, less those his live orders hold) and the room's services; a booking's free_hours (at most
   those remaining) are kept on the order and taken off its price. The order (getApplyInfo) shows its price in
   yuan (money) and in rice (pay_amount) and its state the older way (oldStatus);
   paying with rice (miPay) and cancelling (meetingRefund) are MeetingOrderApi's; WeChat pay data (unifiedorder)
   is PayApi's and the order stays unpaid. getApplyAuth gives the locks of the order's space from a quarter of an
   hour before a paid order starts until a quarter of an hour after it ends, and none otherwise. The spaces with
   their managers are State.spaces' list. Lists answer the older way (total = pages, beside data). The older print
   payment shows the member's and his team's account with their usable print coupons
   (getPrintOrderAccountInfo) and pays a print order's rice from the chosen account less a coupon
   (connect/service/ordercreate; is_pre only prices it); these orders sit in State.pay's print_orders. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;

public final class OldMeetingApi {
    private OldMeetingApi() {
    }

    public static void register(AppServer s) {
        State st = s.state;
        s.on("/api/lanlaria/getSpaceList", r -> oldList(st.spaces.getAsJsonArray("list"), null, null));
        s.on("/api/order/getMeetingRoomList", r -> roomList(st, r.token(), r.get("space_id"), r.get("page"), r.get("limit")));
        s.on("/api/order/getRoomInfo", r -> roomInfo(st, r.token(), r.get("room_id")));
        s.on("/api/order/getApplyListByRoom", r -> applyList(st, r.get("room_id"), r.get("sdate")));
        s.on("/api/order/meetingApply", r -> meetingApply(st, r.token(), r.get("room_id"), r.get("start_time"), r.get("end_time"), r.get("free_hours")));
        s.on("/api/order/getApplyInfo", r -> applyInfo(st, r.token(), r.get("apply_id")));
        s.on("/api/ucenter/getAccount", r -> account(st, r.token()));
        s.on("/api/order/miPay", r -> {
            JsonObject user = st.user(r.token());
            String accountId = user.getAsJsonObject("member_account").get("member_account_id").getAsString();
            return MeetingOrderApi.pay(st, r.token(), r.get("apply_id"), String.valueOf(PayApi.RICE), accountId, null);
        });
        s.on("/api/wxpay/unifiedorder", r -> wxPay(st, r.token(), r.get("order_id"), r.get("total_fee")));
        s.on("/api/order/getRule", r -> rules());
        s.on("/api/order/meetingRefund", r -> MeetingOrderApi.cancel(st, r.token(), r.get("apply_id")));
        s.on("/api/ucenter/getApplyAuth", r -> applyAuth(st, r.token(), r.get("apply_id")));
        s.on("/api/ucenter/getPrintOrderAccountInfo", r -> printAccounts(st, r.token(), r.get("print_price"), r.get("total")));
        s.on("/api/connect/service/ordercreate", r -> printOrderCreate(st, r.token(), r.get("account_id"), r.get("amount"),
                r.get("cu_id"), r.get("papers"), r.get("redirect_uri"), r.get("is_pre")));
    }

    private static int riceRate(State st, String token) {
        return token == null || !st.sessions.containsKey(token) ? 1 : st.user(token).get("rice_rate").getAsInt();
    }

    /** The rice one half hour of the room costs. */
    private static String halfHourRice(JsonObject room, int riceRate) {
        return new BigDecimal(room.get("hour_price").getAsString()).multiply(new BigDecimal(riceRate))
                .divide(new BigDecimal(2), 0, RoundingMode.HALF_UP).toPlainString();
    }

    private static String spaceName(State st, JsonObject room) {
        JsonElement name = MeetingApi.view(st, room).get("office_space_name");
        return name == null ? "" : name.getAsString();
    }

    /** An older list answer: one page of the list (limit rows, page from 1; all rows without them) and, beside
        the data, total = the number of pages. */
    static AppServer.Bare oldList(JsonArray all, String page, String limit) {
        int size = limit == null ? Math.max(1, all.size()) : Integer.parseInt(limit);
        int p = page == null ? 1 : Integer.parseInt(page);
        JsonArray out = new JsonArray();
        for (int i = (p - 1) * size; i < Math.min(all.size(), p * size); i++) out.add(all.get(i));
        JsonObject env = new JsonObject();
        env.addProperty("code", 200);
        env.addProperty("message", "success");
        env.add("data", out);
        env.addProperty("total", String.valueOf((all.size() + size - 1) / size));
        return new AppServer.Bare(env);
    }

    static AppServer.Bare roomList(State st, String token, String spaceId, String page, String limit) {
        JsonArray all = new JsonArray();
        for (JsonElement e : st.meeting.getAsJsonArray("rooms")) {
            JsonObject room = e.getAsJsonObject();
            if (spaceId != null && !spaceId.equals(room.get("space_id").getAsString())) continue;
            JsonObject o = new JsonObject();
            o.add("id", room.get("office_id"));
            o.add("img", room.get("office_img_url"));
            o.add("room_no", room.get("name"));
            o.add("station_num", room.get("seat_number"));
            o.addProperty("space_name", spaceName(st, room));
            String price = halfHourRice(room, riceRate(st, token));
            o.addProperty("normal_price", price);
            o.addProperty("exclusive_price", price);
            all.add(o);
        }
        return oldList(all, page, limit);
    }

    static JsonObject roomInfo(State st, String token, String roomId) {
        JsonObject room = MeetingApi.room(st, roomId);
        JsonObject view = MeetingApi.view(st, room);
        JsonObject o = new JsonObject();
        o.add("id", room.get("office_id"));
        o.add("img", room.get("office_img_url"));
        o.addProperty("space_name", spaceName(st, room));
        o.add("room_no", room.get("name"));
        o.add("station_num", room.get("seat_number"));
        o.add("lanlaria_mapaddress", view.get("office_address"));
        String price = halfHourRice(room, riceRate(st, token));
        o.addProperty("normal_price", price);
        o.addProperty("exclusive_price", price);
        boolean in = token != null && st.sessions.containsKey(token);
        o.addProperty("member_status", in ? st.user(token).get("member_status").getAsString() : "0");
        o.addProperty("remark", "");
        StringBuilder devices = new StringBuilder();
        for (JsonElement d : view.getAsJsonArray("device_list")) {
            JsonObject device = d.getAsJsonObject();
            if (devices.length() > 0) devices.append(" ");
            devices.append(device.has("text") ? device.get("text").getAsString() : device.toString());
        }
        o.addProperty("device", devices.toString());
        JsonObject free = new JsonObject();
        BigDecimal total = in ? freeHours(st, token, false) : BigDecimal.ZERO;
        free.addProperty("status", total.signum() > 0 ? "1" : "0");
        free.addProperty("remain", (in ? freeHours(st, token, true) : BigDecimal.ZERO).stripTrailingZeros().toPlainString());
        free.addProperty("total", total.stripTrailingZeros().toPlainString());
        o.add("free", free);
        o.add("service", room.get("services"));
        o.add("apply_list", applyList(st, roomId, LocalDate.now(HomeApi.clock).toString()));
        return o;
    }

    /** The member's free meeting hours (meeting_free_hours; none unless member_status is 1), less, when remaining,
        those his live (not cancelled) orders hold. */
    static BigDecimal freeHours(State st, String token, boolean remaining) {
        JsonObject user = st.user(token);
        BigDecimal hours = new BigDecimal(user.has("meeting_free_hours") && "1".equals(user.get("member_status").getAsString())
                ? user.get("meeting_free_hours").getAsString() : "0");
        for (JsonElement e : st.meeting.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (remaining && o.has("free_hours") && o.get("member_id").getAsString().equals(st.sessions.get(token))
                    && o.get("status").getAsInt() != MeetingOrderApi.CANCELED) hours = hours.subtract(new BigDecimal(o.get("free_hours").getAsString()));
        }
        return hours;
    }

    /** A booking (MeetingApi's) with free_hours (at most the member's remaining ones) kept on the order and
        taken off its price at the room's hour price; answers the order code. */
    static String meetingApply(State st, String token, String roomId, String start, String end, String asked) {
        String code = MeetingApi.create(st, token, roomId, start, end).get("order_code").getAsString();
        BigDecimal free = asked == null ? BigDecimal.ZERO : new BigDecimal(asked).min(freeHours(st, token, true));
        if (free.signum() > 0) {
            JsonObject order = MeetingOrderApi.order(st, token, code);
            BigDecimal hourPrice = new BigDecimal(MeetingApi.room(st, roomId).get("hour_price").getAsString());
            order.addProperty("order_total_price", new BigDecimal(order.get("order_total_price").getAsString())
                    .subtract(free.multiply(hourPrice)).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP).toPlainString());
            order.addProperty("free_hours", free.toPlainString());
        }
        return code;
    }

    private static int minutesOf(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    /** The room's bookings of the day, in half hours from 00:00. */
    static JsonArray applyList(State st, String roomId, String date) {
        MeetingApi.room(st, roomId);
        JsonArray out = new JsonArray();
        for (JsonObject order : MeetingOrderApi.holding(st, roomId, date)) {
            int start = minutesOf(order.get("order_start").getAsString()) / 30;
            int end = minutesOf(order.get("order_end").getAsString()) / 30;
            JsonObject b = new JsonObject();
            b.addProperty("start", start);
            b.addProperty("step", end - start);
            out.add(b);
        }
        return out;
    }

    static JsonObject applyInfo(State st, String token, String code) {
        JsonObject order = MeetingOrderApi.order(st, token, code);
        JsonObject room = MeetingApi.room(st, order.get("office_id").getAsString());
        JsonObject view = MeetingApi.view(st, room);
        int button = MeetingOrderApi.buttonStatus(order);
        BigDecimal yuan = new BigDecimal(order.get("order_total_price").getAsString());
        JsonObject o = new JsonObject();
        o.add("order_id", order.get("order_id"));
        o.add("apply_id", order.get("order_code"));
        o.add("belong_space", room.get("space_id"));
        o.addProperty("space_name", spaceName(st, room));
        o.add("address", view.get("office_address"));
        o.addProperty("device", roomInfo(st, token, room.get("office_id").getAsString()).get("device").getAsString());
        o.add("img", room.get("office_img_url"));
        o.addProperty("start_time", order.get("order_date").getAsString() + " " + order.get("order_start").getAsString());
        o.addProperty("end_time", order.get("order_date").getAsString() + " " + order.get("order_end").getAsString());
        o.addProperty("unit_price", halfHourRice(room, riceRate(st, token)));
        o.addProperty("money", yuan.setScale(2, RoundingMode.HALF_UP).toPlainString());
        o.addProperty("pay_amount", yuan.multiply(new BigDecimal(riceRate(st, token))).setScale(0, RoundingMode.HALF_UP).toPlainString());
        o.add("room_no", room.get("name"));
        o.addProperty("belong_floor", "");
        o.add("station_num", room.get("seat_number"));
        o.addProperty("status", oldStatus(button));
        o.add("name", room.get("name"));
        o.addProperty("status_desc", MeetingOrderApi.detail(st, order).getAsJsonObject("order_info").get("status_desc").getAsString());
        return o;
    }

    /** The older detail's status: 0 unpaid, 1 paid (the door opens; no longer cancellable), 2 cancelled,
        3 paid and still cancellable (more than half an hour before the start). */
    static String oldStatus(int buttonStatus) {
        switch (buttonStatus) {
            case 1: return "0";
            case 2: return "3";
            case 5: return "2";
            default: return "1";
        }
    }

    static JsonObject account(State st, String token) {
        JsonObject user = st.user(token);
        JsonObject o = new JsonObject();
        o.addProperty("account", new BigDecimal(user.getAsJsonObject("member_account").get("member_account_balance").getAsString())
                .setScale(0, RoundingMode.DOWN).toPlainString());
        o.addProperty("coupon_sum", String.valueOf(MineApi.unused(st, user.getAsJsonObject("member_account").get("member_account_id").getAsString())));
        return o;
    }

    /** The WeChat prepay data for the user's unpaid order (by its id) or, with no order, for a top-up of total_fee yuan. */
    static JsonObject wxPay(State st, String token, String orderId, String totalFee) {
        JsonObject user = st.user(token);
        String code;
        String amount;
        if (orderId != null && !orderId.isEmpty()) {
            JsonObject order = null;
            for (JsonElement e : st.meeting.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("order_id").getAsString().equals(orderId) && o.get("member_id").getAsString().equals(st.sessions.get(token))) order = o;
            }
            if (order == null) throw new AppServer.Fail(404, "订单不存在");
            if (order.get("status").getAsInt() != MeetingOrderApi.UNPAID) throw new AppServer.Fail(201, "订单已支付");
            code = order.get("order_code").getAsString();
            amount = order.get("order_total_price").getAsString();
        } else {
            BigDecimal fee;
            try {
                fee = new BigDecimal(totalFee);
            } catch (RuntimeException e) {
                fee = BigDecimal.ZERO;
            }
            if (fee.signum() <= 0) throw new AppServer.Fail(201, "请输入正确的金额");
            String accountId = user.getAsJsonObject("member_account").get("member_account_id").getAsString();
            String rice = fee.multiply(new BigDecimal(user.get("rice_rate").getAsInt())).setScale(0, RoundingMode.DOWN).toPlainString();
            return PayApi.recharge(st, token, accountId, rice, String.valueOf(PayApi.WECHAT)).getAsJsonObject("data");
        }
        return PayApi.payData(code, PayApi.WECHAT, amount).getAsJsonObject("data");
    }

    /** The cancel rules, in pairs: until when, and what cancelling then does (MeetingOrderApi.cancel). */
    static JsonObject rules() {
        JsonArray rules = new JsonArray();
        rules.add("会议开始半小时前");
        rules.add("可取消，支付的米粒和优惠券退回账户");
        rules.add("会议开始前半小时内");
        rules.add("不可取消");
        JsonObject o = new JsonObject();
        o.add("rules", rules);
        return o;
    }

    static JsonArray applyAuth(State st, String token, String code) {
        JsonObject order = MeetingOrderApi.order(st, token, code);
        JsonArray out = new JsonArray();
        if (order.get("status").getAsInt() != MeetingOrderApi.PAID) return out;
        LocalDateTime now = LocalDateTime.now(HomeApi.clock);
        LocalDateTime start = LocalDateTime.parse(order.get("order_date").getAsString() + " " + order.get("order_start").getAsString() + ":00", MeetingApi.STAMP);
        LocalDateTime end = LocalDateTime.parse(order.get("order_date").getAsString() + " " + order.get("order_end").getAsString() + ":00", MeetingApi.STAMP);
        if (now.isBefore(start.minusMinutes(15)) || now.isAfter(end.plusMinutes(15))) return out;
        String spaceId = MeetingApi.room(st, order.get("office_id").getAsString()).get("space_id").getAsString();
        JsonElement groups = st.doors.get(spaceId);
        if (groups == null) return out;
        for (JsonElement g : groups.getAsJsonArray()) {
            for (JsonElement l : g.getAsJsonObject().getAsJsonArray("locks")) {
                JsonObject lock = l.getAsJsonObject().deepCopy();
                lock.addProperty("lock_alias", lock.get("room_name").getAsString());
                lock.add("lock_name", lock.get("room_name"));
                lock.add("lock_num", lock.get("lock_id"));
                lock.addProperty("space_tag", spaceId);
                out.add(lock);
            }
        }
        return out;
    }
    /** The print job's accounts: the member's and, if his team has one, the team's, each with its rice and the
        print coupons (scene 3) whose threshold the job's price (print_price x pages, in yuan) meets. */
    static JsonObject printAccounts(State st, String token, String printPrice, String pages) {
        JsonObject user = st.user(token);
        String price = new BigDecimal(printPrice == null ? "0" : printPrice).multiply(new BigDecimal(pages == null ? "0" : pages))
                .setScale(2, RoundingMode.HALF_UP).toPlainString();
        JsonObject member = user.getAsJsonObject("member_account");
        JsonObject o = new JsonObject();
        o.add("person_account", printAccount(st, member.get("member_account_id").getAsString(), member.get("member_account_balance").getAsString(), price));
        JsonObject team = RiceApi.teamAccount(st, st.sessions.get(token));
        o.add("team_account", team == null ? null
                : printAccount(st, team.get("team_account_id").getAsString(), team.get("team_account_balance").getAsString(), price));
        return o;
    }

    private static JsonObject printAccount(State st, String accountId, String balance, String price) {
        JsonArray coupons = new JsonArray();
        for (JsonObject c : PayApi.usable(st, accountId, 3, price)) {
            JsonObject copy = c.deepCopy();
            copy.add("cu_id", c.get("id"));
            coupons.add(copy);
        }
        JsonObject a = new JsonObject();
        a.addProperty("account_id", accountId);
        a.addProperty("account_mili", new BigDecimal(balance).setScale(0, RoundingMode.DOWN).longValue());
        a.addProperty("coupon_sum", coupons.size());
        a.add("coupon_list", coupons);
        return a;
    }

    /** A print order of amount rice paid from the account (the member's or his team's), less the coupon's yuan at
        the user's rice rate; with is_pre only the price is told. The coupon is used; the app then opens redirect_uri. */
    static JsonObject printOrderCreate(State st, String token, String accountId, String amount, String couponId,
                                       String papers, String redirectUri, String isPre) {
        JsonObject user = st.user(token);
        int rate = user.get("rice_rate").getAsInt();
        JsonObject member = user.getAsJsonObject("member_account");
        JsonObject team = RiceApi.teamAccount(st, st.sessions.get(token));
        boolean own = member.get("member_account_id").getAsString().equals(accountId);
        if (!own && (team == null || !team.get("team_account_id").getAsString().equals(accountId))) {
            throw new AppServer.Fail(4343, "账户不存在");
        }
        BigDecimal rice = new BigDecimal(amount == null ? "0" : amount);
        JsonObject coupon = null;
        if (couponId != null && !couponId.isEmpty()) {
            String yuan = rice.divide(new BigDecimal(rate), 2, RoundingMode.HALF_UP).toPlainString();
            for (JsonObject c : PayApi.usable(st, accountId, 3, yuan)) if (c.get("id").getAsString().equals(couponId)) coupon = c;
            if (coupon == null) throw new AppServer.Fail(201, "该优惠券不满足使用条件");
            rice = PayApi.discounted(coupon, new BigDecimal(yuan)).multiply(new BigDecimal(rate)).setScale(0, RoundingMode.HALF_UP);
        }
        JsonObject o = new JsonObject();
        o.addProperty("pay_amount", rice.intValue());
        o.addProperty("total_amount", new BigDecimal(amount == null ? "0" : amount).doubleValue());
        o.addProperty("redirect_uri", redirectUri == null ? "" : redirectUri);
        if ("true".equals(isPre)) return o;
        if (own) {
            PayApi.spendRice(user, rice);
        } else {
            BigDecimal balance = new BigDecimal(team.get("team_account_balance").getAsString());
            if (balance.compareTo(rice) < 0) throw new AppServer.Fail(201, "米粒不足");
            team.addProperty("team_account_balance", balance.subtract(rice).setScale(2, RoundingMode.HALF_UP).toPlainString());
        }
        if (coupon != null) coupon.addProperty("status", 3);
        if (!st.pay.has("print_orders")) st.pay.add("print_orders", new JsonArray());
        JsonArray orders = st.pay.getAsJsonArray("print_orders");
        o.addProperty("order_id", "P" + (100001 + orders.size()));
        o.addProperty("status", 2);
        o.addProperty("papers", papers == null ? 0 : Integer.parseInt(papers));
        o.addProperty("user_id", st.sessions.get(token));
        o.addProperty("cu_id", couponId == null ? "" : couponId);
        orders.add(o);
        return o;
    }
}
