package com.priberio.decode.configuration;

import android.hardware.Camera;

public class SDKConfig {
    public static boolean isShowLog = false;
    public static boolean isNetConnected = true;
    /** Preview size of the open Camera1 device, null while it is closed. */
    public static Camera.Size camera1Size;
}
