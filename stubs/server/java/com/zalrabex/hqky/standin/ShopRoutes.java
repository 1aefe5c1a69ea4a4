// Stand-in server routes: the merchandise, orders, their pay information, cancel/confirm/after-sale and delivery.
package com.zalrabex.hqky.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * From shop.json: "merchandise", each offered for the caller's own devices, and "orders" (each
 * with "userId"). Order status: 1 unpaid, 2 to ship, 3 shipped, 4 done, 5 cancelled, 7 after-sale,
 * 8 refunded. Nothing here takes a payment: a new order stays unpaid.
 */
class ShopRoutes implements StandInServer.Routes {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    @Override
    public void register(StandInServer s) {
        s.route("GET", "merchandise", r -> {
            JsonArray devices = devicesOf(s, r.user());
            JsonArray products = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("merchandise")) {
                JsonObject product = e.getAsJsonObject().deepCopy();
                product.add("bizDeviceList", devices);
                products.add(product);
            }
            return products;
        });
        s.route("POST", "order", r -> create(s, r));
        s.route("GET", "order", r -> {
            String uid = r.user().get("id").getAsString();
            int status = r.intParam("status", 0);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("userId").getAsString().equals(uid) && (status == 0 || o.get("status").getAsInt() == status)) {
                    mine.add(o);
                }
            }
            mine.sort(Comparator.comparing((JsonObject o) -> o.get("createTime").getAsString()).reversed());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : mine) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "status", "amount", "merchandiseList"}) {
                    row.add(key, o.get(key));
                }
                rows.add(row);
            }
            return r.page(rows);
        });
        s.route("GET", "order/{id}", r -> {
            JsonObject o = find(s, r).deepCopy();
            int status = o.get("status").getAsInt();
            if (status != 1 && status != 5) {
                o.addProperty("invoiceUrl", s.url() + "invoice/" + o.get("id").getAsString());
            }
            return o;
        });
        s.route("GET", "order/{id}/pay_info", r -> {
            JsonObject o = find(s, r, 1);
            String id = o.get("id").getAsString();
            if ("1".equals(r.param("payMode"))) {
                return "out_trade_no=" + id + "&total_amount=" + o.get("amount").getAsString() + "&subject=" + id;
            }
            if (!"2".equals(r.param("payMode"))) {
                throw new StandInServer.Reply(4008, "支付方式错误");
            }
            JsonObject wx = new JsonObject();
            wx.addProperty("appId", "standin");
            wx.addProperty("partnerId", "standin");
            wx.addProperty("prepayId", "prepay" + id);
            wx.addProperty("packageValue", "Sign=WXPay");
            wx.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            wx.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            // WeChat Pay expects "sign" to be a signature over these fields made with the
            // merchant's key, and this stub sends a random hex string with the placeholder appId
            // "standin". A payment started from these values would be refused by WeChat Pay rather
            // than completing the order.
            wx.addProperty("sign", UUID.randomUUID().toString().replace("-", ""));
            return wx;
        });
        s.route("POST", "order/{id}/cancel", r -> {
            String reason = r.param("cancelReason");
            if (!"1".equals(reason) && !"2".equals(reason) && !"3".equals(reason)) {
                throw new StandInServer.Reply(4009, "请选择取消原因");
            }
            JsonObject o = find(s, r, 1);
            o.addProperty("cancelReason", Integer.parseInt(reason));
            return move(o, 5, "cancelTime");
        });
        s.route("POST", "order/{id}/confirm", r -> move(find(s, r, 3), 4, "finishTime"));
        s.route("POST", "order/{id}/after_service", r -> move(find(s, r, 2, 3, 4), 7, "serviceTime"));
        s.route("GET", "order/{id}/express_info", r -> express(find(s, r)));
        s.route("GET", "invoice/{id}", r -> {
            for (JsonElement e : s.data.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("id").getAsString().equals(r.vars.get("id"))) {
                    return ("<html><body><h3>发票</h3><p>" + o.getAsJsonObject("bizOrderInvoice").get("unitName").getAsString()
                            + "</p><p>订单 " + r.vars.get("id") + " ￥" + o.get("amount").getAsString() + "</p></body></html>")
                            .getBytes(StandardCharsets.UTF_8);
                }
            }
            throw new StandInServer.Reply(4006, "订单不存在", 404);
        });
    }

    /** A new unpaid order from the merchandise JSON ([{merchandiseId, deviceQuantity:[{deviceId, quantity}]}]). */
    private static JsonObject create(StandInServer s, StandInServer.Request r) throws StandInServer.Reply {
        JsonObject user = r.user();
        JsonArray lines = new JsonArray();
        double amount = 0;
        for (JsonElement e : JsonParser.parseString(r.param("merchandiseJSON")).getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject(), product = null;
            for (JsonElement m : s.data.getAsJsonArray("merchandise")) {
                if (m.getAsJsonObject().get("id").getAsString().equals(item.get("merchandiseId").getAsString())) {
                    product = m.getAsJsonObject();
                }
            }
            if (product == null) {
                throw new StandInServer.Reply(4001, "商品不存在");
            }
            int quantity = 0;
            JsonArray devices = new JsonArray();
            for (JsonElement d : item.getAsJsonArray("deviceQuantity")) {
                JsonObject dq = d.getAsJsonObject(), device = null;
                for (JsonElement b : devicesOf(s, user)) {
                    if (b.getAsJsonObject().get("id").getAsString().equals(dq.get("deviceId").getAsString())) {
                        device = b.getAsJsonObject();
                    }
                }
                int n = dq.get("quantity").getAsInt();
                if (device == null || n < 0) {
                    throw new StandInServer.Reply(4002, "设备不存在");
                }
                if (n > 0) {
                    JsonObject line = new JsonObject();
                    line.add("deviceId", device.get("id"));
                    line.add("sn", device.get("sn"));
                    line.addProperty("quantity", n);
                    devices.add(line);
                    quantity += n;
                }
            }
            if (quantity > 0) {
                JsonObject line = new JsonObject();
                line.add("merchandiseId", product.get("id"));
                line.add("merchandisePic", product.get("pic"));
                line.add("merchandiseName", product.get("name"));
                line.add("unit", product.get("unit"));
                line.add("unitPrice", product.get("unitPrice"));
                line.addProperty("quantity", quantity);
                line.add("devices", devices);
                lines.add(line);
                amount += quantity * product.get("unitPrice").getAsDouble();
            }
        }
        if (lines.size() == 0) {
            throw new StandInServer.Reply(4003, "请选择商品数量");
        }
        String region = r.param("receiverRegionId") == null ? null : AddressRoutes.regionName(r.param("receiverRegionId"));
        if (region == null || empty(r.param("receiverName")) || empty(r.param("receiverPhone")) || empty(r.param("receiverAddress"))) {
            throw new StandInServer.Reply(4004, "请选择收货地址");
        }
        int invoiceType = r.intParam("invoiceType", 0);
        String unitName = invoiceType == 1 ? user.get("name").getAsString() : null;
        if (invoiceType == 2 || invoiceType == 3) {
            JsonObject saved = s.data.getAsJsonObject(invoiceType == 2 ? "invoice_general" : "invoice_special");
            saved = saved == null ? null : saved.getAsJsonObject(user.get("id").getAsString());
            unitName = saved == null || !saved.has("unitName") ? null : saved.get("unitName").getAsString();
        }
        if (empty(unitName)) {
            throw new StandInServer.Reply(4005, "请完善发票信息");
        }
        JsonObject invoice = new JsonObject();
        invoice.addProperty("unitName", unitName);
        invoice.addProperty("invoicePhone", r.param("invoicePhone"));
        invoice.addProperty("invoiceEmail", r.param("invoiceEmail"));
        Date now = new Date();
        JsonArray orders = s.data.getAsJsonArray("orders");
        JsonObject o = new JsonObject();
        o.addProperty("id", new SimpleDateFormat("yyyyMMddHHmmss").format(now) + String.format("%04d", orders.size() + 1));
        o.add("userId", user.get("id"));
        o.addProperty("status", 1);
        o.addProperty("amount", Math.round(amount * 100) / 100.0);
        o.add("merchandiseList", lines);
        o.addProperty("receiverName", r.param("receiverName"));
        o.addProperty("receiverPhone", r.param("receiverPhone"));
        o.addProperty("receiverAddress", region + " " + r.param("receiverAddress"));
        o.addProperty("createTime", new SimpleDateFormat(TIME).format(now));
        o.addProperty("deliveryTime", "");
        o.addProperty("payTime", "");
        o.addProperty("payMode", 0);
        o.addProperty("invoiceType", invoiceType);
        o.add("bizOrderInvoice", invoice);
        orders.add(o);
        JsonObject result = new JsonObject();
        result.add("id", o.get("id"));
        return result;
    }

    /**
     * The devices the user buys for, as {id, sn}: those bound to them in 我的设备. A device that a
     * main account granted to a sub-account stays its owner's to buy for.
     */
    private static JsonArray devicesOf(StandInServer s, JsonObject user) {
        JsonArray devices = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray("devices")) {
            JsonObject d = e.getAsJsonObject();
            if (user.get("id").getAsString().equals(DeviceRoutes.owner(d))) {
                JsonObject row = new JsonObject();
                row.add("id", d.get("id"));
                row.add("sn", d.get("sn"));
                devices.add(row);
            }
        }
        return devices;
    }

    private static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    /** The caller's order with the path's id, which must be in one of the given states (any when none given). */
    private static JsonObject find(StandInServer s, StandInServer.Request r, int... states) throws StandInServer.Reply {
        String uid = r.user().get("id").getAsString();
        for (JsonElement e : s.data.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("id").getAsString().equals(r.vars.get("id")) && o.get("userId").getAsString().equals(uid)) {
                for (int state : states) {
                    if (o.get("status").getAsInt() == state) {
                        return o;
                    }
                }
                if (states.length > 0) {
                    throw new StandInServer.Reply(4007, "订单状态已变更");
                }
                return o;
            }
        }
        throw new StandInServer.Reply(4006, "订单不存在");
    }

    private static Object move(JsonObject o, int status, String timeKey) {
        o.addProperty("status", status);
        o.addProperty(timeKey, new SimpleDateFormat(TIME).format(new Date()));
        return null;
    }

    /**
     * The SF route so far: picked up (50) at delivery, sorted (30) 6 hours on, out for delivery (44) a
     * day on, each once its time has come (for a done order, by its finish time), then signed (80) when
     * done. No route before the order ships.
     */
    private static JsonObject express(JsonObject o) {
        // The route steps are made up from the order's own delivery and finish times rather than
        // fetched from SF Express. The courier number is just "SF" followed by the order id.
        JsonObject result = new JsonObject();
        String shipped = o.has("deliveryTime") ? o.get("deliveryTime").getAsString() : "";
        if (shipped.isEmpty()) {
            return result;
        }
        SimpleDateFormat format = new SimpleDateFormat(TIME);
        boolean done = o.get("status").getAsInt() != 3 && o.has("finishTime");
        long start, until;
        try {
            start = format.parse(shipped).getTime();
            until = done ? format.parse(o.get("finishTime").getAsString()).getTime() : System.currentTimeMillis();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
        Object[][] steps = {{50, 0L, "顺丰速运 已收取快件"}, {30, 6 * 3600_000L, "快件在转运中心完成分拣，准备发往下一站"},
                {44, 24 * 3600_000L, "快件已到达派送网点，正在派送途中"}};
        JsonArray route = new JsonArray();
        for (Object[] step : steps) {
            long at = start + (Long) step[1];
            if (at <= until) {
                route.add(step((Integer) step[0], format.format(new Date(at)), (String) step[2]));
            }
        }
        if (done) {
            route.add(step(80, o.get("finishTime").getAsString(), "已签收，感谢使用顺丰，期待再次为您服务"));
        }
        result.addProperty("mailno", "SF" + o.get("id").getAsString());
        if (route.size() > 0) {
            result.add("route", route);
        }
        return result;
    }

    private static JsonObject step(int opcode, String time, String remark) {
        JsonObject step = new JsonObject();
        step.addProperty("opcode", opcode);
        step.addProperty("accept_time", time);
        step.addProperty("remark", remark);
        return step;
    }
}
