/* Stand-in for the app's REST server (not served): the older door stack. The QR code on a room's door
   names the room (/order/getScanLockInfo through NetUtils): the answer is the room's locks when the room is in
   the member's place, none when it is elsewhere; an unknown code is refused. Rooms are State.deling "rooms"
   (room id -> space and lock ids of State.doors).
   Also the Deling door cloud (a server that commands locks: plain), at /door/dl/: registering a user's doors
   (area = the place, gate = the lock, as the room's answer names them) issues their keys, kept per Deling user
   in "users"; a key can be cancelled; openings reported are kept in "open_log". It answers in the cloud's own
   envelope {returncode: "1" for success, returnmessage, body}. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class DelingApi {
    private DelingApi() {
    }

    public static void register(AppServer s) {
        State st = s.state;
        s.on("/api/order/getScanLockInfo", r -> {
            JsonObject user = st.user(r.token());
            JsonObject room = st.deling.getAsJsonObject("rooms").getAsJsonObject(String.valueOf(r.get("room_id")));
            if (room == null) throw new AppServer.Fail(4601, "无效的开门二维码");
            JsonArray list = new JsonArray();
            String space = room.get("space_id").getAsString();
            if (!user.has("space_id") || !space.equals(user.get("space_id").getAsString())) return list;
            for (JsonElement id : room.getAsJsonArray("locks")) {
                JsonObject lock = lock(st, space, id.getAsString());
                JsonObject o = new JsonObject();
                o.add("lock_id", lock.get("lock_id"));
                o.add("lock_pid", lock.get("lock_pid"));
                o.add("lock_alias", lock.get("lock_id"));
                o.add("lock_num", lock.get("lock_id"));
                o.add("lock_name", lock.get("room_name"));
                o.add("room_name", lock.get("room_name"));
                o.addProperty("space_tag", space);
                list.add(o);
            }
            return list;
        });
        s.on("/door/dl/mkRegister", r -> {
            JsonObject dlUser = dlUser(st, r.get("userId"));
            JsonArray keys = dlUser.getAsJsonArray("keys");
            for (JsonElement e : new JsonParser().parse(r.get("data")).getAsJsonArray()) {
                JsonObject door = e.getAsJsonObject();
                JsonObject lock = lock(st, str(door, "area"), str(door, "gate"));
                if (lock == null) return answer("0", "门禁不存在", null);
                JsonObject key = new JsonObject();
                key.add("pid", lock.get("lock_pid"));
                key.add("lock_id", lock.get("lock_id"));
                if (!keys.contains(key)) keys.add(key);
            }
            JsonObject body = new JsonObject();
            body.add("keys", keys);
            body.add("userid", dlUser.get("userid"));
            body.add("token", dlUser.get("token"));
            return answer("1", "注册成功", body);
        });
        s.on("/door/dl/mkCancelKey", r -> {
            JsonObject lock = lock(st, r.get("area"), r.get("gate"));
            if (lock == null) return answer("0", "门禁不存在", null);
            JsonArray keys = dlUser(st, r.get("userId")).getAsJsonArray("keys");
            for (int i = keys.size() - 1; i >= 0; i--)
                if (keys.get(i).getAsJsonObject().get("lock_id").equals(lock.get("lock_id"))) keys.remove(i);
            return answer("1", "取消成功", null);
        });
        s.on("/door/dl/mkDoorOpenNotify", r -> {
            JsonObject log = new JsonObject();
            for (String f : new String[]{"pid", "state", "msg", "opentime", "mode"}) log.addProperty(f, r.get(f));
            st.deling.getAsJsonArray("open_log").add(log);
            return answer("1", "成功", null);
        });
        s.on("/door/dl/mkDoorOpenList", r -> {
            for (JsonElement e : new JsonParser().parse(r.get("openlist")).getAsJsonArray())
                st.deling.getAsJsonArray("open_log").add(e);
            return answer("1", "成功", null);
        });
    }

    /** The lock with this id in the place's groups (State.doors), or null. */
    private static JsonObject lock(State st, String space, String lockId) {
        if (space == null || !st.doors.has(space)) return null;
        for (JsonElement g : st.doors.getAsJsonArray(space))
            for (JsonElement l : g.getAsJsonObject().getAsJsonArray("locks"))
                if (l.getAsJsonObject().get("lock_id").getAsString().equals(lockId)) return l.getAsJsonObject();
        return null;
    }

    /** The door cloud's user for the app's user id, made on first use with a number and a token. */
    private static JsonObject dlUser(State st, String userId) {
        JsonObject users = st.deling.getAsJsonObject("users");
        if (!users.has(userId)) {
            JsonObject u = new JsonObject();
            int n = users.size() + 1;
            u.addProperty("userid", n);
            u.addProperty("token", "dl-token-" + n);
            u.add("keys", new JsonArray());
            users.add(userId, u);
        }
        return users.getAsJsonObject(userId);
    }

    private static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : null;
    }

    private static AppServer.Bare answer(String code, String message, JsonObject body) {
        JsonObject o = new JsonObject();
        o.addProperty("returncode", code);
        o.addProperty("returnmessage", message);
        o.add("body", body);
        return new AppServer.Bare(o);
    }
}
