package com.priberio.decode.utils;

import android.content.Context;

/**
 * Holds the application context the SDK was initialised with.
 */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private Context mContext;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }
}
