/* Stand-in for the assistant's (Alice's) service (not served): the questions she offers (api/alice/questions), her reply
   to a question (api/alice/reply: the question is matched against the seeded FAQ by its keywords; the best match
   answers, none matching gives her "don't know" reply; an empty question is refused) and the chat report sent when
   a talk ends (api/alice/chat: kept). The service answers in its own envelope, ResponseModel
   ({IsSuccess, Message, ErrorCode, Result} for replies, {success, result} for the rest), not the app's
   {code, message, data}. Data in State.alice (seed "alice"): faq, asked (with the asker's UserId), chats, next_session. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

public final class AliceApi {
    private AliceApi() {
    }

    public static void register(AppServer s) {
        State st = s.state;
        s.on("/api/alice/questions", r -> new AppServer.Bare(questions(st)));
        s.on("/api/alice/reply", r -> new AppServer.Bare(reply(st, body(r))));
        s.on("/api/alice/chat", r -> new AppServer.Bare(chat(st, body(r))));
    }

    private static JsonObject body(AppServer.Req r) {
        String text = new String(r.body, StandardCharsets.UTF_8);
        return text.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    static JsonObject questions(State st) {
        JsonArray list = new JsonArray();
        for (JsonElement e : st.alice.getAsJsonArray("faq")) {
            JsonObject q = new JsonObject();
            q.add("id", e.getAsJsonObject().get("id"));
            q.add("question", e.getAsJsonObject().get("question"));
            list.add(q);
        }
        JsonObject result = new JsonObject();
        result.add("questions", list);
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        out.add("result", result);
        return out;
    }

    /** The FAQ entry the question matches best: the asked question itself, else most keywords found in it; null if none. */
    private static JsonObject match(State st, String question) {
        JsonObject best = null;
        int bestScore = 0;
        for (JsonElement e : st.alice.getAsJsonArray("faq")) {
            JsonObject faq = e.getAsJsonObject();
            int score = faq.get("question").getAsString().equals(question) ? Integer.MAX_VALUE : 0;
            for (JsonElement k : faq.getAsJsonArray("keywords")) {
                if (score < Integer.MAX_VALUE && question.contains(k.getAsString())) score++;
            }
            if (score > bestScore) {
                best = faq;
                bestScore = score;
            }
        }
        return best;
    }

    static JsonObject reply(State st, JsonObject req) {
        String question = text(req, "Message");
        JsonObject out = new JsonObject();
        if (question.isEmpty()) {
            out.addProperty("IsSuccess", false);
            out.addProperty("Message", "请输入您的问题");
            out.addProperty("ErrorCode", 4000);
            return out;
        }
        String session = text(req, "SessionId");
        if (session.isEmpty()) {
            int next = st.alice.get("next_session").getAsInt();
            st.alice.addProperty("next_session", next + 1);
            session = "alice-" + next;
        }
        JsonObject faq = match(st, question);
        JsonObject result = new JsonObject();
        result.addProperty("Say", faq != null ? faq.get("answer").getAsString() : st.alice.get("unknown").getAsString());
        result.addProperty("SessionId", session);
        result.addProperty("Orgin", faq != null ? faq.get("question").getAsString() : question);
        result.addProperty("IsFailure", faq == null);
        result.addProperty("FunctionType", faq != null && faq.has("function") ? faq.get("function").getAsString() : "");
        JsonObject asked = new JsonObject();
        asked.addProperty("session", session);
        asked.addProperty("user", text(req, "UserId"));
        asked.addProperty("question", question);
        asked.addProperty("answer", result.get("Say").getAsString());
        st.alice.getAsJsonArray("asked").add(asked);
        out.addProperty("IsSuccess", true);
        out.addProperty("Message", "");
        out.addProperty("ErrorCode", 0);
        out.add("Result", result);
        return out;
    }

    static JsonObject chat(State st, JsonObject report) {
        st.alice.getAsJsonArray("chats").add(report);
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        return out;
    }
}
