// Plain stand-in for Umeng push (its served build fails bytecode verification on the JVM): there is no push service here, so registration fails.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void register(IUmengRegisterCallback callback) {
        callback.onFailure("-1", "no push service");
    }

    public void onAppStart() {
    }
}
