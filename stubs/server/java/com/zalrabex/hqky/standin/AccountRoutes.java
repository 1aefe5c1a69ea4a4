// Stand-in server routes: log in, the logged-in user, storage credentials and the object storage.
package com.zalrabex.hqky.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

/** Users come from the catalogue's "users"; a login hands out a token that later calls send. */
class AccountRoutes implements StandInServer.Routes {

    @Override
    public void register(StandInServer s) {
        s.route("POST", "auth/login", r -> {
            JsonObject user = findUser(s, r.param("phone"));
            if (user == null || !user.get("password").getAsString().equals(r.param("password"))) {
                throw new StandInServer.Reply(1001, "账号或密码错误");
            }
            String token = UUID.randomUUID().toString();
            s.tokens.put(token, user);
            JsonObject result = new JsonObject();
            result.addProperty("token", token);
            return result;
        });
        s.route("GET", "login_info", r -> publicUser(r.user()));
        s.route("POST", "edit_device_token", r -> {
            r.user().addProperty("deviceToken", r.param("deviceToken"));
            return null;
        });
        s.route("GET", "OSS_STS", r -> {
            JsonObject sts = new JsonObject();
            sts.addProperty("accessKeyId", "standin");
            sts.addProperty("accessKeySecret", UUID.randomUUID().toString());
            sts.addProperty("bucketName", "bucket");
            sts.addProperty("endPoint", s.url() + "oss");
            sts.addProperty("expiration", "2099-12-31T00:00:00Z");
            sts.addProperty("securityToken", UUID.randomUUID().toString());
            return sts;
        });
        s.route("PUT", "oss/bucket/**", r -> {
            s.objects.put(r.vars.get("**"), r.body);
            return new byte[0];
        });
        s.route("GET", "oss/bucket/**", r -> {
            byte[] object = s.objects.get(r.vars.get("**"));
            if (object == null) {
                throw new StandInServer.Reply(404, "no such object", 404);
            }
            return object;
        });
    }

    static JsonObject findUser(StandInServer s, String phone) {
        for (JsonElement e : s.data.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user as login_info sends it: everything but the password and the device token. */
    static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        copy.remove("deviceToken");
        return copy;
    }

    static JsonArray users(StandInServer s) {
        return s.data.getAsJsonArray("users");
    }
}
