/* Stand-in for the app's REST server (not served): cloud print. A user scans a printer's QR code
   (brocade_scan_login: the code must name a known printer; the user is then signed in at it), lists the
   print jobs sent from their account to that printer that wait there (get_brocade_job_list), and turns the chosen
   jobs into one print order (create_brocade_order: the jobs leave the waiting list, the order's price is the
   sum of their rice costs). Data in State.print (seed "print"): printers, their places (space and address) by
   printer name, jobs per user id, logins, orders. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

public final class PrintApi {
    private PrintApi() {
    }

    public static void register(AppServer s) {
        State st = s.state;
        s.on("/api/brocade_scan_login", r -> scanLogin(st, r.token(), r.get("qr_code_param")));
        s.on("/api/get_brocade_job_list", r -> jobList(st, r.token(), r.get("page"), r.get("qr_code_param")));
        s.on("/api/create_brocade_order", r -> createOrder(st, r.token(), r.get("job_ids"), r.get("qr_code_param")));
    }

    /** The user's id, signed in at the printer this code names; Fail when the code names no printer. */
    private static String userAt(State st, String token, String qr, boolean login) {
        String userId = userId(st, token);
        if (qr == null || !st.print.getAsJsonArray("printers").contains(new com.google.gson.JsonPrimitive(qr))) {
            throw new AppServer.Fail(201, "无效的打印机二维码");
        }
        JsonObject logins = st.print.getAsJsonObject("logins");
        if (login) {
            logins.addProperty(userId, qr);
        } else if (!logins.has(userId) || !qr.equals(logins.get(userId).getAsString())) {
            throw new AppServer.Fail(201, "请先扫描打印机二维码");
        }
        return userId;
    }

    private static String userId(State st, String token) {
        st.user(token);
        return st.sessions.get(token);
    }

    static Object scanLogin(State st, String token, String qr) {
        userAt(st, token, qr, true);
        return null;
    }

    /** The user's waiting jobs (job_status "0"), a page at a time, under job_list.job. */
    static JsonObject jobList(State st, String token, String page, String qr) {
        JsonArray waiting = new JsonArray();
        for (JsonElement e : jobs(st, userAt(st, token, qr, false))) {
            if ("0".equals(e.getAsJsonObject().get("job_status").getAsString()) && at(e.getAsJsonObject(), qr)) waiting.add(e);
        }
        JsonObject p = HomeApi.page(waiting, page);
        JsonObject jobList = new JsonObject();
        jobList.add("job", p.get("list"));
        JsonObject o = new JsonObject();
        o.add("has_more", p.get("has_more"));
        o.add("job_list", jobList);
        return o;
    }

    static JsonObject createOrder(State st, String token, String jobIds, String qr) {
        String userId = userAt(st, token, qr, false);
        List<String> ids = Arrays.asList(jobIds == null ? new String[0] : jobIds.split(","));
        JsonArray chosen = new JsonArray();
        BigDecimal rice = BigDecimal.ZERO;
        for (JsonElement e : jobs(st, userId)) {
            JsonObject job = e.getAsJsonObject();
            if (ids.contains(job.get("job_id").getAsString()) && "0".equals(job.get("job_status").getAsString()) && at(job, qr)) {
                chosen.add(job);
                rice = rice.add(new BigDecimal(job.get("total_cost_rice").getAsString()));
            }
        }
        if (chosen.size() == 0 || chosen.size() != ids.size()) throw new AppServer.Fail(201, "请选择待打印的文件");
        JsonArray orders = st.print.getAsJsonArray("orders");
        JsonObject order = new JsonObject();
        order.addProperty("order_id", String.valueOf(orders.size() + 1));
        order.addProperty("order_code", "P" + (100000 + orders.size() + 1));
        order.addProperty("member_id", userId);
        order.addProperty("job_ids", String.join(",", ids));
        order.addProperty("total_cost_rice", rice.toPlainString());
        order.addProperty("status", "unpaid");
        order.addProperty("created_at", java.time.LocalDateTime.now(HomeApi.clock).format(MeetingApi.STAMP));
        orders.add(order);
        for (JsonElement e : chosen) e.getAsJsonObject().addProperty("job_status", "1");
        JsonObject o = new JsonObject();
        o.add("order_id", order.get("order_id"));
        o.add("order_code", order.get("order_code"));
        return o;
    }

    /** Whether the job was sent to the printer this QR code names (its "printer" parameter, among any others). */
    private static boolean at(JsonObject job, String qr) {
        return Arrays.asList(qr.substring(qr.indexOf('?') + 1).split("&")).contains("printer=" + job.get("radar_name").getAsString());
    }

    private static JsonArray jobs(State st, String userId) {
        JsonObject all = st.print.getAsJsonObject("jobs");
        return all.has(userId) ? all.getAsJsonArray(userId) : new JsonArray();
    }
}
