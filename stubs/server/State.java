/* Stand-in for the app's REST server (not served): its data, in memory, loaded from a seed JSON file
   in which "{base}" stands for the server's base URL. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class State {
    /** The start advertisement (AdvertisementEntity fields); null = no ad. */
    public JsonObject ad;
    /** User id -> user (UserEntity fields). */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Login state: token -> user id. */
    public final Map<String, String> sessions = new HashMap<>();
    /** Phone -> the SMS code last sent to it (the stand-in cannot send SMS; tests read it here). */
    public final Map<String, String> codes = new HashMap<>();
    /** Phone -> request_id of the last code sent; a check must name the same request. */
    public final Map<String, String> codeRequests = new HashMap<>();
    /** Phones whose code was checked, allowed one password reset. */
    public final Set<String> verified = new HashSet<>();
    /** Phone -> password. */
    public final Map<String, String> passwords = new HashMap<>();
    /** WeChat auth code -> openid, as WeChat issues them (a test puts them here for a sign-in it hands the app). */
    public final Map<String, String> wechatCodes = new HashMap<>();
    /** openid -> user id of the account the WeChat user is bound to. */
    public final Map<String, String> wechatBindings = new HashMap<>();
    /** The home screen's shared data (HomeApi): banners, tools, spaces, activities, welfare goods, teams. */
    public JsonObject home;
    /** Cloud print (PrintApi): printers (their QR codes), jobs by user id, logins (user id -> printer), orders. */
    public JsonObject print;
    /** Coupons of all accounts (MineApi), each with its account_id, status and check code. */
    public JsonArray coupons;
    /** Door locks (DoorApi): space id -> groups {name, locks: [{lock_id, lock_pid, room_name}]}. */
    public JsonObject doors;
    /** Know-Time activities (MtApi): tickets by activity id, activity orders. */
    public JsonObject mt;
    /** Meeting rooms (MeetingApi): filter options and rooms with their space, seats and devices. */
    public JsonObject meeting;
    /** The pay center's recharge orders (PayApi). */
    public JsonObject pay;
    /** The MXPRESSO store (MxpressoApi): stores, goods by store id, priced variants by goods id, orders. */
    public JsonObject mxpresso;
    /** Rice accounts of teams (RiceApi): team_accounts with their team, balance, coupon count and rice log. */
    public JsonObject rice;
    /** Identity and teams (IdentityApi): ID numbers in use, team codes, applications, team accounts. */
    public JsonObject identity;
    /** Spaces, visitors and more apps (SpaceApi): the space list, visitors by id with their door rights, app groups. */
    public JsonObject spaces;
    /** Know-Time membership (KtApi): member records, privileges, invite codes, membership goods and orders. */
    public JsonObject kt;
    /** The points mall (PointsApi): goods with their cost and stock. */
    public JsonObject points;
    /** The friend circle (CircleApi): members, posts, comments, follows, topics, tags, articles, tasks, group activities. */
    public JsonObject circle;
    /** The assistant (AliceApi): her FAQ, the questions asked of her, the chat reports, the next session number. */
    public JsonObject alice;
    /** The team tools' data: industries to choose from, complaints sent, team services. */
    public JsonObject team;
    /** Uploaded files by the path they are served under (e.g. portraits). */
    public final Map<String, byte[]> files = new HashMap<>();
    /** Path -> failure that endpoint answers with instead of its data. */
    public final Map<String, AppServer.Fail> failures = new HashMap<>();

    private final Path seed;
    private final String baseUrl;

    State(Path seed, String baseUrl) {
        this.seed = seed;
        this.baseUrl = baseUrl;
        reset();
    }

    /** Drops all changes and loads the seed again. */
    public synchronized void reset() {
        JsonObject o;
        try {
            String text = new String(Files.readAllBytes(seed), StandardCharsets.UTF_8);
            o = new JsonParser().parse(text.replace("{base}", baseUrl)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ad = o.get("ad") instanceof JsonObject ? o.getAsJsonObject("ad") : null;
        users.clear();
        for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("users").entrySet()) {
            users.put(e.getKey(), e.getValue().getAsJsonObject());
        }
        sessions.clear();
        for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("sessions").entrySet()) {
            sessions.put(e.getKey(), e.getValue().getAsString());
        }
        codes.clear();
        codeRequests.clear();
        verified.clear();
        passwords.clear();
        for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("passwords").entrySet()) {
            passwords.put(e.getKey(), e.getValue().getAsString());
        }
        files.clear();
        wechatCodes.clear();
        wechatBindings.clear();
        for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("wechat_bindings").entrySet()) {
            wechatBindings.put(e.getKey(), e.getValue().getAsString());
        }
        failures.clear();
        home = o.getAsJsonObject("home");
        print = o.getAsJsonObject("print");
        coupons = o.getAsJsonArray("coupons");
        doors = o.getAsJsonObject("doors");
        mt = o.getAsJsonObject("mt");
        meeting = o.getAsJsonObject("meeting");
        pay = o.getAsJsonObject("pay");
        mxpresso = o.getAsJsonObject("mxpresso");
        rice = o.getAsJsonObject("rice");
        identity = o.getAsJsonObject("identity");
        spaces = o.getAsJsonObject("spaces");
        kt = o.getAsJsonObject("kt");
        points = o.getAsJsonObject("points");
        circle = o.getAsJsonObject("circle");
        alice = o.getAsJsonObject("alice");
        team = o.getAsJsonObject("team");
    }

    /** The user logged in with this token; Fail 401 when the token is unknown. */
    public JsonObject user(String token) {
        String id = token == null ? null : sessions.get(token);
        JsonObject u = id == null ? null : users.get(id);
        if (u == null) throw new AppServer.Fail(401, "please log in");
        return u;
    }
}
