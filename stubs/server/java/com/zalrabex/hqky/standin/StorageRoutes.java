// Stand-in server routes: the storage credentials (OSS_STS) and the object storage that the app reaches through the Aliyun OSS SDK.
package com.zalrabex.hqky.standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * OSS_STS hands out a new key id, secret and security token each time, with this server's address as
 * the endpoint; the SDK addresses an IP endpoint path-style (/bucket/key). The storage takes a PUT
 * only when it carries a security token and an OSS signature ("OSS id:signature", the Base64
 * HMAC-SHA1 of the request's string to sign under the secret) that match credentials it handed out,
 * answers it with 200 and the object's ETag, and refuses anything else with 403 and an OSS error
 * document. GET serves the stored objects.
 */
class StorageRoutes implements StandInServer.Routes {
    private static final String BUCKET = "bucket";

    @Override
    public void register(StandInServer s) {
        s.route("GET", "OSS_STS", r -> {
            String id = "STS." + UUID.randomUUID();
            String[] keys = {UUID.randomUUID().toString(), UUID.randomUUID().toString()};
            s.storageKeys.put(id, keys);
            JsonObject sts = new JsonObject();
            sts.addProperty("accessKeyId", id);
            sts.addProperty("accessKeySecret", keys[0]);
            sts.addProperty("bucketName", BUCKET);
            sts.addProperty("endPoint", s.url().substring(0, s.url().length() - 1));
            sts.addProperty("expiration", "2099-12-31T00:00:00Z");
            sts.addProperty("securityToken", keys[1]);
            return sts;
        });
        s.route("PUT", BUCKET + "/**", r -> {
            String key = r.vars.get("**");
            String[] refusal = refusal(s, r, key);
            if (refusal != null) {
                return error(403, refusal[0], refusal[1]);
            }
            s.objects.put(key, r.body);
            StandInServer.Raw stored = new StandInServer.Raw(200, new byte[0]);
            stored.headers.put("ETag", "\"" + hex(MessageDigest.getInstance("MD5").digest(r.body)) + "\"");
            stored.headers.put("x-oss-request-id", requestId());
            return stored;
        });
        s.route("GET", BUCKET + "/**", r -> {
            byte[] object = s.objects.get(r.vars.get("**"));
            return object == null ? error(404, "NoSuchKey", "The specified key does not exist.") : object;
        });
    }

    /** Why the storage refuses the PUT, as {code, message}; null when its credentials hold. */
    private static String[] refusal(StandInServer s, StandInServer.Request r, String key) throws Exception {
        String authorization = r.headers.getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("OSS ") || authorization.lastIndexOf(':') < 4) {
            return new String[]{"AccessDenied", "You have no right to access this object."};
        }
        int colon = authorization.lastIndexOf(':');
        String[] keys = s.storageKeys.get(authorization.substring(4, colon));
        if (keys == null) {
            return new String[]{"InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records."};
        }
        if (!keys[1].equals(r.headers.getFirst("x-oss-security-token"))) {
            return new String[]{"InvalidSecurityToken", "The security token you provided is invalid."};
        }
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(keys[0].getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        String signature = Base64.getEncoder().encodeToString(mac.doFinal(stringToSign(r, key).getBytes(StandardCharsets.UTF_8)));
        if (!signature.equals(authorization.substring(colon + 1))) {
            return new String[]{"SignatureDoesNotMatch", "The request signature we calculated does not match the signature you provided."};
        }
        return null;
    }

    /** Method, Content-MD5, Content-Type and Date, the x-oss- headers sorted, then /bucket/key. */
    private static String stringToSign(StandInServer.Request r, String key) {
        StringBuilder text = new StringBuilder(r.method).append('\n');
        for (String name : new String[]{"Content-MD5", "Content-Type", "Date"}) {
            String value = r.headers.getFirst(name);
            text.append(value == null ? "" : value).append('\n');
        }
        Map<String, String> ossHeaders = new TreeMap<>();
        for (String name : r.headers.keySet()) {
            if (name.toLowerCase().startsWith("x-oss-")) {
                ossHeaders.put(name.toLowerCase(), r.headers.getFirst(name).trim());
            }
        }
        ossHeaders.forEach((name, value) -> text.append(name).append(':').append(value).append('\n'));
        return text.append('/').append(BUCKET).append('/').append(key).toString();
    }

    private static StandInServer.Raw error(int status, String code, String message) {
        String id = requestId();
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + code + "</Code>\n  <Message>" + message
                + "</Message>\n  <RequestId>" + id + "</RequestId>\n  <HostId>127.0.0.1</HostId>\n</Error>\n";
        StandInServer.Raw raw = new StandInServer.Raw(status, xml.getBytes(StandardCharsets.UTF_8));
        raw.headers.put("Content-Type", "application/xml");
        raw.headers.put("x-oss-request-id", id);
        return raw;
    }

    private static String requestId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24).toUpperCase();
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }
}
