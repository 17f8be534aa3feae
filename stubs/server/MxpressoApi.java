/* Stand-in for the app's REST server (not served): the MXPRESSO store. A space's store
   (space_store), the stores to pick from (store_list), a store's goods (store_base_goods_list) and the
   priced variants of one goods (store_goods_list: base_attr_ids names the chosen attributes); an order
   (store_order_create) names variants and counts, is priced here from the store's own prices, keeps its
   consignee and waits for payment (status 1); store_order_detail shows it to the user who made it.
   member_store_order_list lists the user's own store orders, newest first (pay_price: what was paid, once paid).
   Print orders (made by PrintApi, paid
   through PayApi, in State.print) are listed (brocade_order_list), shown with their files and their printer's
   space and address (State.print "places") (brocade_order_detail; once paid, the account, the price paid and the
   coupon, PayApi.paidView) and, while unpaid, cancelled
   (cancel_brocade_order: the jobs wait at the printer again).
   Parcels wait at a space until a member picks them up (delivery_log_add: each number must wait at that space and
   not be taken; delivery_log_list: the member's pick-ups). Enterprise services are listed by type
   (enterprise_service_list) and shown (enterprise_service_detail); their orders, made by the service desk, are
   store orders (seed "es_orders", is_coffee 0) listed with the member's store orders and alone (es_store_order_list).
   Data in State.mxpresso (seed "mxpresso"): stores, goods by store id, variants by goods id, orders. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class MxpressoApi {
    private MxpressoApi() {
    }

    public static void register(AppServer s) {
        State st = s.state;
        s.on("/api/space_store", r -> spaceStore(st, r.get("space_id")));
        s.on("/api/store_list", r -> HomeApi.page(st.mxpresso.getAsJsonArray("stores"), r.get("page")));
        s.on("/api/store_base_goods_list", r -> HomeApi.page(goods(st, r.get("store_id")), r.get("page")));
        s.on("/api/store_goods_list", r -> variants(st, r.get("base_id")));
        s.on("/api/store_order_create", r -> createOrder(st, r.token(), r.get("data")));
        s.on("/api/store_order_detail", r -> orderDetail(st, r.token(), r.get("order_code")));
        s.on("/api/member_store_order_list", r -> HomeApi.page(memberOrders(st, r.token(), r.get("order_status")), r.get("page")));
        s.on("/api/brocade_order_list", r -> HomeApi.page(printOrders(st, r.token(), r.get("order_status")), r.get("page")));
        s.on("/api/brocade_order_detail", r -> printOrderRow(st, printOrder(st, r.token(), "order_id", r.get("order_id"))));
        s.on("/api/cancel_brocade_order", r -> cancelPrintOrder(st, r.token(), r.get("order_code")));
        s.on("/api/delivery_log_add", r -> pickUpParcels(st, r.token(), r.get("numbers"), r.get("space_id"), r.get("remark")));
        s.on("/api/delivery_log_list", r -> HomeApi.page(deliveryLogs(st, r.token()), r.get("page")));
        s.on("/api/enterprise_service_list", r -> HomeApi.page(st.mxpresso.getAsJsonArray("service_types"), r.get("page")));
        s.on("/api/enterprise_service_detail", r -> service(st, r.get("id")));
        s.on("/api/es_store_order_list", r -> HomeApi.page(esOrders(st, r.token(), r.get("order_status")), r.get("page")));
        s.on("/api/es_store_order_detail", r -> esOrder(st, r.token(), r.get("order_code")));
    }

    /** The space's store, or is_has_store 0 with the space's name when no store serves it. */
    static JsonObject spaceStore(State st, String spaceId) {
        JsonObject o = new JsonObject();
        JsonObject store = null;
        for (JsonElement e : st.mxpresso.getAsJsonArray("stores")) {
            if (e.getAsJsonObject().get("space_id").getAsString().equals(spaceId)) store = e.getAsJsonObject();
        }
        String spaceName = "";
        for (JsonElement e : st.home.getAsJsonArray("spaces")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(spaceId)) spaceName = e.getAsJsonObject().get("name").getAsString();
        }
        o.addProperty("is_has_store", store == null ? 0 : 1);
        o.addProperty("is_opening", store == null ? 0 : store.get("is_opening").getAsInt());
        o.addProperty("is_opening_message", store == null ? "" : store.get("is_opening_message").getAsString());
        o.addProperty("store_message", "");
        o.addProperty("other_message", store == null ? "该空间暂无门店" : "");
        o.addProperty("space_name", spaceName);
        o.add("store", store);
        return o;
    }

    private static JsonArray goods(State st, String storeId) {
        JsonObject all = st.mxpresso.getAsJsonObject("goods");
        return storeId != null && all.has(storeId) ? all.getAsJsonArray(storeId) : new JsonArray();
    }

    static JsonObject variants(State st, String goodsId) {
        JsonObject all = st.mxpresso.getAsJsonObject("variants");
        JsonObject o = new JsonObject();
        o.add("list", goodsId != null && all.has(goodsId) ? all.getAsJsonArray(goodsId) : new JsonArray());
        return o;
    }

    /** Prices the order from the store's variants; an empty order or a variant of another store fails. */
    static JsonObject createOrder(State st, String token, String data) {
        st.user(token);
        String userId = st.sessions.get(token);
        JsonObject d = new JsonParser().parse(data == null ? "{}" : data).getAsJsonObject();
        String storeId = d.has("store_id") ? d.get("store_id").getAsString() : "";
        JsonObject store = null;
        for (JsonElement e : st.mxpresso.getAsJsonArray("stores")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(storeId)) store = e.getAsJsonObject();
        }
        if (store == null) throw new AppServer.Fail(201, "门店不存在");
        if (store.get("is_opening").getAsInt() == 0) throw new AppServer.Fail(201, store.get("is_opening_message").getAsString());
        JsonArray lines = d.has("goods_list") ? d.getAsJsonArray("goods_list") : new JsonArray();
        if (lines.size() == 0) throw new AppServer.Fail(201, "请选择商品");
        int deliveryWay = d.get("delivery_way").getAsInt();
        if (deliveryWay == 1 && (text(d, "delivery_address").isEmpty() || text(d, "consignee_name").isEmpty()
                || text(d, "consignee_tel").isEmpty())) {
            throw new AppServer.Fail(201, "请填写配送信息");
        }
        JsonArray orders = st.mxpresso.getAsJsonArray("orders");
        String code = "C" + (100000 + orders.size() + 1);
        JsonArray orderGoods = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            int num = line.get("goods_num").getAsInt();
            JsonObject variant = variantOf(st, storeId, line.get("goods_id").getAsString());
            if (variant == null || num <= 0) throw new AppServer.Fail(201, "商品已下架");
            BigDecimal price = new BigDecimal(variant.get("price").getAsString());
            BigDecimal lineTotal = price.multiply(BigDecimal.valueOf(num));
            total = total.add(lineTotal);
            JsonObject g = new JsonObject();
            g.addProperty("id", String.valueOf(orderGoods.size() + 1));
            g.addProperty("order_id", String.valueOf(orders.size() + 1));
            g.addProperty("order_code", code);
            g.addProperty("goods_id", variant.get("id").getAsString());
            g.addProperty("goods_name", variant.get("name").getAsString());
            g.addProperty("goods_price", price.toPlainString());
            g.addProperty("goods_num", String.valueOf(num));
            g.addProperty("goods_num_str", "x" + num);
            g.addProperty("total_price_str", "¥" + lineTotal.toPlainString());
            g.addProperty("goods_attr", variant.get("base_attr_ids").getAsString());
            g.addProperty("created_at", "");
            g.addProperty("updated_at", "");
            orderGoods.add(g);
        }
        JsonObject order = new JsonObject();
        order.addProperty("member_id", userId);
        order.addProperty("is_coffee", 1);
        order.addProperty("order_title", "MXPRESSO");
        order.addProperty("store_name", store.get("name").getAsString());
        order.addProperty("store_id", storeId);
        order.addProperty("delivery_way", deliveryWay);
        order.addProperty("delivery_way_name", deliveryWay == 1 ? "外送" : "自取");
        order.addProperty("delivery_address", text(d, "delivery_address"));
        order.addProperty("delivery_space_name", store.get("space_name").getAsString());
        order.addProperty("consignee_name", text(d, "consignee_name"));
        order.addProperty("consignee_tel", text(d, "consignee_tel"));
        order.addProperty("remark", text(d, "remark"));
        order.addProperty("order_code", code);
        order.addProperty("total_price", total.toPlainString());
        order.addProperty("created_at", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        order.addProperty("delivery_time", "立即配送");
        order.addProperty("pay_type_name", "");
        order.addProperty("pay_way_name", "");
        order.addProperty("status", 1);
        order.addProperty("status_name", "待支付");
        order.add("order_goods", orderGoods);
        orders.add(order);
        JsonObject o = new JsonObject();
        o.addProperty("order_code", code);
        return o;
    }

    static JsonObject orderDetail(State st, String token, String code) {
        st.user(token);
        String userId = st.sessions.get(token);
        for (JsonElement e : storeOrders(st)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("order_code").getAsString().equals(code) && o.get("member_id").getAsString().equals(userId)) return o;
        }
        throw new AppServer.Fail(201, "订单不存在");
    }

    /** The user's store orders, newest first, as list rows (pay_price, total_goods_num); order_status 0 or none: all. */
    static JsonArray memberOrders(State st, String token, String orderStatus) {
        st.user(token);
        String userId = st.sessions.get(token);
        int status = orderStatus == null || orderStatus.isEmpty() ? 0 : Integer.parseInt(orderStatus);
        JsonArray rows = new JsonArray();
        JsonArray orders = storeOrders(st);
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i).getAsJsonObject();
            if (!o.get("member_id").getAsString().equals(userId) || (status != 0 && o.get("status").getAsInt() != status)) continue;
            JsonObject row = o.deepCopy();
            int count = 0;
            for (JsonElement g : o.getAsJsonArray("order_goods")) count += g.getAsJsonObject().get("goods_num").getAsInt();
            row.add("pay_price", o.has("pay_price") ? o.get("pay_price") : o.get("total_price"));
            row.addProperty("total_goods_num", count);
            rows.add(row);
        }
        return rows;
    }

    /** The user's print orders (State.print, made by PrintApi), newest first, as the app shows them; order_status 0 or none: all. */
    static JsonArray printOrders(State st, String token, String orderStatus) {
        st.user(token);
        String userId = st.sessions.get(token);
        int status = orderStatus == null || orderStatus.isEmpty() ? 0 : Integer.parseInt(orderStatus);
        JsonArray rows = new JsonArray();
        JsonArray orders = st.print.getAsJsonArray("orders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i).getAsJsonObject();
            if (!o.get("member_id").getAsString().equals(userId)) continue;
            JsonObject row = printOrderRow(st, o);
            if (status == 0 || row.get("status").getAsInt() == status) rows.add(row);
        }
        return rows;
    }

    /** The user's print order whose field (order_id or order_code) has this value. */
    static JsonObject printOrder(State st, String token, String field, String value) {
        st.user(token);
        String userId = st.sessions.get(token);
        for (JsonElement e : st.print.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get(field).getAsString().equals(value) && o.get("member_id").getAsString().equals(userId)) return o;
        }
        throw new AppServer.Fail(201, "订单不存在");
    }

    /** A print order with its files (the jobs it prints), status 1 unpaid, 2 paid, 3 cancelled, prices in yuan at the user's rice rate. */
    static JsonObject printOrderRow(State st, JsonObject o) {
        JsonObject user = st.users.get(o.get("member_id").getAsString());
        BigDecimal rate = new BigDecimal(user.get("rice_rate").getAsInt());
        String state = o.get("status").getAsString();
        int status = "paid".equals(state) ? 2 : "cancelled".equals(state) ? 3 : 1;
        java.util.List<String> ids = java.util.Arrays.asList(o.get("job_ids").getAsString().split(","));
        JsonArray files = new JsonArray();
        StringBuilder names = new StringBuilder();
        String printer = "";
        int copies = 0;
        JsonObject jobs = st.print.getAsJsonObject("jobs");
        for (JsonElement e : jobs.has(o.get("member_id").getAsString()) ? jobs.getAsJsonArray(o.get("member_id").getAsString()) : new JsonArray()) {
            JsonObject job = e.getAsJsonObject();
            if (!ids.contains(job.get("job_id").getAsString())) continue;
            JsonObject f = new JsonObject();
            f.add("print_name", job.get("job_name"));
            f.add("copy_count", job.get("copy_count"));
            f.add("desc", job.get("desc"));
            f.add("rice_price", job.get("total_cost_rice"));
            f.add("pages", job.get("total_page"));
            f.addProperty("order_pay_price", new BigDecimal(job.get("total_cost_rice").getAsString()).divide(rate, 2, RoundingMode.HALF_UP).toPlainString());
            files.add(f);
            names.append(names.length() == 0 ? "" : "、").append(job.get("job_name").getAsString());
            printer = job.get("radar_name").getAsString();
            copies += job.get("copy_count").getAsInt();
        }
        String price = new BigDecimal(o.get("total_cost_rice").getAsString()).divide(rate, 2, RoundingMode.HALF_UP).toPlainString();
        JsonObject row = new JsonObject();
        row.add("order_id", o.get("order_id"));
        row.add("order_code", o.get("order_code"));
        row.addProperty("status", status);
        row.addProperty("status_name", status == 2 ? "已支付" : status == 3 ? "已取消" : "待支付");
        row.addProperty("has_print", status == 1 ? 1 : 0);
        row.addProperty("printer_name", printer);
        JsonObject places = st.print.getAsJsonObject("places");
        JsonObject place = places.has(printer) ? places.getAsJsonObject(printer) : new JsonObject();
        row.addProperty("space_name", "");
        for (JsonElement e : st.home.getAsJsonArray("spaces")) {
            if (place.has("space_id") && e.getAsJsonObject().get("id").equals(place.get("space_id"))) row.add("space_name", e.getAsJsonObject().get("name"));
        }
        row.addProperty("printer_address", place.has("address") ? place.get("address").getAsString() : "");
        row.addProperty("created_at", o.has("created_at") ? o.get("created_at").getAsString() : "");
        row.addProperty("file_name", names.toString());
        row.addProperty("total_count_str", copies + "份");
        row.add("rice_num", o.get("total_cost_rice"));
        row.addProperty("order_total_price", price);
        row.addProperty("order_pay_price", price);
        row.addProperty("pay_type_name", o.has("pay_way") ? "米粒" : "");
        PayApi.paidView(st, o, price, row);
        row.add("print_files", files);
        return row;
    }

    /** An unpaid print order is cancelled: its jobs wait at the printer again. */
    static Object cancelPrintOrder(State st, String token, String code) {
        JsonObject o = printOrder(st, token, "order_code", code);
        if (!"unpaid".equals(o.get("status").getAsString())) throw new AppServer.Fail(201, "订单不可取消");
        o.addProperty("status", "cancelled");
        java.util.List<String> ids = java.util.Arrays.asList(o.get("job_ids").getAsString().split(","));
        for (JsonElement e : st.print.getAsJsonObject("jobs").getAsJsonArray(o.get("member_id").getAsString())) {
            if (ids.contains(e.getAsJsonObject().get("job_id").getAsString())) e.getAsJsonObject().addProperty("job_status", "0");
        }
        return null;
    }

    /** All store orders: the enterprise-service orders (seed "es_orders", made by the service desk) then the goods orders. */
    private static JsonArray storeOrders(State st) {
        JsonArray all = new JsonArray();
        all.addAll(st.mxpresso.getAsJsonArray("es_orders"));
        all.addAll(st.mxpresso.getAsJsonArray("orders"));
        return all;
    }

    /** The user's enterprise-service orders as list rows; order_status 0 or none: all. */
    static JsonArray esOrders(State st, String token, String orderStatus) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : memberOrders(st, token, orderStatus)) {
            if (e.getAsJsonObject().get("is_coffee").getAsInt() == 0) rows.add(e);
        }
        return rows;
    }

    static JsonObject esOrder(State st, String token, String code) {
        JsonObject o = orderDetail(st, token, code);
        if (o.get("is_coffee").getAsInt() != 0) throw new AppServer.Fail(201, "订单不存在");
        return o;
    }

    /** One enterprise service (a provider) by id, from the service types. */
    static JsonObject service(State st, String id) {
        for (JsonElement t : st.mxpresso.getAsJsonArray("service_types")) {
            for (JsonElement e : t.getAsJsonObject().getAsJsonArray("list")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
            }
        }
        throw new AppServer.Fail(201, "服务不存在");
    }

    /** The user picks up parcels waiting at a space: each number must wait there and not be taken yet; all or none are taken. */
    static Object pickUpParcels(State st, String token, String numbers, String spaceId, String remark) {
        JsonObject user = st.user(token);
        String userId = st.sessions.get(token);
        String[] list = numbers == null || numbers.trim().isEmpty() ? new String[0] : numbers.split(",");
        if (list.length == 0) throw new AppServer.Fail(201, "快递单号不能为空");
        java.util.List<JsonObject> parcels = new java.util.ArrayList<>();
        for (String number : list) {
            JsonObject parcel = null;
            for (JsonElement e : st.mxpresso.getAsJsonArray("parcels")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("number").getAsString().equals(number.trim()) && p.get("space_id").getAsString().equals(spaceId)) parcel = p;
            }
            if (parcel == null) throw new AppServer.Fail(201, "快递" + number.trim() + "不在该空间");
            if (parcel.has("member_id")) throw new AppServer.Fail(201, "快递" + number.trim() + "已被领取");
            parcels.add(parcel);
        }
        String spaceName = "";
        for (JsonElement e : st.home.getAsJsonArray("spaces")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(spaceId)) spaceName = e.getAsJsonObject().get("name").getAsString();
        }
        JsonArray logs = st.mxpresso.getAsJsonArray("delivery_logs");
        String now = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
        for (JsonObject parcel : parcels) {
            parcel.addProperty("member_id", userId);
            JsonObject log = new JsonObject();
            log.addProperty("id", String.valueOf(logs.size() + 1));
            log.add("number", parcel.get("number"));
            log.addProperty("member_id", userId);
            log.add("member_name", user.get("name"));
            log.addProperty("space_name", spaceName);
            log.addProperty("receive_time", now);
            log.addProperty("remark", remark == null ? "" : remark);
            logs.add(log);
        }
        return null;
    }

    /** The parcels the user picked up, newest first. */
    static JsonArray deliveryLogs(State st, String token) {
        st.user(token);
        String userId = st.sessions.get(token);
        JsonArray rows = new JsonArray();
        JsonArray logs = st.mxpresso.getAsJsonArray("delivery_logs");
        for (int i = logs.size() - 1; i >= 0; i--) {
            if (logs.get(i).getAsJsonObject().get("member_id").getAsString().equals(userId)) rows.add(logs.get(i));
        }
        return rows;
    }

    /** The variant with this id among the goods of this store; null when it is not sold there. */
    private static JsonObject variantOf(State st, String storeId, String variantId) {
        for (JsonElement g : goods(st, storeId)) {
            for (JsonElement v : variants(st, g.getAsJsonObject().get("id").getAsString()).getAsJsonArray("list")) {
                if (v.getAsJsonObject().get("id").getAsString().equals(variantId)) return v.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString().trim() : "";
    }
}
