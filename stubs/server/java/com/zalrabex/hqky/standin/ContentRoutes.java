// Stand-in server routes: the home tab's products and videos, and each user's messages.
package com.zalrabex.hqky.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Products, videos and messages come from content.json. Messages belong to a user ("userId") and
 * fall into four groups by "type"; set_read marks a group of the caller's messages read.
 */
class ContentRoutes implements StandInServer.Routes {

    @Override
    public void register(StandInServer s) {
        s.route("GET", "content_product", r -> {
            JsonArray result = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("type").getAsString().equals(r.param("type"))) {
                    JsonObject item = new JsonObject();
                    item.add("pic", p.get("pic"));
                    item.add("smallPic", p.get("smallPic"));
                    result.add(item);
                }
            }
            return result;
        });
        s.route("GET", "content_video", r -> s.data.getAsJsonArray("videos"));
        s.route("GET", "message", r -> {
            String uid = r.user().get("id").getAsString();
            JsonArray result = new JsonArray();
            for (int type = 1; type <= 4; type++) {
                List<JsonObject> mine = mine(s, uid, type);
                // Newest first: the app shows a group's first message as its latest.
                mine.sort(Comparator.comparing((JsonObject m) -> m.get("createTime").getAsString()).reversed());
                JsonArray messages = new JsonArray();
                int noRead = 0;
                for (JsonObject m : mine) {
                    JsonObject item = new JsonObject();
                    item.add("content", m.get("content"));
                    item.add("createTime", m.get("createTime"));
                    item.add("type", m.get("type"));
                    messages.add(item);
                    noRead += m.get("read").getAsBoolean() ? 0 : 1;
                }
                JsonObject group = new JsonObject();
                group.addProperty("type", type);
                group.addProperty("noRead", noRead);
                group.add("messages", messages);
                result.add(group);
            }
            return result;
        });
        s.route("POST", "message/set_read", r -> {
            for (JsonObject m : mine(s, r.user().get("id").getAsString(), r.intParam("type", 0))) {
                m.addProperty("read", true);
            }
            return null;
        });
    }

    /** The user's messages of one group. */
    private static List<JsonObject> mine(StandInServer s, String uid, int type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("userId").getAsString().equals(uid) && m.get("type").getAsInt() == type) {
                list.add(m);
            }
        }
        return list;
    }
}
