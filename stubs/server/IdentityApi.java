/* Stand-in for the app's REST server (not served): identity and teams (issue 10). The real-name check takes the
   name and ID number the app's ID-card scan read; it accepts an 18-character number whose check digit is right
   (GB 11643) and that no other member has used, and marks the member real-named (namestate 1). The numbers in
   use sit in the seed's "identity.idcards" (number -> user id). */
package server;

import com.google.gson.JsonObject;

public final class IdentityApi {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    private IdentityApi() {
    }

    public static void register(AppServer s) {
        State st = s.state;
        s.on("/api/real_name_verify", r -> {
            JsonObject u = st.user(r.token());
            String me = st.sessions.get(r.token());
            String name = r.get("name") == null ? "" : r.get("name").trim();
            String number = r.get("idcard_number") == null ? "" : r.get("idcard_number").trim().toUpperCase();
            if (u.has("namestate") && u.get("namestate").getAsInt() == 1) throw new AppServer.Fail(4301, "您已完成实名认证");
            if (name.isEmpty() || !validNumber(number)) throw new AppServer.Fail(4302, "身份证信息校验未通过");
            JsonObject idcards = st.identity.getAsJsonObject("idcards");
            if (idcards.has(number) && !idcards.get(number).getAsString().equals(me)) {
                throw new AppServer.Fail(4303, "该身份证已被其他账号认证");
            }
            idcards.addProperty(number, me);
            u.addProperty("namestate", 1);
            u.addProperty("real_name", name);
            JsonObject o = new JsonObject();
            o.addProperty("namestate", 1);
            return o;
        });
    }

    /** 17 digits and the check digit they give. */
    static boolean validNumber(String n) {
        if (n.length() != 18) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            char c = n.charAt(i);
            if (c < '0' || c > '9') return false;
            sum += (c - '0') * WEIGHTS[i];
        }
        return "10X98765432".charAt(sum % 11) == n.charAt(17);
    }
}
