package com.priberio.decode.authorization;

import com.priberio.decode.configuration.Constants;
import com.priberio.decode.utils.ConfigManager;
import com.priberio.lib.utils.SystemUtil;

public class SDKManager2 {
    /** Whether local authorization info is present. */
    public static boolean bool = false;

    /** Reads the device IMEI into the phone details sent with scan records. */
    public static void loadPhoneImei() {
        Constants.PhoneInfo.imei = SystemUtil.getImei(ConfigManager.getInstance().getContext());
    }
}
