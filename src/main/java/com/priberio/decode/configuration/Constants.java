package com.priberio.decode.configuration;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide SDK settings and the caller's details sent with each scan record.
 */
public class Constants {
    public static String SDKVERSION = "1.0.0";
    /** Zoom in the camera's zoom-ratio units (100 = 1x); the fallback for a zoom of zero or less. */
    public static int SBAR_CAMERA_ZOOM = 200;
    public static int CURRENT_CAMERA_ZOOM = SBAR_CAMERA_ZOOM;
    public static List<Integer> zooms = new ArrayList<>();
    public static int camera_zoom_level = -1;
    public static int DECODE_TYPE = 0;
    public static boolean IS_SHOW_LOCAL_RESULT_VIEW = false;
    public static boolean IS_SHOW_CODE_VALUE_VIEW = false;
    public static boolean isScan = false;
    public static boolean scanUiFinished = false;
    public static Class scan_reslut_class;
    public static String buildVersion;

    public static class AppInfo {
        public static String lang;
        public static String packagename;
        public static String sunkey;
        public static String sdkversion = SDKVERSION;
        public static String userName;
    }

    public static class PhoneInfo {
        public static String imei;
        public static String brand;
        public static String model;
        public static String osVersion;
        public static String ostype = "0";
    }

    public static class LocationInfo {
        public static double longitude;
        public static double latitude;
        public static String address;
    }

    public static class NetInfo {
        public static boolean isHaveNet = true;
    }

    /** Scan parameters of the code being checked, from the scan service or SettingManager's defaults. */
    public static class ScanInfo {
        public static boolean LOAD_SCAN_DATA = false;
        public static int MAX_SIZE;
        public static int MIN_SIZE;
        public static int PIC_QUALITY;
        public static int MAX_DOT_SIZE;
    }

    public static class Test {
        public static boolean isTest = false;
    }
}
