/* Stand-in for the app's REST server (not served): spaces to visit, visitors with their door rights
   and the more-apps page. Seed "spaces": the spaces with their pages; "visitors": visitor id -> the visitor,
   the member he visits (host) and the door rights granted (lock ids of the host's place); "more_apps": the groups
   of apps. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class SpaceApi {
    private SpaceApi() {
    }

    public static void register(AppServer s) {
        State st = s.state;
        s.on("/api/get_space_list", r -> HomeApi.page(st.spaces.getAsJsonArray("list"), r.get("page")));
        s.on("/api/visitor_info", r -> visitorInfo(st, st.user(r.token()), r.get("id")));
        s.on("/api/more_apps", r -> {
            JsonObject o = new JsonObject();
            o.add("home_modules", st.spaces.get("more_apps"));
            return o;
        });
        s.on("/api/visitor_auth_locks", r -> authLocks(st, st.user(r.token()), r.get("id"), r.get("access_list"), r.get("type")));
    }

    /** The visitor (of this member), the date and aim of the visit, and the doors of the member's place, is_auth 1 for those granted. */
    static JsonObject visitorInfo(State st, JsonObject user, String id) {
        JsonObject v = visitor(st, user, id);
        JsonObject info = new JsonObject();
        for (String k : new String[]{"name", "mobile", "member_image_url", "member_location_desc", "aim_desc"}) info.add(k, v.get(k));
        JsonObject o = new JsonObject();
        o.add("visitor_info", info);
        o.add("is_open_auth", v.get("is_open_auth"));
        o.add("date_desc", v.get("date_desc"));
        JsonArray list = new JsonArray();
        for (JsonObject lock : locks(st, user)) {
            JsonObject l = new JsonObject();
            l.add("lock_id", lock.get("lock_id"));
            l.add("lock_access_id", lock.get("lock_pid"));
            l.add("lock_door_name", lock.get("room_name"));
            l.addProperty("lock_open_type", "蓝牙");
            l.addProperty("is_auth", v.getAsJsonArray("locks").contains(lock.get("lock_id")) ? 1 : 0);
            list.add(l);
        }
        o.add("access_list", list);
        return o;
    }

    /** Grants the visitor the doors marked is_auth 1 (only doors of the member's place, only while the visit is open for it); type 0 notifies him. */
    static JsonObject authLocks(State st, JsonObject user, String id, String accessList, String type) {
        JsonObject v = visitor(st, user, id);
        if (v.get("is_open_auth").getAsInt() != 1) throw new AppServer.Fail(403, "该访客暂未开放门禁授权");
        JsonArray own = new JsonArray();
        for (JsonObject lock : locks(st, user)) own.add(lock.get("lock_id"));
        JsonArray granted = new JsonArray();
        for (JsonElement e : new com.google.gson.JsonParser().parse(accessList).getAsJsonArray()) {
            JsonObject l = e.getAsJsonObject();
            if (!own.contains(l.get("lock_id"))) throw new AppServer.Fail(400, "没有这道门的钥匙");
            if (l.get("is_auth").getAsInt() == 1) granted.add(l.get("lock_id"));
        }
        v.add("locks", granted);
        v.addProperty("notified", "0".equals(type) ? 1 : 0);
        return new JsonObject();
    }

    private static JsonObject visitor(State st, JsonObject user, String id) {
        JsonObject visitors = st.spaces.getAsJsonObject("visitors");
        JsonObject v = id != null && visitors.has(id) ? visitors.getAsJsonObject(id) : null;
        if (v == null || !v.get("host").getAsString().equals(user.get("tel").getAsString()))
            throw new AppServer.Fail(404, "没有这位访客");
        return v;
    }

    private static java.util.List<JsonObject> locks(State st, JsonObject user) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        String space = user.has("space_id") ? user.get("space_id").getAsString() : "";
        if (!st.doors.has(space)) return out;
        for (JsonElement g : st.doors.getAsJsonArray(space))
            for (JsonElement l : g.getAsJsonObject().getAsJsonArray("locks")) out.add(l.getAsJsonObject());
        return out;
    }
}
