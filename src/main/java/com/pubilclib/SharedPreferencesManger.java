/*
 * Wraps the private preferences file "hqky" with one getter or setter per stored setting, each
 * tied to a fixed key. init must run first, because every accessor goes through the static
 * preferences field. Writes use apply, so a read straight after a write returns the new value
 * while the disk write finishes later.
 */
package com.pubilclib;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: the login, the user's details, the home type, the storage credentials
 * and the version that last showed the guide. Strings default to "", numbers to 0.
 */
public class SharedPreferencesManger {
    /**
     * Stays null until init runs; any accessor called before that throws NullPointerException.
     */
    private static SharedPreferences preferences;

    /**
     * Calling init again simply points the field at the same file again.
     */
    public static void init(Context context) {
        preferences = context.getSharedPreferences("hqky", Context.MODE_PRIVATE);
    }

    /**
     * A key that was never written reads as "". A key stored with another type makes getString
     * throw ClassCastException.
     */
    private static String getString(String key) {
        return preferences.getString(key, "");
    }

    private static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * A key that was never written reads as 0, so, for example, getVersion returns 0 before any
     * setVersion.
     */
    private static int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    private static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static String getToken() {
        return getString("token");
    }

    public static void setToken(String token) {
        putString("token", token);
    }

    /**
     * The key is "uID". Preference keys are case-sensitive, so it must be spelled the same way
     * here and in setUID.
     */
    public static String getUID() {
        return getString("uID");
    }

    public static void setUID(String uID) {
        putString("uID", uID);
    }

    public static String getName() {
        return getString("name");
    }

    public static void setName(String name) {
        putString("name", name);
    }

    public static String getPhone() {
        return getString("phone");
    }

    public static void setPhone(String phone) {
        putString("phone", phone);
    }

    public static String getPortrait() {
        return getString("portrait");
    }

    public static void setPortrait(String portrait) {
        putString("portrait", portrait);
    }

    public static String getUnitName() {
        return getString("unitName");
    }

    public static void setUnitName(String unitName) {
        putString("unitName", unitName);
    }

    /**
     * Written under "unitAddress"; this class reads it back nowhere.
     */
    public static void setUnitAddress(String unitAddress) {
        putString("unitAddress", unitAddress);
    }

    public static void setUscc(String uscc) {
        putString("uscc", uscc);
    }

    public static String getYMToken() {
        return getString("yMToken");
    }

    public static void setYMToken(String yMToken) {
        putString("yMToken", yMToken);
    }

    /**
     * OSSManger.init reads this key together with the secret, the security token, the endpoint and
     * the bucket name. All five must be stored before it runs, or the client is built with empty
     * values.
     */
    public static String getAccessKeyId() {
        return getString("accessKeyId");
    }

    public static void setAccessKeyId(String accessKeyId) {
        putString("accessKeyId", accessKeyId);
    }

    public static String getAccessKeySecret() {
        return getString("accessKeySecret");
    }

    public static void setAccessKeySecret(String accessKeySecret) {
        putString("accessKeySecret", accessKeySecret);
    }

    public static String getBucketName() {
        return getString("bucketName");
    }

    public static void setBucketName(String bucketName) {
        putString("bucketName", bucketName);
    }

    public static String getEndPoint() {
        return getString("endPoint");
    }

    public static void setEndPoint(String endPoint) {
        putString("endPoint", endPoint);
    }

    /**
     * The expiration is kept as the text it was stored with; nothing here parses or checks it.
     */
    public static String getExpiration() {
        return getString("expiration");
    }

    public static void setExpiration(String expiration) {
        putString("expiration", expiration);
    }

    public static String getSecurityToken() {
        return getString("securityToken");
    }

    public static void setSecurityToken(String securityToken) {
        putString("securityToken", securityToken);
    }

    public static int getHomeType() {
        return getInt("homeType");
    }

    public static void setHomeType(int homeType) {
        putInt("homeType", homeType);
    }

    /**
     * Stored under "type", a different key from "homeType".
     */
    public static void setType(int type) {
        putInt("type", type);
    }

    public static int getVersion() {
        return getInt("version");
    }

    public static void setVersion(int version) {
        putInt("version", version);
    }

    /**
     * Defaults to false when the key was never written.
     */
    public static boolean getIsMain() {
        return preferences.getBoolean("isMain", false);
    }

    public static void setIsMain(boolean isMain) {
        preferences.edit().putBoolean("isMain", isMain).apply();
    }
}
