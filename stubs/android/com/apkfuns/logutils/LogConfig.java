// Small stand-in for LogUtils' LogConfig (com.apkfuns.logutils), written from its callers.
package com.apkfuns.logutils;

import android.util.Log;

public final class LogConfig {
    private boolean allowLog = true, showBorders = true;
    private String tagPrefix = "LogUtils";
    private int level = 1;

    public LogConfig configAllowLog(boolean allowLog) {
        this.allowLog = allowLog;
        return this;
    }

    public LogConfig configTagPrefix(String tagPrefix) {
        this.tagPrefix = tagPrefix;
        return this;
    }

    public LogConfig configShowBorders(boolean showBorders) {
        this.showBorders = showBorders;
        return this;
    }

    /** Lowest level printed: 1 verbose, 2 debug, 3 info, 4 warn, 5 error. */
    public LogConfig configLevel(int level) {
        this.level = level;
        return this;
    }

    /** priority is an android.util.Log priority, one above the matching level. */
    void print(int priority, Object msg) {
        if (!allowLog || priority - 1 < level) return;
        String s = msg instanceof Throwable ? Log.getStackTraceString((Throwable) msg) : String.valueOf(msg);
        if (showBorders) s = "╔════\n║ " + s.replace("\n", "\n║ ") + "\n╚════";
        Log.println(priority, tagPrefix, s);
    }
}
