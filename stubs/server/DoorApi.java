/* Stand-in for the app's REST server (not served): door keys. The locks of each place sit in State.doors
   (seed "doors": space id -> groups of locks); a user gets the keys of the place he is in (user.space_id),
   his favourite doors ("often_locks", lock ids) as the first group, may add or drop a favourite, switch quick
   opening (is_quick_open_lock), and the app reports each opening to the lock log (user "lock_logs"). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public final class DoorApi {
    private DoorApi() {
    }

    public static void register(AppServer s) {
        State st = s.state;
        s.on("/api/user_access_locks_2_1_0", r -> locks(st, st.user(r.token())));
        s.on("/api/user_set_often_lock", r -> setOften(st, st.user(r.token()), r.get("lock_id"), r.get("is_often")));
        s.on("/api/set_quick_open_lock", r -> {
            JsonObject user = st.user(r.token());
            user.addProperty("is_quick_open_lock", "1".equals(r.get("is_quick_open_lock")) ? 1 : 0);
            return new JsonObject();
        });
        s.on("/api/user_access_lock_log", r -> {
            JsonObject user = st.user(r.token());
            lock(st, user, r.get("lock_id"));
            JsonObject log = new JsonObject();
            log.addProperty("lock_id", r.get("lock_id"));
            log.addProperty("status", r.get("status"));
            log.addProperty("remark", r.get("remark"));
            if (!user.has("lock_logs")) user.add("lock_logs", new JsonArray());
            user.getAsJsonArray("lock_logs").add(log);
            return new JsonObject();
        });
    }

    /** The groups of the user's place; favourites first, as group "常用的门" with has_often_lock 1. */
    static JsonObject locks(State st, JsonObject user) {
        JsonArray often = often(user);
        JsonArray all = new JsonArray();
        JsonObject oftenGroup = new JsonObject();
        oftenGroup.addProperty("name", "常用的门");
        oftenGroup.addProperty("has_often_lock", 1);
        JsonArray oftenList = new JsonArray();
        oftenGroup.add("list", oftenList);
        all.add(oftenGroup);
        for (JsonElement g : groups(st, user)) {
            JsonObject group = new JsonObject();
            group.add("name", g.getAsJsonObject().get("name"));
            group.addProperty("has_often_lock", 0);
            JsonArray list = new JsonArray();
            for (JsonElement l : g.getAsJsonObject().getAsJsonArray("locks")) {
                JsonObject key = key(l.getAsJsonObject(), often.contains(l.getAsJsonObject().get("lock_id")));
                list.add(key);
                if (often.contains(l.getAsJsonObject().get("lock_id"))) oftenList.add(key);
            }
            group.add("list", list);
            all.add(group);
        }
        JsonObject o = new JsonObject();
        o.add("all", all);
        return o;
    }

    /** is_often 1 adds the lock to the favourites, 0 drops it; only a lock of the user's place. */
    static JsonObject setOften(State st, JsonObject user, String lockId, String isOften) {
        lock(st, user, lockId);
        JsonArray often = often(user);
        JsonPrimitive id = new JsonPrimitive(lockId);
        if ("1".equals(isOften)) {
            if (!often.contains(id)) often.add(id);
        } else {
            often.remove(id);
        }
        return new JsonObject();
    }

    private static JsonArray groups(State st, JsonObject user) {
        String space = user.has("space_id") ? user.get("space_id").getAsString() : "";
        return st.doors.has(space) ? st.doors.getAsJsonArray(space) : new JsonArray();
    }

    private static JsonObject lock(State st, JsonObject user, String lockId) {
        for (JsonElement g : groups(st, user))
            for (JsonElement l : g.getAsJsonObject().getAsJsonArray("locks"))
                if (l.getAsJsonObject().get("lock_id").getAsString().equals(lockId)) return l.getAsJsonObject();
        throw new AppServer.Fail(400, "没有这道门的钥匙");
    }

    private static JsonArray often(JsonObject user) {
        if (!user.has("often_locks")) user.add("often_locks", new JsonArray());
        return user.getAsJsonArray("often_locks");
    }

    /** A lock as the app reads it (UserAuthLocksEntity), with the key the Bluetooth SDK matches. */
    private static JsonObject key(JsonObject lock, boolean often) {
        JsonObject o = new JsonObject();
        o.add("lock_id", lock.get("lock_id"));
        o.add("lock_pid", lock.get("lock_pid"));
        o.add("room_name", lock.get("room_name"));
        o.addProperty("has_often_lock", often ? 1 : 0);
        JsonObject keyInfo = new JsonObject();
        keyInfo.add("pid", lock.get("lock_pid"));
        keyInfo.add("lock_id", lock.get("lock_id"));
        o.add("key_info", keyInfo);
        return o;
    }
}
