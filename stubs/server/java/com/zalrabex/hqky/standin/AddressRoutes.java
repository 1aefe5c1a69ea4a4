// Stand-in server routes: delivery addresses, invoice details and the points history.
package com.zalrabex.hqky.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * From address.json: "addresses" (each with "userId"; at most one "isDefault" per user),
 * "invoice_general" and "invoice_special" (objects keyed by user id). A region id is a district of
 * the app's assets/area.json; regionName is "province city district". Points come from the user's
 * "orders" (the shop's data): a paid order earns its whole yuan as points at its
 * payTime, a refunded one (status 8) gives them back at its after-sale time.
 */
class AddressRoutes implements StandInServer.Routes {
    static final String[] GENERAL = {"unitName", "taxpayerIdentificationNumber", "receiveName", "receivePhone"};
    static final String[] SPECIAL = {"unitName", "taxpayerIdentificationNumber", "registeredAddress", "registeredPhone",
            "openBank", "bankAccount", "receiveName", "receivePhone", "receiveRegion", "receiveAddress"};

    @Override
    public void register(StandInServer s) {
        s.route("GET", "address", r -> {
            JsonArray result = new JsonArray();
            for (JsonObject a : mine(s, uid(r))) {
                JsonObject item = a.deepCopy();
                item.remove("userId");
                item.addProperty("regionName", regionName(a.get("regionId").getAsString()));
                result.add(item);
            }
            return result;
        });
        s.route("POST", "address", r -> {
            JsonObject a = new JsonObject();
            a.addProperty("id", String.valueOf(nextId(s)));
            a.addProperty("userId", uid(r));
            a.addProperty("isDefault", false);
            fill(s, r, a);
            s.data.getAsJsonArray("addresses").add(a);
            return null;
        });
        s.route("PUT", "address/{id}", r -> {
            fill(s, r, find(s, r));
            return null;
        });
        s.route("DELETE", "address/{id}", r -> {
            s.data.getAsJsonArray("addresses").remove(find(s, r));
            return null;
        });
        s.route("POST", "address/{id}/set_default", r -> {
            makeDefault(s, find(s, r));
            return null;
        });
        invoice(s, "invoice_general", GENERAL);
        invoice(s, "invoice_special", SPECIAL);
        s.route("GET", "points_history", r -> {
            return r.page(points(s, uid(r)));
        });
    }

    private static String uid(StandInServer.Request r) throws StandInServer.Reply {
        return r.user().get("id").getAsString();
    }

    private static List<JsonObject> mine(StandInServer s, String uid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("addresses")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(uid)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static JsonObject find(StandInServer s, StandInServer.Request r) throws StandInServer.Reply {
        for (JsonObject a : mine(s, uid(r))) {
            if (a.get("id").getAsString().equals(r.vars.get("id"))) {
                return a;
            }
        }
        throw new StandInServer.Reply(3001, "地址不存在");
    }

    private static int nextId(StandInServer s) {
        int max = 0;
        for (JsonElement e : s.data.getAsJsonArray("addresses")) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    /** Takes name, phone, regionId, address and isDefault ("1" makes it the user's only default). */
    private static void fill(StandInServer s, StandInServer.Request r, JsonObject a) throws StandInServer.Reply {
        for (String key : new String[]{"name", "phone", "regionId", "address"}) {
            String v = r.param(key);
            if (v == null || v.trim().isEmpty()) {
                throw new StandInServer.Reply(3002, "请填写" + key);
            }
        }
        if (regionName(r.param("regionId")) == null) {
            throw new StandInServer.Reply(3003, "地区不存在");
        }
        for (String key : new String[]{"name", "phone", "regionId", "address"}) {
            a.addProperty(key, r.param(key));
        }
        if ("1".equals(r.param("isDefault"))) {
            makeDefault(s, a);
        } else {
            a.addProperty("isDefault", false);
        }
    }

    private static void makeDefault(StandInServer s, JsonObject a) {
        for (JsonObject other : mine(s, a.get("userId").getAsString())) {
            other.addProperty("isDefault", false);
        }
        a.addProperty("isDefault", true);
    }

    /** The app's assets/area.json, which the build copies beside the data files. */
    private static final JsonArray PROVINCES = JsonParser.parseReader(new InputStreamReader(
            AddressRoutes.class.getResourceAsStream("/standin/area.json"), StandardCharsets.UTF_8)).getAsJsonArray();

    /** "province city district" for a district id of area.json; null for an unknown id. */
    static String regionName(String regionId) {
        for (JsonElement p : PROVINCES) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cityList")) {
                for (JsonElement d : c.getAsJsonObject().getAsJsonArray("area")) {
                    if (d.getAsJsonObject().get("id").getAsString().equals(regionId)) {
                        return p.getAsJsonObject().get("name").getAsString() + " " + c.getAsJsonObject().get("name").getAsString()
                                + " " + d.getAsJsonObject().get("name").getAsString();
                    }
                }
            }
        }
        return null;
    }

    /** GET gives the user's saved fields ({} when none); PUT replaces them with the form's. */
    private static void invoice(StandInServer s, String name, String[] keys) {
        s.route("GET", name, r -> {
            JsonObject saved = s.data.getAsJsonObject(name).getAsJsonObject(uid(r));
            return saved == null ? new JsonObject() : saved;
        });
        s.route("PUT", name, r -> {
            JsonObject saved = new JsonObject();
            for (String key : keys) {
                saved.addProperty(key, r.param(key) == null ? "" : r.param(key));
            }
            s.data.getAsJsonObject(name).add(uid(r), saved);
            return null;
        });
    }

    /** The user's point records, newest first: +amount (type 1) per paid order, -amount (type 3) per refund. */
    static List<JsonObject> points(StandInServer s, String uid) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            int status = o.get("status").getAsInt();
            if (!o.get("userId").getAsString().equals(uid) || status == 1 || status == 5) {
                continue;
            }
            int points = (int) o.get("amount").getAsDouble();
            String paid = o.get("payTime").getAsString();
            records.add(record(paid, points, 1));
            if (status == 8) {
                records.add(record(o.has("serviceTime") ? o.get("serviceTime").getAsString() : paid, -points, 3));
            }
        }
        records.sort(Comparator.comparing((JsonObject p) -> p.get("createTime").getAsString()).reversed());
        return records;
    }

    private static JsonObject record(String time, int points, int type) {
        JsonObject p = new JsonObject();
        p.addProperty("createTime", time);
        p.addProperty("points", points);
        p.addProperty("type", type);
        return p;
    }
}
