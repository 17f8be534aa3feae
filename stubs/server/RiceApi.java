/* Stand-in for the app's REST server (not served): rice accounts. The rice log of an account (get_rice_log):
   a member's log sits in the user's "member_account" (rice_log, newest first); a team's account, balance
   and log in State.rice (seed "rice": team_accounts, each naming its team). PayApi's rice payments and
   refunds write to the log of the account they use through logged(). A member of a team sees the team's
   account in the user info, and its id, code and name (team_team_id, team_code, team_name: worked out from
   the team's members, so a removed member has none). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public final class RiceApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private RiceApi() {
    }

    public static void register(AppServer s) {
        State st = s.state;
        s.on("/api/get_rice_log", r -> riceLog(account(st, st.user(r.token()), r.get("account_id")), r.get("page")));
    }

    /** The user as get_user_info answers: with the team and its account when the user is in a team. */
    static JsonObject userInfo(State st, String token) {
        JsonObject o = MineApi.userInfo(st, st.user(token)).deepCopy();
        KtApi.flags(st, st.sessions.get(token), o);
        teamFields(st, st.sessions.get(token), o);
        JsonObject team = teamAccount(st, st.sessions.get(token));
        if (team == null) return o;
        JsonObject a = new JsonObject();
        for (String k : new String[]{"team_account_id", "team_account_balance"}) a.add(k, team.get(k));
        a.addProperty("team_coupon_count", String.valueOf(MineApi.unused(st, team.get("team_account_id").getAsString())));
        o.add("team_account", a);
        return o;
    }

    /** The team fields of a member in a team (team_team_id, team_name, team_code; the leader's team_apply_count). */
    static void teamFields(State st, String memberId, JsonObject o) {
        for (JsonElement e : st.home.getAsJsonArray("teams")) {
            JsonObject t = e.getAsJsonObject(), x = IdentityApi.extra(st, t);
            if (!IdentityApi.members(t).contains(new JsonPrimitive(memberId))) continue;
            o.add("team_team_id", t.get("team_id"));
            o.add("team_name", t.get("name"));
            o.addProperty("team_code", x.has("code") ? x.get("code").getAsString() : "");
            if (t.has("leader_id") && t.get("leader_id").getAsString().equals(memberId)) o.addProperty("team_apply_count", TeamApi.waiting(st, t));
        }
    }

    /** The account of the team the member is in, or null. */
    static JsonObject teamAccount(State st, String memberId) {
        for (JsonElement t : st.home.getAsJsonArray("teams")) {
            JsonObject team = t.getAsJsonObject();
            if (!team.getAsJsonArray("member_ids").contains(new JsonPrimitive(memberId))) continue;
            JsonObject a = accountOf(st, team.get("team_id").getAsString());
            if (a != null) return a;
        }
        return null;
    }

    /** The account of the team with this id, or null. */
    static JsonObject accountOf(State st, String teamId) {
        for (JsonElement a : st.rice.getAsJsonArray("team_accounts")) {
            if (a.getAsJsonObject().get("team_id").getAsString().equals(teamId)) return a.getAsJsonObject();
        }
        return null;
    }

    /** The account asked for: the user's own member account or the account of the user's team. */
    static JsonObject account(State st, JsonObject user, String accountId) {
        JsonObject member = user.getAsJsonObject("member_account");
        if (member != null && member.get("member_account_id").getAsString().equals(accountId)) return member;
        String memberId = null;
        for (java.util.Map.Entry<String, JsonObject> e : st.users.entrySet()) if (e.getValue() == user) memberId = e.getKey();
        JsonObject team = teamAccount(st, memberId);
        if (team != null && team.get("team_account_id").getAsString().equals(accountId)) return team;
        throw new AppServer.Fail(403, "无权查看该账户");
    }

    /** The id of the account asked for, when it is the user's own or the user's team's (coupons, MineApi). */
    static String accountId(State st, JsonObject user, String accountId) {
        account(st, user, accountId);
        return accountId;
    }

    private static JsonArray logOf(JsonObject account) {
        if (!account.has("rice_log")) account.add("rice_log", new JsonArray());
        return account.getAsJsonArray("rice_log");
    }

    /** The balance and one page of the log. */
    static JsonObject riceLog(JsonObject account, String page) {
        JsonObject o = new JsonObject();
        String balance = account.has("member_account_balance") ? account.get("member_account_balance").getAsString()
                : account.get("team_account_balance").getAsString();
        o.addProperty("balance", new BigDecimal(balance).intValue());
        o.add("rice_log_list", HomeApi.page(logOf(account), page));
        return o;
    }

    /** Records rice paid from an account (a member's or a team's) at the head of its log; a negative amount is rice put back. */
    public static void logged(JsonObject account, BigDecimal rice, String remark) {
        JsonObject e = new JsonObject();
        e.addProperty("rice_num", (rice.signum() < 0 ? "+" : "-") + rice.abs().stripTrailingZeros().toPlainString());
        e.addProperty("created_at", LocalDateTime.now(HomeApi.clock).format(TIME));
        e.addProperty("remark", remark);
        e.addProperty("type", rice.signum() < 0 ? "1" : "2");
        JsonArray log = logOf(account), head = new JsonArray();
        head.add(e);
        head.addAll(log);
        account.add("rice_log", head);
    }
}
