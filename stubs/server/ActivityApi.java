/* Stand-in for the app's REST server (not served): the activities a member signed up for (my activities),
   each as the feed has it, from the member's live Know-Time orders (State.mt "orders", MtApi). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class ActivityApi {
    private ActivityApi() {
    }

    public static void register(AppServer s) {
        State st = s.state;
        s.on("/api/my_activity_list", r -> HomeApi.page(mine(st, r.token()), r.get("page")));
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
}
