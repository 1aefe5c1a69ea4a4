package com.priberio.decode.network;

import com.priberio.decode.configuration.Constants;

/**
 * Default scan parameters, used until the scan service sends a code's own.
 */
public class SettingManager {
    private static final SettingManager INSTANCE = new SettingManager();

    public static SettingManager getInstance() {
        return INSTANCE;
    }

    public void loadDefaultSettings() {
        Constants.ScanInfo.MAX_SIZE = 40;
        Constants.ScanInfo.MIN_SIZE = 10;
        Constants.ScanInfo.PIC_QUALITY = 30;
        Constants.ScanInfo.MAX_DOT_SIZE = 6;
    }
}
