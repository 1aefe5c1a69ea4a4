/*
 * Orders android.util.Size values by pixel area through Long.signum, so results are -1, 0 or 1:
 * 1920x1080 (2073600) against 1280x720 (921600) gives 1.
 */
package com.priberio.decode.camera.compare;

import android.annotation.TargetApi;
import android.util.Size;

import java.util.Comparator;

/**
 * class: Camera2尺寸比较
 */

public class Camera2CompareSizesByArea implements Comparator {

    @Override
    @TargetApi(21)
    public int compare(Object lhs, Object rhs) {
        return compareAreas((Size) lhs, (Size) rhs);
    }

    @TargetApi(21)
    public int compareAreas(Size lhs, Size rhs) {
        // We cast here to ensure the multiplications won't overflow
        return Long.signum((long) lhs.getWidth() * lhs.getHeight() -
                (long) rhs.getWidth() * rhs.getHeight());
    }
}
