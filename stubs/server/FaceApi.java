/* Stand-in for the app's REST server (not served): face door access. A user's face photo is the
   file he uploads (user "face_photo", served from State.files; "isFace" set to 1); the face page reads
   it with his nickname, portrait, member status and the doors of his place (State.doors), which open
   by face once a photo is stored. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class FaceApi {
    private FaceApi() {
    }

    public static void register(AppServer s) {
        State st = s.state;
        s.on("/api/get_face_auth_info", r -> {
            JsonObject u = st.user(r.token());
            JsonObject o = new JsonObject();
            o.add("nick_name", u.get("nickname"));
            o.add("portrait", u.get("portrait"));
            o.addProperty("face_photo", u.has("face_photo") ? u.get("face_photo").getAsString() : "");
            o.add("member_status", u.get("member_status"));
            o.add("lock_list", locks(st, u));
            return o;
        });
        s.on("/api/update_face_photo", r -> {
            JsonObject u = st.user(r.token());
            byte[] image = AccountApi.filePart(r);
            if (image == null || image.length == 0) {
                throw new AppServer.Fail(4017, "请上传人脸照片");
            }
            String path = "/files/face_" + st.sessions.get(r.token()) + "_" + (st.files.size() + 1) + ".jpg";
            st.files.put(path, image);
            u.addProperty("face_photo", s.baseUrl() + path);
            u.addProperty("isFace", 1);
            return null;
        });
    }

    /** The doors of the user's place (UserAuthLocksEntity fields). */
    private static JsonArray locks(State st, JsonObject u) {
        String space = u.has("space_id") ? u.get("space_id").getAsString() : "";
        JsonArray list = new JsonArray();
        if (st.doors.has(space)) {
            for (JsonElement g : st.doors.getAsJsonArray(space)) {
                for (JsonElement l : g.getAsJsonObject().getAsJsonArray("locks")) {
                    JsonObject lock = new JsonObject();
                    lock.add("lock_id", l.getAsJsonObject().get("lock_id"));
                    lock.add("lock_pid", l.getAsJsonObject().get("lock_pid"));
                    lock.add("room_name", l.getAsJsonObject().get("room_name"));
                    list.add(lock);
                }
            }
        }
        return list;
    }
}
