/* Stand-in for the app's REST server (not served): the MXPRESSO store (J73). A space's store
   (space_store), the stores to pick from (store_list), a store's goods (store_base_goods_list) and the
   priced variants of one goods (store_goods_list: base_attr_ids names the chosen attributes); an order
   (store_order_create) names variants and counts, is priced here from the store's own prices, keeps its
   consignee and waits for payment (status 1); store_order_detail shows it to the user who made it.
   Data in State.mxpresso (seed "mxpresso"): stores, goods by store id, variants by goods id, orders. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;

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
        for (JsonElement e : st.mxpresso.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("order_code").getAsString().equals(code) && o.get("member_id").getAsString().equals(userId)) return o;
        }
        throw new AppServer.Fail(201, "订单不存在");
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
