/* Stand-in for the app's REST server (not served): the account endpoints. A code is "sent" to a phone
   (kept in State.codes) and only that code, with the request_id it was sent under, logs that phone in
   or lets it reset its password; a new phone registers (an id nothing in the state uses yet, its own rice
   account with 0.00 rice); passwords are checked and reset; a logged-in
   user checks the code sent to their own phone; logout ends the token. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class AccountApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    public static void register(AppServer s) {
        State st = s.state;
        s.on("/api/send_verify_code", r -> {
            String phone = phone(r);
            st.codes.put(phone, String.format("%06d", RANDOM.nextInt(1000000)));
            st.codeRequests.put(phone, r.get("request_id"));
            return null;
        });
        s.on("/api/check_verify_code", r -> {
            String phone = phone(r);
            checkCode(st, phone, r);
            st.verified.add(phone);
            return null;
        });
        s.on("/api/user_login_and_register", r -> {
            String phone = phone(r);
            checkCode(st, phone, r);
            String id = userIdByPhone(st, phone);
            if (id == null) {
                id = newUser(st, phone);
            }
            return login(st, id, phone);
        });
        s.on("/api/wechat_login", r -> {
            String id = st.wechatBindings.get(openid(st, r));
            if (id == null || !st.users.containsKey(id)) {
                throw new AppServer.Fail(4009, "该微信未绑定账号，请先用手机号登录后绑定微信");
            }
            String phone = st.users.get(id).get("tel").getAsString();
            return login(st, id, phone);
        });
        s.on("/api/update_member_info", r -> {
            JsonObject u = st.user(r.token());
            String nickname = r.get("nick_name");
            if (nickname != null && (nickname.trim().isEmpty() || nickname.length() > 16)) {
                throw new AppServer.Fail(4017, "昵称须为1-16个字");
            }
            String email = r.get("email");
            if (email != null && !email.matches("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")) {
                throw new AppServer.Fail(4011, "邮箱格式不正确");
            }
            String sign = r.get("person_sign");
            if (sign != null && sign.length() > 50) {
                throw new AppServer.Fail(4012, "个人签名过长");
            }
            String gender = r.get("gender");
            if (gender != null && !gender.matches("[012]")) {
                throw new AppServer.Fail(4013, "性别不正确");
            }
            if (nickname != null) u.addProperty("nickname", nickname);
            if (email != null) u.addProperty("email", email);
            if (sign != null) u.addProperty("person_sign", sign);
            if (gender != null) u.addProperty("gender", gender);
            CircleApi.personality(u, r);
            return null;
        });
        s.on("/api/update_member_portrait", r -> {
            JsonObject u = st.user(r.token());
            byte[] image = filePart(r);
            if (image == null || image.length == 0) {
                throw new AppServer.Fail(4016, "请选择头像图片");
            }
            String path = "/files/portrait_" + st.sessions.get(r.token()) + "_" + (st.files.size() + 1) + ".jpg";
            st.files.put(path, image);
            u.addProperty("portrait", s.baseUrl() + path);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("portrait", s.baseUrl() + path);
            return m;
        });
        s.on("/api/wechat_bind_user_center", r -> {
            JsonObject u = st.user(r.token());
            String openid = openid(st, r);
            String bound = st.wechatBindings.get(openid);
            if (bound != null && !bound.equals(st.sessions.get(r.token()))) {
                throw new AppServer.Fail(4014, "该微信已绑定其他账号");
            }
            st.wechatBindings.values().removeIf(id -> id.equals(st.sessions.get(r.token())));
            st.wechatBindings.put(openid, st.sessions.get(r.token()));
            u.addProperty("weichat_bind_status", 1);
            return null;
        });
        s.on("/api/wechat_un_bind", r -> {
            JsonObject u = st.user(r.token());
            if (!st.wechatBindings.values().removeIf(id -> id.equals(st.sessions.get(r.token())))) {
                throw new AppServer.Fail(4015, "未绑定微信");
            }
            u.addProperty("weichat_bind_status", 0);
            return null;
        });
        s.on("/api/check_code", r -> {
            String phone = st.user(r.token()).get("tel").getAsString();
            String code = st.codes.get(phone);
            if (code == null || !code.equals(r.get("code"))) {
                throw new AppServer.Fail(4002, "验证码错误");
            }
            st.codes.remove(phone);
            st.codeRequests.remove(phone);
            st.verified.add(phone);
            return null;
        });
        s.on("/api/logout", r -> {
            st.user(r.token());
            st.sessions.remove(r.token());
            return null;
        });
        s.on("/api/user_password_login", r -> {
            String phone = phone(r);
            String id = userIdByPhone(st, phone);
            String password = st.passwords.get(phone);
            if (id == null || password == null || !password.equals(r.get("password"))) {
                throw new AppServer.Fail(4003, "手机号或密码错误");
            }
            return login(st, id, phone);
        });
        s.on("/api/user_reset_password", r -> {
            String phone = phone(r);
            String password = r.get("password");
            String tokenId = r.token() == null ? null : st.sessions.get(r.token());
            boolean own = tokenId != null && tokenId.equals(userIdByPhone(st, phone));
            if (!own && !st.verified.contains(phone)) {
                throw new AppServer.Fail(4004, "请先验证手机号");
            }
            if (password == null || password.length() < 6 || password.length() > 16) {
                throw new AppServer.Fail(4005, "密码须为6-16位");
            }
            if (!password.equals(r.get("once_password"))) {
                throw new AppServer.Fail(4006, "两次输入的密码不一致");
            }
            if (userIdByPhone(st, phone) == null) {
                throw new AppServer.Fail(4007, "该手机号未注册");
            }
            st.verified.remove(phone);
            st.passwords.put(phone, password);
            return null;
        });
    }

    /** The content of the first file part of a multipart body, or null. */
    static byte[] filePart(AppServer.Req r) {
        String type = r.header("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) {
            return null;
        }
        byte[] body = r.body;
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(b + 9).replace("\"", "");
        int part = text.indexOf("filename=");
        int start = part < 0 ? -1 : text.indexOf("\r\n\r\n", part);
        int end = start < 0 ? -1 : text.indexOf("\r\n" + boundary, start + 4);
        return end < 0 ? null : Arrays.copyOfRange(body, start + 4, end);
    }

    /** The openid of a WeChat auth code; a code is good for one exchange. */
    static String openid(State st, AppServer.Req r) {
        String openid = r.get("code") == null ? null : st.wechatCodes.remove(r.get("code"));
        if (openid == null) {
            throw new AppServer.Fail(4008, "微信授权失败");
        }
        return openid;
    }

    private static String phone(AppServer.Req r) {
        String phone = r.get("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new AppServer.Fail(4000, "手机号格式不正确");
        }
        return phone;
    }

    /** The code must be the one last sent to this phone, under the same request_id; it is used up. */
    private static void checkCode(State st, String phone, AppServer.Req r) {
        String code = st.codes.get(phone);
        if (code == null || !code.equals(r.get("code"))
                || !String.valueOf(st.codeRequests.get(phone)).equals(r.get("request_id"))) {
            throw new AppServer.Fail(4002, "验证码错误");
        }
        st.codes.remove(phone);
        st.codeRequests.remove(phone);
    }

    static String userIdByPhone(State st, String phone) {
        for (Map.Entry<String, JsonObject> e : st.users.entrySet()) {
            if (phone.equals(e.getValue().get("tel").getAsString())) {
                return e.getKey();
            }
        }
        return null;
    }

    /** An id that nothing in the state uses yet: no user, team member or leader, identity record, Know-Time or circle member. */
    private static String freeId(State st) {
        java.util.Set<String> used = new java.util.HashSet<>(st.users.keySet());
        for (JsonElement t : st.home.getAsJsonArray("teams")) {
            for (JsonElement m : t.getAsJsonObject().getAsJsonArray("member_ids")) used.add(m.getAsString());
            used.add(t.getAsJsonObject().get("leader_id").getAsString());
        }
        used.addAll(st.identity.getAsJsonObject("people").keySet());
        for (Map.Entry<String, JsonElement> e : st.identity.getAsJsonObject("idcards").entrySet()) used.add(e.getValue().getAsString());
        used.addAll(st.kt.getAsJsonObject("members").keySet());
        used.addAll(st.circle.getAsJsonObject("members").keySet());
        for (JsonElement j : st.circle.getAsJsonArray("joined")) used.add(j.getAsString());
        int id = 1;
        while (used.contains(String.valueOf(id))) id++;
        return String.valueOf(id);
    }

    /** A new user with its own rice account (0.00 rice at the seeded member's rice rate). */
    private static String newUser(State st, String phone) {
        String id = freeId(st);
        JsonObject u = new JsonObject();
        u.addProperty("tel", phone);
        u.addProperty("nickname", phone.substring(0, 3) + "****" + phone.substring(7));
        u.addProperty("name", "");
        u.addProperty("gender", "0");
        u.addProperty("email", "");
        u.addProperty("status", "1");
        u.addProperty("portrait", "");
        u.addProperty("member_status", 0);
        u.addProperty("namestate", 0);
        u.addProperty("has_team", 0);
        u.addProperty("has_team_apply", 0);
        u.add("user_modules", new JsonArray());
        JsonObject im = new JsonObject();
        im.addProperty("result", 1);
        im.addProperty("accid", "lan" + phone);
        im.addProperty("token", java.util.UUID.randomUUID().toString());
        u.add("im", im);
        JsonObject account = new JsonObject();
        account.addProperty("member_account_id", "m" + id);
        account.addProperty("member_account_balance", "0.00");
        account.addProperty("member_coupon_count", "0");
        u.add("member_account", account);
        u.addProperty("rice_rate", 10);
        st.users.put(id, u);
        return id;
    }

    /** A new session: LoginModel fields (token, phone, is_password_set). */
    private static Map<String, Object> login(State st, String id, String phone) {
        String token = "tok-" + UUID.randomUUID();
        st.sessions.put(token, id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", token);
        m.put("phone", phone);
        m.put("is_password_set", st.passwords.containsKey(phone) ? 1 : 0);
        return m;
    }
}
