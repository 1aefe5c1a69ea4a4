package com.priberio.decode.camera.configuration;

public class CameraConfiguration {
    /** Camera2 asked for by the scan service; the SDK has only its Camera1 manager. */
    public static boolean isUseCamera2 = false;
}
