/* Stand-in for the app's REST server (not served): meeting rooms (J40): the filter options (seat counts,
   devices) and the room list filtered by space, seats (at least the option's value) and devices (all of
   the given ids). Data sits in State.meeting (seed "meeting"). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

public final class MeetingApi {
    private MeetingApi() {
    }

    public static void register(AppServer s) {
        State st = s.state;
        s.on("/api/meeting_office_option", r -> st.meeting.getAsJsonObject("options"));
        s.on("/api/meeting_office_list", r -> HomeApi.page(rooms(st, r.get("space_id"), r.get("seat_num"), r.get("device")), r.get("page")));
    }

    /** The rooms that match every given filter (a null filter matches all), as the list shows them. */
    static JsonArray rooms(State st, String spaceId, String seatNum, String device) {
        Set<Integer> wanted = new HashSet<>();
        if (device != null && !device.isEmpty()) {
            for (String id : device.split(",")) wanted.add(Integer.parseInt(id.trim()));
        }
        int minSeats = seatNum == null || seatNum.isEmpty() ? 0 : Integer.parseInt(seatNum);
        JsonArray out = new JsonArray();
        for (JsonElement e : st.meeting.getAsJsonArray("rooms")) {
            JsonObject room = e.getAsJsonObject();
            if (spaceId != null && !spaceId.equals(room.get("space_id").getAsString())) continue;
            if (room.get("seat_number").getAsInt() < minSeats) continue;
            Set<Integer> has = new HashSet<>();
            for (JsonElement d : room.getAsJsonArray("devices")) has.add(d.getAsInt());
            if (!has.containsAll(wanted)) continue;
            out.add(view(st, room));
        }
        return out;
    }

    private static JsonObject view(State st, JsonObject room) {
        JsonObject o = room.deepCopy();
        JsonObject space = null;
        for (JsonElement e : st.home.getAsJsonArray("spaces")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(room.get("space_id").getAsString())) space = e.getAsJsonObject();
        }
        if (space != null) {
            o.add("office_space_name", space.get("name"));
            o.add("office_address", space.get("address"));
            o.add("longitude", space.get("longitude"));
            o.add("latitude", space.get("latitude"));
        }
        o.addProperty("seat_number_desc", room.get("seat_number").getAsInt() + "人");
        JsonArray devices = new JsonArray();
        for (JsonElement opt : st.meeting.getAsJsonObject("options").getAsJsonArray("device_option")) {
            if (room.getAsJsonArray("devices").contains(opt.getAsJsonObject().get("id"))) devices.add(opt);
        }
        o.add("device_list", devices);
        return o;
    }
}
