package com.priberio.decode.decode.image;

import android.graphics.Rect;

import java.util.Arrays;

/**
 * Frame operations on luminance-first (NV21 or Y-only) buffers; crops and scales keep luminance
 * only.
 */
public class YUVDealWith {

    /** The luminance plane of a Camera1 NV21 frame, copied off the camera's buffer. */
    public static byte[] convertPreviewFrame(byte[] nv21, int width, int height) {
        return Arrays.copyOf(nv21, width * height);
    }

    /** An NV21 frame from separate planes: Y, then V and U interleaved. */
    public static byte[] yuv420ToNv21(byte[] y, byte[] v, byte[] u, byte[] data) {
        byte[] nv21 = new byte[y.length + v.length + u.length];
        System.arraycopy(y, 0, nv21, 0, y.length);
        for (int i = 0; i < v.length && i < u.length; i++) {
            nv21[y.length + 2 * i] = v[i];
            nv21[y.length + 2 * i + 1] = u[i];
        }
        return nv21;
    }

    /** The rect's luminance out of a width x height frame. */
    public static byte[] cropFrame(byte[] data, int width, int height, Rect rect) {
        byte[] out = new byte[rect.width() * rect.height()];
        for (int row = 0; row < rect.height(); row++) {
            System.arraycopy(data, (rect.top + row) * width + rect.left, out, row * rect.width(), rect.width());
        }
        return out;
    }

    /** A maxWidth x maxHeight rect centred on a width x height frame (it overhangs a smaller one). */
    public static Rect computeTargetRect(int width, int height, int maxWidth, int maxHeight) {
        int left = (width - maxWidth) / 2;
        int top = (height - maxHeight) / 2;
        return new Rect(left, top, left + maxWidth, top + maxHeight);
    }

    /** The centred square of a width x height frame. */
    public static byte[] cropToSquare(byte[] data, int width, int height) {
        int side = Math.min(width, height);
        return cropFrame(data, width, height, computeTargetRect(width, height, side, side));
    }

    public static byte[] cropSquareFrame(byte[] data, int side, Rect target) {
        return cropFrame(data, side, side, target);
    }

    /** The frame scaled (nearest pixel) to the target's size. */
    public static byte[] scaleFrame(byte[] data, int width, int height, Rect target) {
        int outWidth = target.width();
        int outHeight = target.height();
        byte[] out = new byte[outWidth * outHeight];
        for (int row = 0; row < outHeight; row++) {
            int from = row * height / outHeight * width;
            for (int col = 0; col < outWidth; col++) {
                out[row * outWidth + col] = data[from + col * width / outWidth];
            }
        }
        return out;
    }
}
