/* Stand-in for the app's REST server (not served): the activities a member signed up for (my activities),
   each as the feed has it, from the member's live Know-Time orders (State.mt "orders", MtApi); one activity's
   detail for its share poster, with a QR code of its share link (a PNG made here, served from State.files; the
   older feed's rows, HomeApi's activity_list, carry theirs too);
   the older feed's sign-up and its cancel (an enrolment is a live Know-Time order, so the feed, the count and
   my activities follow it; signing up twice is refused by MtApi.enrol; the rice paid goes back when it ends). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

public final class ActivityApi {
    private ActivityApi() {
    }

    public static void register(AppServer s) {
        State st = s.state;
        s.on("/api/my_activity_list", r -> HomeApi.page(mine(st, r.token()), r.get("page")));
        s.on("/api/kt_member_user_activity_privilege_detail", r -> withQr(s, MtApi.detail(st, r.token(), r.get("activity_id"))));
        s.on("/api/activity_register", r -> {
            JsonObject u = st.user(r.token());
            return MtApi.enrol(st, r.token(), r.get("activity_id"), u.get("name").getAsString(), u.get("tel").getAsString(), "", "", "");
        });
        s.on("/api/activity_register_cancel", r -> cancelRegister(st, r.token(), r.get("activity_id")));
    }

    /** Ends the member's enrolment in the activity (its live order is cancelled; rice paid for it goes back to the
        account it came from, PayApi.refund); with none to end, refused. */
    static JsonObject cancelRegister(State st, String token, String activityId) {
        JsonObject user = st.user(token);
        JsonObject o = MtApi.liveOrder(st, st.sessions.get(token), activityId);
        if (o == null) throw new AppServer.Fail(400, "您未报名该活动");
        if (o.get("status").getAsInt() == MtApi.PAID && o.has("pay_rice")) PayApi.refund(st, user, o, "活动报名退款");
        o.addProperty("status", MtApi.CANCELLED);
        JsonObject r = new JsonObject();
        r.addProperty("activity_id", activityId);
        r.add("order_code", o.get("order_code"));
        return r;
    }

    /** The feed's activities the member holds a live (not cancelled) order for. */
    static JsonArray mine(State st, String token) {
        st.user(token);
        String member = st.sessions.get(token);
        JsonArray list = new JsonArray();
        for (JsonElement e : MtApi.feed(st, token)) {
            if (MtApi.liveOrder(st, member, e.getAsJsonObject().get("id").getAsString()) != null) list.add(e);
        }
        return list;
    }

    /** The activity (detail or feed row) with qr_code: the URL of a QR code of its share link (made here, served from State.files). */
    static JsonObject withQr(AppServer s, JsonObject a) {
        String path = "/qr/activity_" + a.get("id").getAsString() + ".png";
        s.state.files.put(path, qr(a.get("share_url").getAsString()));
        a.addProperty("qr_code", s.baseUrl() + path);
        return a;
    }

    /** A PNG of the QR code for the text. */
    static byte[] qr(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 160, 160);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new AppServer.Fail(500, "二维码生成失败");
        }
    }
}
