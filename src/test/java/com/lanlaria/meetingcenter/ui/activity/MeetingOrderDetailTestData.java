/*
 * Appends a meeting order to the server state's order list in the shape a booking leaves it, with
 * member 1, office 101 and tomorrow's date, and returns the given code. Only the code, times,
 * price and status vary; status 2 also fills pay_way with rice.
 */
package com.lanlaria.meetingcenter.ui.activity;

import com.google.gson.JsonObject;

import java.time.LocalDate;

import server.AppServer;

/** Meeting orders of the seeded member for tomorrow in Harbour Room A, as a booking (and payment) leaves them. */
public final class MeetingOrderDetailTestData {
    private MeetingOrderDetailTestData() {
    }

    public static String book(AppServer server, String code, String start, String end, String price, int status) {
        JsonObject o = new JsonObject();
        // The id is the code without its first letter: M100001 gives 100001.
        o.addProperty("order_id", code.substring(1));
        o.addProperty("order_code", code);
        o.addProperty("member_id", "1");
        o.addProperty("office_id", "101");
        o.addProperty("order_date", LocalDate.now().plusDays(1).toString());
        o.addProperty("order_start", start);
        o.addProperty("order_end", end);
        o.addProperty("start_mark", 20);
        o.addProperty("length", 4);
        o.addProperty("order_total_hours", "2小时");
        o.addProperty("order_total_price", price);
        o.addProperty("status", status);
        o.addProperty("pay_way", status == 2 ? "米粒" : "");
        o.addProperty("order_create", LocalDate.now() + " 09:00:00");
        server.state.meeting.getAsJsonArray("orders").add(o);
        return code;
    }
}
