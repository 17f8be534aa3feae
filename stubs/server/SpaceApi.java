/* Stand-in for the app's REST server (not served): spaces to visit (J49), visitors with their door rights (J51)
   and the more-apps page (J52). Seed "spaces": the spaces with their pages; "visitors": visitor id -> the visitor,
   the member he visits (host) and the door rights granted (lock ids of the host's place); "more_apps": the groups
   of apps. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class SpaceApi {
    private SpaceApi() {
    }

    public static void register(AppServer s) {
        State st = s.state;
        s.on("/api/get_space_list", r -> HomeApi.page(st.spaces.getAsJsonArray("list"), r.get("page")));
    }
}
