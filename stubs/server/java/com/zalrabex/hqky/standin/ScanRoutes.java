// Stand-in for the scan SDK's servers: the licence check always refuses; scan records and scan parameters are answered from the code sent.
package com.zalrabex.hqky.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The SDK sends JSON bodies and reads {"resultCode","message","data"} ("0" is success). A scan
 * record's page is a URL on this server naming the code sent (tpid) and the scan type; the scan
 * parameters are those of the standard print.
 */
class ScanRoutes implements StandInServer.Routes {

    @Override
    public void register(StandInServer s) {
        s.route("POST", "scan-service/sdk/verify", r -> reply("1", "授权失败", null));
        s.route("POST", "decode/qcc", r -> {
            JsonObject sent = r.bodyJson();
            String code = text(sent, "code");
            if (code.isEmpty()) {
                return reply("1", "码值为空", null);
            }
            JsonObject data = new JsonObject();
            data.addProperty("url", s.url() + "scan/result?tpid=" + URLEncoder.encode(code, StandardCharsets.UTF_8)
                    + "&scanType=" + text(sent, "scanType"));
            JsonObject scanParam = new JsonObject();
            scanParam.addProperty("cameraType", "1");
            scanParam(scanParam, true);
            data.add("scanParam", scanParam);
            return reply("0", "success", data);
        });
        // data is the JSON text of {"scanParam":{...}}, with numbers.
        s.route("POST", "scan/params", r -> {
            if (text(r.bodyJson(), "code").isEmpty()) {
                return reply("1", "码值为空", null);
            }
            JsonObject data = new JsonObject();
            data.add("scanParam", scanParam(new JsonObject(), false));
            return reply("0", "success", new JsonPrimitive(data.toString()));
        });
    }

    /** The standard print: dot size, warning and greatest dot spacing, worst picture quality. */
    private static JsonObject scanParam(JsonObject into, boolean asText) {
        int[] values = {6, 40, 10, 30};
        String[] names = {"dotSize", "warnDistance", "maxDistance", "picQuality"};
        for (int i = 0; i < names.length; i++) {
            into.add(names[i], asText ? new JsonPrimitive(String.valueOf(values[i])) : new JsonPrimitive(values[i]));
        }
        return into;
    }

    private static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static byte[] reply(String resultCode, String message, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("resultCode", resultCode);
        reply.addProperty("message", message);
        reply.add("data", data);
        return reply.toString().getBytes(StandardCharsets.UTF_8);
    }
}
