/* Stand-in for the app's REST server (not served): the points mall. Goods (State.points "goods", seed
   "points") are listed and shown with the user's current points; exchanging one spends its cost from the
   user's points (refused when they are too few, or when the goods are sold out), takes one from its stock,
   writes the points log (WelfareApi.log) and records the exchange (the user's "exchanges"). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public final class PointsApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final int ON_SALE = 1, SOLD_OUT = 2;

    private PointsApi() {
    }

    public static void register(AppServer s) {
        State st = s.state;
        s.on("/api/score_goods_list", r -> {
            st.user(r.token());
            JsonArray list = new JsonArray();
            for (JsonElement e : st.points.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject(), item = new JsonObject();
                item.add("goods_id", g.get("goods_id"));
                item.add("name", g.get("name"));
                item.addProperty("cost", g.get("cost").getAsString());
                item.add("img_url", g.get("img_url"));
                list.add(item);
            }
            return HomeApi.page(list, r.get("page"));
        });
        s.on("/api/score_goods_detail", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("score", score(st.user(r.token())));
            o.add("goods_detail", view(goods(st, r.get("goods_id"))));
            return o;
        });
        s.on("/api/score_goods_exchange", r -> exchange(st.user(r.token()), goods(st, r.get("goods_id"))));
    }

    static long score(JsonObject user) {
        return user.has("account_score") ? user.get("account_score").getAsLong() : 0;
    }

    static JsonObject goods(State st, String id) {
        for (JsonElement e : st.points.getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("goods_id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new AppServer.Fail(404, "商品不存在");
    }

    /** The detail as the app reads it: sold out once the stock is gone. */
    static JsonObject view(JsonObject g) {
        JsonObject o = g.deepCopy();
        o.addProperty("goods_stauts", g.get("goods_num").getAsInt() > 0 ? ON_SALE : SOLD_OUT);
        return o;
    }

    static Object exchange(JsonObject user, JsonObject g) {
        long cost = g.get("cost").getAsLong(), score = score(user);
        if (g.get("goods_num").getAsInt() <= 0) throw new AppServer.Fail(409, "已兑完");
        if (score < cost) throw new AppServer.Fail(409, "积分不足");
        user.addProperty("account_score", score - cost);
        g.addProperty("goods_num", g.get("goods_num").getAsInt() - 1);
        WelfareApi.log(user, "兑换" + g.get("name").getAsString(), -cost);
        JsonObject x = new JsonObject();
        x.add("name", g.get("name"));
        x.addProperty("date", LocalDateTime.now(HomeApi.clock).format(TIME));
        x.addProperty("score_cost", "-" + cost);
        x.addProperty("status", 1);
        x.addProperty("status_desc", "待领取");
        JsonArray head = new JsonArray();
        head.add(x);
        head.addAll(WelfareApi.exchanges(user));
        user.add("exchanges", head);
        return new JsonObject();
    }
}
