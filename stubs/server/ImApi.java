/* Stand-in for the app's REST server (not served): the messages tab's system notifications. Each user's
   notifications are in the user's "system_messages" (newest first); reading the list marks them read, so
   the user's "unread_notifications" (shown by /api/notification_index) drops to 0. The community managers
   (community_contacts) are those of the user's space (home.spaces[].community); a space without them
   answers an empty list. */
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
        s.on("/api/community_contacts", r -> {
            String space = st.user(r.token()).get("space_id").getAsString();
            JsonObject o = new JsonObject();
            for (com.google.gson.JsonElement e : st.home.getAsJsonArray("spaces")) {
                JsonObject c = e.getAsJsonObject().getAsJsonObject("community");
                if (space.equals(e.getAsJsonObject().get("id").getAsString()) && c != null) {
                    for (String k : new String[]{"community_default_img", "service_time", "service_info"}) o.add(k, c.get(k));
                    o.add("list", c.get("managers"));
                    return o;
                }
            }
            for (String k : new String[]{"community_default_img", "service_time", "service_info"}) o.addProperty(k, "");
            o.add("list", new JsonArray());
            return o;
        });
    }
}
