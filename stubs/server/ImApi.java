/* Stand-in for the app's REST server (not served): the messages tab's system notifications. Each user's
   notifications are in the user's "system_messages" (newest first); reading the list marks them read, so
   the user's "unread_notifications" (shown by /api/notification_index) drops to 0. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class ImApi {
    static void register(AppServer s) {
        State st = s.state;
        s.on("/api/system_message_list", r -> {
            JsonObject user = st.user(r.token());
            JsonArray all = user.has("system_messages") ? user.getAsJsonArray("system_messages") : new JsonArray();
            user.addProperty("unread_notifications", 0);
            return HomeApi.page(all, r.get("page"));
        });
    }
}
