// Stand-in server routes: health-circle posts with their pictures, comments, replies and likes.
package com.zalrabex.hqky.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Posts live in "tweets"; each holds its picture keys, the ids of the users who like it and its
 * comments, and each comment its replies. Posts, comments and replies share one id sequence.
 */
class PostRoutes implements StandInServer.Routes {

    @Override
    public void register(StandInServer s) {
        s.route("GET", "tweet", r -> {
            String me = r.user().get("id").getAsString();
            boolean mine = "1".equals(r.param("isMySend"));
            List<JsonObject> posts = new ArrayList<>();
            for (JsonObject t : items(s, 0)) {
                if (!mine || t.get("userId").getAsString().equals(me)) {
                    posts.add(t);
                }
            }
            posts.sort((a, b) -> Integer.parseInt(b.get("id").getAsString()) - Integer.parseInt(a.get("id").getAsString()));
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject post : posts) {
                views.add(view(s, post, me));
            }
            return r.page(views);
        });
        s.route("POST", "tweet", r -> {
            JsonObject post = item(s, r);
            JsonArray pics = new JsonArray();
            for (String key : r.param("pics").split(",")) {
                if (!key.isEmpty()) {
                    if (!s.objects.containsKey(key)) {
                        throw new StandInServer.Reply(400, "图片不存在");
                    }
                    pics.add(key);
                }
            }
            post.add("pics", pics);
            post.add("comments", new JsonArray());
            s.data.getAsJsonArray("tweets").add(post);
            return null;
        });
        s.route("GET", "tweet/{id}", r -> view(s, find(s, r, 0), r.user().get("id").getAsString()));
        s.route("DELETE", "tweet/{id}", r -> {
            JsonObject post = find(s, r, 0);
            if (!post.get("userId").equals(r.user().get("id"))) {
                throw new StandInServer.Reply(403, "只能删除自己的发布");
            }
            s.data.getAsJsonArray("tweets").remove(post);
            return null;
        });
        s.route("POST", "tweet/{id}/comment", r -> {
            JsonObject comment = item(s, r);
            comment.add("replies", new JsonArray());
            find(s, r, 0).getAsJsonArray("comments").add(comment);
            return null;
        });
        s.route("POST", "tweet/comment/{id}/reply", r -> {
            JsonObject reply = item(s, r);
            reply.addProperty("replyUserId", r.param("replyUserId"));
            find(s, r, 1).getAsJsonArray("replies").add(reply);
            return null;
        });
        s.route("POST", "tweet/{id}/click_like", r -> like(find(s, r, 0), r));
        s.route("POST", "tweet/comment/{id}/click_like", r -> like(find(s, r, 1), r));
        s.route("POST", "tweet/comment/reply/{id}/click_like", r -> like(find(s, r, 2), r));
    }

    /** The posts (level 0), all comments (1) or all replies (2). */
    private static List<JsonObject> items(StandInServer s, int level) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("tweets")) {
            items.add(e.getAsJsonObject());
        }
        for (int l = 0; l < level; l++) {
            List<JsonObject> next = new ArrayList<>();
            for (JsonObject o : items) {
                for (JsonElement e : o.getAsJsonArray(l == 0 ? "comments" : "replies")) {
                    next.add(e.getAsJsonObject());
                }
            }
            items = next;
        }
        return items;
    }

    private static JsonObject find(StandInServer s, StandInServer.Request r, int level) throws StandInServer.Reply {
        for (JsonObject o : items(s, level)) {
            if (o.get("id").getAsString().equals(r.vars.get("id"))) {
                return o;
            }
        }
        throw new StandInServer.Reply(404, "内容不存在");
    }

    /** A new post, comment or reply by the caller with the text sent. */
    private static JsonObject item(StandInServer s, StandInServer.Request r) throws StandInServer.Reply {
        JsonObject user = r.user();
        int id = s.data.get("postSeq").getAsInt() + 1;
        s.data.addProperty("postSeq", id);
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(id));
        o.add("userId", user.get("id"));
        o.addProperty("content", r.param("content"));
        o.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        o.add("likes", new JsonArray());
        return o;
    }

    /** Likes the item for the caller, or takes the like back. */
    private static Object like(JsonObject item, StandInServer.Request r) throws StandInServer.Reply {
        JsonArray likes = item.getAsJsonArray("likes");
        if (!likes.remove(r.user().get("id"))) {
            likes.add(r.user().get("id"));
        }
        return null;
    }

    /** The item as the app reads it, with its writer, its likes and what hangs under it. */
    private static JsonObject view(StandInServer s, JsonObject item, String me) {
        JsonObject v = new JsonObject();
        v.add("id", item.get("id"));
        v.add("userId", item.get("userId"));
        JsonObject user = user(s, item.get("userId").getAsString());
        v.addProperty("userName", user.get("name").getAsString());
        v.addProperty("userPortrait", user.has("portrait") ? user.get("portrait").getAsString() : "");
        v.add("content", item.get("content"));
        v.add("createTime", item.get("createTime"));
        v.add("likeList", item.getAsJsonArray("likes").deepCopy());
        v.addProperty("isClickLike", item.getAsJsonArray("likes").contains(new JsonPrimitive(me)));
        if (item.has("replyUserId")) {
            v.add("replyUserName", user(s, item.get("replyUserId").getAsString()).get("name"));
        }
        if (item.has("pics")) {
            JsonArray picList = new JsonArray();
            for (JsonElement key : item.getAsJsonArray("pics")) {
                JsonObject pic = new JsonObject();
                pic.add("ossKey", key);
                picList.add(pic);
            }
            v.add("picList", picList);
        }
        for (String[] sub : new String[][]{{"comments", "commentList"}, {"replies", "replyList"}}) {
            if (item.has(sub[0])) {
                JsonArray list = new JsonArray();
                for (JsonElement e : item.getAsJsonArray(sub[0])) {
                    list.add(view(s, e.getAsJsonObject(), me));
                }
                v.add(sub[1], list);
            }
        }
        return v;
    }

    private static JsonObject user(StandInServer s, String id) {
        for (JsonElement e : AccountRoutes.users(s)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        JsonObject unknown = new JsonObject();
        unknown.addProperty("name", "");
        unknown.addProperty("portrait", "");
        return unknown;
    }
}
