// Small stand-in for LogUtils (com.apkfuns.logutils), written from its callers.
package com.apkfuns.logutils;

import android.util.Log;

public final class LogUtils {
    private static final LogConfig CONFIG = new LogConfig();

    public static LogConfig getLogConfig() {
        return CONFIG;
    }

    public static void w(Object msg) {
        CONFIG.print(Log.WARN, msg);
    }

    public static void e(Object msg) {
        CONFIG.print(Log.ERROR, msg);
    }
}
