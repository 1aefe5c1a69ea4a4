// Stand-in server routes: accounts (SMS codes, register, log in and out, edits).
package com.zalrabex.hqky.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * Users come from users.json; a login hands out a token that later calls send. An SMS
 * code is printed and kept per phone in data "sms" until a register, reset or phone change uses it.
 */
class AccountRoutes implements StandInServer.Routes {
    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(StandInServer s) {
        s.route("POST", "auth/send_sms", r -> {
            String phone = r.param("phone");
            String code = String.format("%06d", random.nextInt(1000000));
            System.out.println("SMS to " + phone + ": " + code);
            sms(s).addProperty(phone, code);
            return null;
        });
        // The app judges this one by HTTP status only.
        s.route("POST", "auth/validate_code", r -> {
            if (!codeMatches(s, r.param("phone"), r.param("code"))) {
                throw new StandInServer.Reply(1005, "验证码错误", 400);
            }
            return null;
        });
        s.route("POST", "auth/register", r -> {
            String phone = r.param("regPhone");
            if (findUser(s, phone) != null) {
                throw new StandInServer.Reply(1004, "该手机号已注册");
            }
            String password = newPassword(r.param("password"), r.param("rePassword"));
            useCode(s, phone, r.param("code"));
            JsonObject user = new JsonObject();
            user.addProperty("id", String.valueOf(users(s).size() + 1));
            user.addProperty("phone", phone);
            user.addProperty("password", password);
            user.addProperty("name", phone);
            user.addProperty("isMain", true);
            user.addProperty("portrait", "");
            user.addProperty("type", 1);
            user.addProperty("unitName", r.param("unitName"));
            user.addProperty("sn", r.param("sn"));
            users(s).add(user);
            return null;
        });
        s.route("POST", "auth/find_password", r -> {
            JsonObject user = findUser(s, r.param("phone"));
            if (user == null) {
                throw new StandInServer.Reply(1006, "该手机号未注册");
            }
            String password = newPassword(r.param("password"), r.param("rePassword"));
            useCode(s, r.param("phone"), r.param("code"));
            user.addProperty("password", password);
            return null;
        });
        s.route("POST", "auth/logout", r -> {
            r.user();
            s.tokens.remove(r.authorization.replaceFirst("^Bearer ", ""));
            return null;
        });
        s.route("POST", "edit_password", r -> {
            JsonObject user = r.user();
            if (!user.get("password").getAsString().equals(r.param("oldPassword"))) {
                throw new StandInServer.Reply(1002, "旧密码错误");
            }
            user.addProperty("password", newPassword(r.param("newPassword"), r.param("rePassword")));
            return null;
        });
        s.route("POST", "edit_phone", r -> {
            JsonObject user = r.user();
            String phone = r.param("phone");
            if (findUser(s, phone) != null) {
                throw new StandInServer.Reply(1004, "该手机号已注册");
            }
            useCode(s, phone, r.param("code"));
            user.addProperty("phone", phone);
            return null;
        });
        s.route("POST", "edit_name", r -> {
            r.user().addProperty("name", r.param("name"));
            return null;
        });
        s.route("POST", "set_portrait", r -> {
            r.user().addProperty("portrait", r.param("portrait"));
            return null;
        });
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

    private static JsonObject sms(StandInServer s) {
        if (!s.data.has("sms")) {
            s.data.add("sms", new JsonObject());
        }
        return s.data.getAsJsonObject("sms");
    }

    private static boolean codeMatches(StandInServer s, String phone, String code) {
        JsonElement sent = sms(s).get(phone);
        return sent != null && sent.getAsString().equals(code);
    }

    /** Checks the code sent to the phone and spends it. */
    private static void useCode(StandInServer s, String phone, String code) throws StandInServer.Reply {
        if (!codeMatches(s, phone, code)) {
            throw new StandInServer.Reply(1005, "验证码错误");
        }
        sms(s).remove(phone);
    }

    /** The new password, when it has 6 to 20 characters and is repeated. */
    private static String newPassword(String password, String repeated) throws StandInServer.Reply {
        if (password == null || password.length() < 6 || password.length() > 20) {
            throw new StandInServer.Reply(1003, "密码长度6到20位");
        }
        if (!password.equals(repeated)) {
            throw new StandInServer.Reply(1003, "确认密码不一致");
        }
        return password;
    }

    static JsonArray users(StandInServer s) {
        return s.data.getAsJsonArray("users");
    }
}
