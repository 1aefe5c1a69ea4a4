/*
 * Reads the device and application details the SDK sends: package name, IMEI, model, brand, OS
 * release, SDK level, language and country. All of them are static reads of the context or
 * android.os.Build.
 */
package com.priberio.lib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Device and application details sent with the SDK's requests.
 */
public class SystemUtil {
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** The device IMEI, or "" when the phone permission is missing or the system withholds it. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        // getDeviceId throws SecurityException without the phone permission. The catch turns that,
        // and any other failure, into "".
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Returns the language code of the configuration's locale, such as "en".
     */
    public static String getSystemtLanguage(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    /**
     * Returns the country code of the same locale, such as "US"; it is "" when the locale has no
     * country.
     */
    public static String getLocale(Context context) {
        return context.getResources().getConfiguration().locale.getCountry();
    }
}
