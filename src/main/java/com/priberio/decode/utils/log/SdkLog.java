/*
 * Forwards messages to android.util.Log at debug, warning, error and info level, wrapping each in
 * "### ... ###". SDKConfig.isShowLog is checked on every call, and messages are discarded while it
 * is false.
 */
package com.priberio.decode.utils.log;

import android.util.Log;

import com.priberio.decode.annotation.NotProguard;
import com.priberio.decode.configuration.SDKConfig;

@NotProguard
public class SdkLog {

    public static void d(String className, String msg) {
        if (SDKConfig.isShowLog) {
            // For example, d("A", "x") logs "### x ###" under tag "A".
            Log.d(className, "### " + msg + " ###");
        }
    }

    public static void w(String className, String msg) {
        if (SDKConfig.isShowLog) {
            Log.w(className, "### " + msg + " ###");
        }
    }

    public static void e(String className, String msg) {
        if (SDKConfig.isShowLog) {
            Log.e(className, "### " + msg + " ###");
        }
    }

    public static void i(String className, String msg) {
        if (SDKConfig.isShowLog) {
            Log.i(className, "### " + msg + " ###");
        }
    }
}
