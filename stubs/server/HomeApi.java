/* Stand-in for the app's REST server (not served): the home screen and its tabs: the home page,
   the nearest space, the activity feed (each row with its share QR code, ActivityApi.withQr), the week's
   sign-in (a sign-in adds points once a day, a make-up sign-in spends them), welfare goods (a claim spends
   points once per good), the friend circle and the member status, the messages tab's unread count. Shared
   data sits in State.home (seed "home"); each user's points, sign-ins and claims in the user object. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Clock;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public final class HomeApi {
    /** The server's calendar; tests fix it to a given day. */
    public static Clock clock = Clock.systemDefaultZone();
    static final int PAGE_SIZE = 10;
    private static final String[] WEEK_NAMES = {"周一", "周二", "周三", "周四", "周五"};

    private HomeApi() {
    }

    public static void register(AppServer s) {
        State st = s.state;
        s.on("/api/home", r -> home(st, r.token()));
        s.on("/api/space_location_list", r -> spaces(st, r.get("longitude"), r.get("latitude")));
        s.on("/api/activity_list", r -> {
            JsonArray feed = MtApi.feed(st, r.token());
            for (JsonElement e : feed) ActivityApi.withQr(s, e.getAsJsonObject());
            return page(feed, r.get("page"));
        });
        s.on("/api/score_week_data", r -> weekData(st, st.user(r.token())));
        s.on("/api/member_sign_in", r -> signIn(st, st.user(r.token())));
        s.on("/api/member_supplement_sign", r -> supplementSign(st, st.user(r.token()), r.get("week_num")));
        s.on("/api/score_welfare_goods_list", r -> goods(st, st.user(r.token()), r.get("page")));
        s.on("/api/welfare_obtain", r -> claim(st, st.user(r.token()), r.get("welfare_type")));
        s.on("/api/rice_ring_index", r -> page(st.home.getAsJsonArray("teams"), r.get("page")));
        s.on("/api/get_member_status", r -> {
            JsonObject o = new JsonObject();
            o.add("member_status", st.user(r.token()).get("member_status"));
            return o;
        });
        s.on("/api/notification_index", r -> {
            JsonObject o = new JsonObject();
            JsonObject user = st.user(r.token());
            o.addProperty("unread_notifications", user.has("unread_notifications") ? user.get("unread_notifications").getAsInt() : 0);
            return o;
        });
    }

    /** The home page: banners and tools for everyone; the user's counters when logged in. */
    static JsonObject home(State st, String token) {
        JsonObject o = new JsonObject();
        o.add("banners", st.home.get("banners"));
        o.add("home_modules", st.home.get("modules"));
        o.add("home_page_adv_img", st.home.get("adv_img"));
        JsonObject user;
        try {
            user = st.user(token);
        } catch (AppServer.Fail notLoggedIn) {
            o.addProperty("is_login", 0);
            return o;
        }
        o.addProperty("is_login", 1);
        JsonObject info = new JsonObject();
        for (String k : new String[]{"has_team_apply", "member_status", "has_team", "namestate", "unread_notifications"}) {
            info.addProperty(k, user.has(k) ? user.get(k).getAsInt() : 0);
        }
        KtApi.flags(st, st.sessions.get(token), info);
        o.add("user_info", info);
        return o;
    }

    /** The space nearest to the given place first (location_space), then all spaces by distance (seed order without a place). */
    static JsonObject spaces(State st, String lng, String lat) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : st.home.getAsJsonArray("spaces")) list.add(e.getAsJsonObject());
        double x = lng == null ? 0 : parse(lng), y = lat == null ? 0 : parse(lat);
        if (lng != null && lat != null) list.sort((a, b) -> Double.compare(dist(a, x, y), dist(b, x, y)));
        JsonArray sorted = new JsonArray();
        list.forEach(sorted::add);
        JsonObject o = new JsonObject();
        o.add("location_space", list.isEmpty() ? null : list.get(0));
        o.add("list", sorted);
        return o;
    }

    private static double dist(JsonObject space, double lng, double lat) {
        double dx = space.get("longitude").getAsDouble() - lng, dy = space.get("latitude").getAsDouble() - lat;
        return dx * dx + dy * dy;
    }

    /** One page (1-based) of a list: {list, has_more}. */
    static JsonObject page(JsonArray all, String page) {
        int p = Math.max(1, (int) parse(page == null ? "1" : page));
        JsonArray list = new JsonArray();
        for (int i = (p - 1) * PAGE_SIZE; i < Math.min(all.size(), p * PAGE_SIZE); i++) list.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("has_more", all.size() > p * PAGE_SIZE ? 1 : 0);
        return o;
    }

    /** Today's weekday number as the app reads it: 1..5 Monday to Friday, 6 Saturday, 0 Sunday. */
    static int weekNum() {
        return LocalDate.now(clock).getDayOfWeek().getValue() % 7;
    }

    private static LocalDate dayOf(int weekNum) {
        return LocalDate.now(clock).with(DayOfWeek.of(weekNum));
    }

    private static JsonObject signs(JsonObject user) {
        if (!user.has("signs")) user.add("signs", new JsonObject());
        return user.getAsJsonObject("signs");
    }

    private static long score(JsonObject user) {
        return user.has("account_score") ? user.get("account_score").getAsLong() : 0;
    }

    /**
     * The week's sign-in card: status 4 signed, 5 made up, 1 today unsigned, 2 an earlier day that may
     * be made up, 3 a day still to come.
     */
    static JsonObject weekData(State st, JsonObject user) {
        JsonObject w = st.home.getAsJsonObject("welfare");
        int today = weekNum();
        JsonArray days = new JsonArray();
        for (int i = 1; i <= 5; i++) {
            JsonElement signed = signs(user).get(dayOf(i).toString());
            int status = signed != null ? signed.getAsInt() : i == today ? 1 : (today == 0 || i < today) ? 2 : 3;
            JsonObject d = new JsonObject();
            d.addProperty("week_name", WEEK_NAMES[i - 1]);
            d.addProperty("week_num", i);
            d.addProperty("week_sign_times_score", w.get("sign_score").getAsInt());
            d.addProperty("week_sign_times", i);
            d.addProperty("week_sign_times_name", "签到+" + w.get("sign_score").getAsInt());
            d.addProperty("week_supplement_times_score", w.get("supplement_score").getAsInt());
            d.addProperty("status", status);
            days.add(d);
        }
        JsonObject o = new JsonObject();
        o.add("week_data", days);
        o.addProperty("current_week_num", today);
        o.addProperty("current_week_name", today >= 1 && today <= 5 ? WEEK_NAMES[today - 1] : "周末");
        o.addProperty("account_score", score(user));
        o.add("member_status", user.get("member_status"));
        o.add("banner_data", st.home.get("banners"));
        o.add("banner_title", w.get("banner_title"));
        JsonArray scroll = new JsonArray();
        for (JsonObject u : st.users.values()) {
            if (!u.has("exchanges")) continue;
            for (JsonElement x : u.getAsJsonArray("exchanges")) {
                scroll.add(u.get("nickname").getAsString() + " 兑换了 " + x.getAsJsonObject().get("name").getAsString());
            }
        }
        o.add("scroll_list", scroll);
        o.add("score_good_list", w.get("score_goods"));
        o.add("little_banner_data", w.get("little_banners"));
        return o;
    }

    /** Signs in for today: once a day, Monday to Friday; adds the day's points. */
    static JsonObject signIn(State st, JsonObject user) {
        int today = weekNum();
        if (today < 1 || today > 5) throw new AppServer.Fail(400, "周末不能签到");
        String key = dayOf(today).toString();
        if (signs(user).has(key)) throw new AppServer.Fail(400, "今天已签到");
        signs(user).addProperty(key, 4);
        user.addProperty("account_score", score(user) + st.home.getAsJsonObject("welfare").get("sign_score").getAsInt());
        WelfareApi.log(user, "每日签到", st.home.getAsJsonObject("welfare").get("sign_score").getAsInt());
        return weekData(st, user);
    }

    /** Makes up an earlier unsigned day of this week, spending the make-up points. */
    static JsonObject supplementSign(State st, JsonObject user, String weekNum) {
        int day = (int) parse(weekNum), today = weekNum();
        if (day < 1 || day > 5 || (today != 0 && day >= today)) throw new AppServer.Fail(400, "只能补签本周之前的日子");
        String key = dayOf(day).toString();
        if (signs(user).has(key)) throw new AppServer.Fail(400, "这一天已签到");
        int cost = st.home.getAsJsonObject("welfare").get("supplement_score").getAsInt();
        if (score(user) < cost) throw new AppServer.Fail(400, "积分不足");
        user.addProperty("account_score", score(user) - cost);
        signs(user).addProperty(key, 5);
        WelfareApi.log(user, "补签", -cost);
        return weekData(st, user);
    }

    private static JsonArray claimed(JsonObject user) {
        if (!user.has("claimed")) user.add("claimed", new JsonArray());
        return user.getAsJsonArray("claimed");
    }

    /** Welfare goods with the user's status: 0 claimable, 1 claimed (view it), 2 off the shelf. */
    static JsonObject goods(State st, JsonObject user, String page) {
        JsonArray all = new JsonArray();
        for (JsonElement e : st.home.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            if (g.get("status").getAsInt() == 0 && claimed(user).contains(g.get("welfare_type"))) g.addProperty("status", 1);
            all.add(g);
        }
        return page(all, page);
    }

    /** Claims a good once: it must be on the shelf and the user must have its points, which it spends. */
    static JsonObject claim(State st, JsonObject user, String type) {
        for (JsonElement e : st.home.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            if (g.get("status").getAsInt() == 0 && claimed(user).contains(g.get("welfare_type"))) g.addProperty("status", 1);
            if (g.get("welfare_type").getAsInt() != (int) parse(type)) continue;
            if (g.get("status").getAsInt() == 1) throw new AppServer.Fail(400, "已领取");
            if (g.get("status").getAsInt() != 0) throw new AppServer.Fail(400, "已下架");
            long cost = g.get("score_cost").getAsLong();
            if (score(user) < cost) throw new AppServer.Fail(400, "积分不足");
            user.addProperty("account_score", score(user) - cost);
            claimed(user).add(g.get("welfare_type"));
            if (cost > 0) WelfareApi.log(user, "兑换" + g.get("welfare_title").getAsString(), -cost);
            g.addProperty("status", 1);
            return g;
        }
        throw new AppServer.Fail(404, "没有这个福利");
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            throw new AppServer.Fail(400, "bad number: " + s);
        }
    }
}
