// Stand-in server routes: the user's devices, adding and removing them, granting them to sub-accounts, usage history, device licences.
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
 * Devices come from "devices" (id, sn, typeName, owner: the binding user's id or absent when free, auth: the
 * ids of sub-accounts granted the device); sub-accounts are users whose "mainId" is their main account.
 * Each licence call counts one scan of the code on the device and adds a "useHistory" record.
 */
class DeviceRoutes implements StandInServer.Routes {

    @Override
    public void register(StandInServer s) {
        s.route("GET", "device", r -> {
            String uid = id(r.user());
            String sn = r.param("sn") == null ? "" : r.param("sn").toUpperCase();
            List<JsonElement> mine = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("devices")) {
                JsonObject d = e.getAsJsonObject();
                if (visible(d, uid) && d.get("sn").getAsString().toUpperCase().contains(sn)) {
                    JsonObject row = new JsonObject();
                    row.add("id", d.get("id"));
                    row.add("sn", d.get("sn"));
                    row.add("typeName", d.get("typeName"));
                    mine.add(row);
                }
            }
            return r.page(mine);
        });
        s.route("POST", "self_device", r -> {
            String uid = id(r.user());
            JsonObject d = bySn(s, r.param("sn"));
            if (d == null) {
                throw new StandInServer.Reply(1004, "设备不存在");
            }
            if (owner(d) != null) {
                throw new StandInServer.Reply(1005, uid.equals(owner(d)) ? "设备已添加" : "设备已被其他用户绑定");
            }
            d.addProperty("owner", uid);
            return null;
        });
        s.route("DELETE", "self_device", r -> {
            JsonObject d = bySn(s, r.param("sn"));
            if (d == null || !id(r.user()).equals(owner(d))) {
                throw new StandInServer.Reply(1004, "设备不存在");
            }
            d.remove("owner");
            d.add("auth", new JsonArray());
            return null;
        });
        s.route("GET", "device_use_history", r -> {
            String uid = id(r.user());
            String userId = r.param("userId") == null ? "" : r.param("userId");
            List<JsonElement> records = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("useHistory")) {
                JsonObject h = e.getAsJsonObject();
                JsonObject user = user(s, h.get("userId").getAsString());
                boolean family = uid.equals(id(user)) || user.has("mainId") && uid.equals(user.get("mainId").getAsString());
                if (family && (userId.isEmpty() || userId.equals(id(user)))) {
                    JsonObject row = h.deepCopy();
                    row.remove("userId");
                    row.add("userName", user.get("name"));
                    records.add(0, row);
                }
            }
            return r.page(records);
        });
        s.route("GET", "device/{id}/auth_info", r -> {
            String uid = id(r.user());
            JsonArray auth = auth(owned(s, r.vars.get("id"), uid));
            JsonArray users = new JsonArray();
            for (JsonElement e : AccountRoutes.users(s)) {
                JsonObject u = e.getAsJsonObject();
                if (u.has("mainId") && uid.equals(u.get("mainId").getAsString())) {
                    JsonObject row = new JsonObject();
                    row.add("id", u.get("id"));
                    row.add("name", u.get("name"));
                    row.add("phone", u.get("phone"));
                    row.add("portrait", u.get("portrait"));
                    row.addProperty("isAuthDevice", auth.contains(u.get("id")));
                    users.add(row);
                }
            }
            return users;
        });
        s.route("POST", "device/{id}/auth", r -> {
            String uid = id(r.user());
            JsonObject d = owned(s, r.vars.get("id"), uid);
            JsonArray auth = new JsonArray();
            for (String userId : r.param("userIds") == null ? new String[0] : r.param("userIds").split(",")) {
                if (userId.isEmpty()) {
                    continue;
                }
                JsonObject u = user(s, userId);
                if (u == null || !u.has("mainId") || !uid.equals(u.get("mainId").getAsString())) {
                    throw new StandInServer.Reply(1006, "用户不存在");
                }
                auth.add(userId);
            }
            d.add("auth", auth);
            return null;
        });
        s.route("GET", "device/{id}/licence", r -> {
            String id = id(r.user());
            JsonObject d = byId(s, r.vars.get("id"));
            if (d == null || !visible(d, id)) {
                throw new StandInServer.Reply(1004, "设备不存在");
            }
            String code = r.param("cloudCode");
            if (code == null || code.isEmpty()) {
                throw new StandInServer.Reply(1007, "数码无效");
            }
            String sn = d.get("sn").getAsString();
            JsonObject counts = s.data.getAsJsonObject("scanCounts");
            String key = d.get("id").getAsString() + "|" + code;
            int times = (counts.has(key) ? counts.get(key).getAsInt() : 0) + 1;
            counts.addProperty(key, times);
            JsonObject result = new JsonObject();
            result.addProperty("deviceSN", sn);
            result.addProperty("password", String.format("%06d", Math.floorMod((sn + "#" + code).hashCode(), 1000000)));
            result.addProperty("scanTimes", times);
            JsonObject use = new JsonObject();
            use.addProperty("userId", id);
            use.addProperty("useTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            use.addProperty("deviceSN", sn);
            use.add("password", result.get("password"));
            s.data.getAsJsonArray("useHistory").add(use);
            return result;
        });
    }

    private static String id(JsonObject user) {
        return user.get("id").getAsString();
    }

    static String owner(JsonObject device) {
        return device.has("owner") ? device.get("owner").getAsString() : null;
    }

    private static JsonArray auth(JsonObject device) {
        return device.has("auth") ? device.getAsJsonArray("auth") : new JsonArray();
    }

    /** Bound to the user, or granted to them. */
    private static boolean visible(JsonObject device, String userId) {
        return userId.equals(owner(device)) || auth(device).contains(new JsonPrimitive(userId));
    }

    private static JsonObject user(StandInServer s, String id) {
        for (JsonElement e : AccountRoutes.users(s)) {
            if (id(e.getAsJsonObject()).equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject find(StandInServer s, String field, String value) {
        for (JsonElement e : s.data.getAsJsonArray("devices")) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject bySn(StandInServer s, String sn) {
        return find(s, "sn", sn);
    }

    private static JsonObject byId(StandInServer s, String id) {
        return find(s, "id", id);
    }

    /** The device with this id bound to the user; any other is answered as unknown. */
    private static JsonObject owned(StandInServer s, String deviceId, String userId) throws StandInServer.Reply {
        JsonObject d = byId(s, deviceId);
        if (d == null || !userId.equals(owner(d))) {
            throw new StandInServer.Reply(1004, "设备不存在");
        }
        return d;
    }
}
