// Plain stand-in for Umeng's common SDK (its served build fails bytecode verification on the JVM); it reaches no service.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
