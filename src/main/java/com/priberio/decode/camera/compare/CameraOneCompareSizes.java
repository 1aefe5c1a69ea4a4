/*
 * Orders Camera1 sizes by pixel area, e.g. 1920x1080 (2073600) above 1280x720 (921600).
 */
package com.priberio.decode.camera.compare;

import android.hardware.Camera;

import java.util.Comparator;

/**
 * Orders Camera1 sizes by area.
 */
public class CameraOneCompareSizes implements Comparator<Camera.Size> {
    @Override
    public int compare(Camera.Size lhs, Camera.Size rhs) {
        // Long products avoid int overflow, and signum reduces the difference to -1, 0 or 1.
        return Long.signum((long) lhs.width * lhs.height - (long) rhs.width * rhs.height);
    }
}
