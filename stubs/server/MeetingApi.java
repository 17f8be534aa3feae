/* Stand-in for the app's REST server (not served): meeting rooms: the filter options (seat counts,
   devices) and the room list filtered by space, seats (at least the option's value) and devices (all of
   the given ids), each room as its detail gives it for the date asked. A room's detail for the date
   asked: its opening marks (office_mark_size minutes each), the marks already past today and the bookings
   of that day; a booking (meeting_order_create) takes
   a free span inside the opening hours and makes an unpaid meeting order priced at hour_price yuan an hour
   (orders: MeetingOrderApi). A meeting's minutes: its recording and paragraphs, a paragraph's text
   saved. Data sits in State.meeting (seed "meeting"). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.Set;

public final class MeetingApi {
    private MeetingApi() {
    }

    public static void register(AppServer s) {
        State st = s.state;
        s.on("/api/meeting_office_option", r -> st.meeting.getAsJsonObject("options"));
        s.on("/api/meeting_office_list", r -> HomeApi.page(rooms(st, r.get("space_id"), r.get("seat_num"), r.get("device"), r.get("date")), r.get("page")));
        s.on("/api/meeting_office_detail", r -> detail(st, r.get("office_id"), r.get("date")));
        s.on("/api/meeting_order_create", r -> create(st, r.token(), r.get("office_id"), r.get("start_time"), r.get("end_time")));
        s.on("/api/meeting_ai_detail", r -> minutes(st, r.token(), r.get("meeting_id")));
        s.on("/api/meeting_ai_item_update", r -> {
            String member = st.sessions.get(r.token());
            st.user(r.token());
            for (java.util.Map.Entry<String, JsonElement> m : st.meeting.getAsJsonObject("minutes").entrySet()) {
                if (!m.getValue().getAsJsonObject().get("member_id").getAsString().equals(member)) continue;
                for (JsonElement e : m.getValue().getAsJsonObject().getAsJsonArray("detail_list")) {
                    if (e.getAsJsonObject().get("item_id").getAsString().equals(r.get("item_id"))) {
                        e.getAsJsonObject().addProperty("item", r.get("item") == null ? "" : r.get("item"));
                        return new JsonObject();
                    }
                }
            }
            throw new AppServer.Fail(404, "纪要不存在");
        });
    }

    /** The minutes of one of the user's meetings: its recording and its paragraphs with their start times. */
    static JsonObject minutes(State st, String token, String meetingId) {
        st.user(token);
        JsonElement m = meetingId == null ? null : st.meeting.getAsJsonObject("minutes").get(meetingId);
        if (m == null || !m.getAsJsonObject().get("member_id").getAsString().equals(st.sessions.get(token))) {
            throw new AppServer.Fail(404, "纪要不存在");
        }
        JsonObject o = m.getAsJsonObject().deepCopy();
        o.remove("member_id");
        return o;
    }

    static JsonObject room(State st, String officeId) {
        for (JsonElement e : st.meeting.getAsJsonArray("rooms")) {
            if (e.getAsJsonObject().get("office_id").getAsString().equals(officeId)) return e.getAsJsonObject();
        }
        throw new AppServer.Fail(404, "会议室不存在");
    }

    /** The room for one day: the marks past already (today only) and that day's bookings on the ruler. */
    static JsonObject detail(State st, String officeId, String date) {
        JsonObject room = room(st, officeId);
        LocalDate day = date == null || date.isEmpty() ? LocalDate.now(HomeApi.clock) : LocalDate.parse(date);
        int size = room.get("office_mark_size").getAsInt();
        JsonObject o = view(st, room);
        LocalDateTime now = LocalDateTime.now(HomeApi.clock);
        int current = 0;
        if (day.equals(now.toLocalDate())) current = (now.getHour() * 60 + now.getMinute() + size - 1) / size;
        o.addProperty("office_current_time_mark", current);
        o.addProperty("office_start_time", time(room.get("office_start_time_mark").getAsInt() * size));
        o.addProperty("office_end_time", time((room.get("office_start_time_mark").getAsInt() + room.get("office_time_length").getAsInt()) * size));
        JsonArray booked = new JsonArray();
        for (JsonObject order : MeetingOrderApi.holding(st, officeId, day.toString())) {
            JsonObject b = new JsonObject();
            b.add("start_time", order.get("order_start"));
            b.add("end_time", order.get("order_end"));
            b.add("start_time_mark", order.get("start_mark"));
            b.add("length", order.get("length"));
            b.add("total_hours", order.get("order_total_hours"));
            booked.add(b);
        }
        o.add("order_office_list", booked);
        return o;
    }

    /** Books [start, end) of one day: whole marks inside the opening hours, not past, free of other bookings. */
    static JsonObject create(State st, String token, String officeId, String start, String end) {
        st.user(token);
        JsonObject room = room(st, officeId);
        int size = room.get("office_mark_size").getAsInt();
        LocalDateTime from, to;
        try {
            from = LocalDateTime.parse(start, STAMP);
            to = LocalDateTime.parse(end, STAMP);
        } catch (RuntimeException e) {
            throw new AppServer.Fail(201, "请选择时间段");
        }
        int first = from.getHour() * 60 + from.getMinute();
        int last = to.getHour() * 60 + to.getMinute();
        int open = room.get("office_start_time_mark").getAsInt();
        int close = open + room.get("office_time_length").getAsInt();
        if (!from.toLocalDate().equals(to.toLocalDate()) || last <= first || first % size != 0 || last % size != 0
                || first / size < open || last / size > close) {
            throw new AppServer.Fail(201, "请选择开放时间内的时间段");
        }
        if (from.isBefore(LocalDateTime.now(HomeApi.clock))) throw new AppServer.Fail(201, "当前时间不能选择");
        int startMark = first / size, length = (last - first) / size;
        for (JsonObject o : MeetingOrderApi.holding(st, officeId, from.toLocalDate().toString())) {
            int s0 = o.get("start_mark").getAsInt(), e0 = s0 + o.get("length").getAsInt();
            if (startMark < e0 && s0 < startMark + length) throw new AppServer.Fail(201, "该时段已被预订");
        }
        return MeetingOrderApi.create(st, token, room, from, to, startMark, length);
    }

    static String time(int minutes) {
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The rooms that match every given filter (a null filter matches all), each as its detail gives it for the date. */
    static JsonArray rooms(State st, String spaceId, String seatNum, String device, String date) {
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
            out.add(detail(st, room.get("office_id").getAsString(), date));
        }
        return out;
    }

    static JsonObject view(State st, JsonObject room) {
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
