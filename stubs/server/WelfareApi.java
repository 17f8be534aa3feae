/* Stand-in for the app's REST server (not served): the welfare screens (points record, my welfare box).
   Each user's points log sits in the user object (score_log, newest first); HomeApi's sign-in, make-up
   sign-in and claim write to it through log(). The welfare box lists the goods the user has claimed;
   the exchange record the user's exchanges of points for goods (seed "exchanges"). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public final class WelfareApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private WelfareApi() {
    }

    public static void register(AppServer s) {
        State st = s.state;
        s.on("/api/get_score_log", r -> scoreLog(st.user(r.token()), r.get("page")));
        s.on("/api/welfare_list", r -> box(st, st.user(r.token()), r.get("page")));
        s.on("/api/score_goods_exchange_list", r -> HomeApi.page(exchanges(st.user(r.token())), r.get("page")));
    }

    private static JsonArray logOf(JsonObject user) {
        if (!user.has("score_log")) user.add("score_log", new JsonArray());
        return user.getAsJsonArray("score_log");
    }

    /** Records a change of the user's points (delta > 0 earned, < 0 spent) at the head of the log. */
    static void log(JsonObject user, String text, long delta) {
        JsonObject e = new JsonObject();
        e.addProperty("text", text);
        e.addProperty("score_num", (delta > 0 ? "+" : "") + delta);
        e.addProperty("created_at", LocalDateTime.now(HomeApi.clock).format(TIME));
        JsonArray log = logOf(user), head = new JsonArray();
        head.add(e);
        head.addAll(log);
        user.add("score_log", head);
    }

    /** The points record: the current score and one page of the log. */
    static JsonObject scoreLog(JsonObject user, String page) {
        JsonObject o = new JsonObject();
        o.addProperty("score", String.valueOf(user.has("account_score") ? user.get("account_score").getAsLong() : 0));
        o.add("score_log_list", HomeApi.page(logOf(user), page));
        return o;
    }

    /** The user's exchanges of points for goods, newest first (status 1: waiting to be picked up, status_desc says so). */
    static JsonArray exchanges(JsonObject user) {
        return user.has("exchanges") ? user.getAsJsonArray("exchanges") : new JsonArray();
    }

    /** My welfare box: the goods the user claimed, status 1 (view it) or 2 when since taken off the shelf. */
    static JsonObject box(State st, JsonObject user, String page) {
        JsonArray claimed = user.has("claimed") ? user.getAsJsonArray("claimed") : new JsonArray(), mine = new JsonArray();
        for (JsonElement g : st.home.getAsJsonArray("goods")) {
            JsonObject good = g.getAsJsonObject().deepCopy();
            if (!claimed.contains(good.get("welfare_type"))) continue;
            good.addProperty("status", good.get("status").getAsInt() == 2 ? 2 : 1);
            mine.add(good);
        }
        return HomeApi.page(mine, page);
    }
}
