package com.priberio.decode;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.view.TextureView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.priberio.decode.configuration.SDKConfig;
import com.priberio.decode.decode.ImageDecode;
import com.priberio.decode.scan.listener.OnScanListener;
import com.priberio.decode.scan.result.ScanResult;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Camera frames holding codes, and a listener that records what the SDK reports. */
public class ScanFrames {

    /** A white NV21 frame. */
    public static byte[] frame(int width, int height) {
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        return frame;
    }

    /** Draws a QR code of text, side pixels wide, at (left, top) of the frame's luminance. */
    public static byte[] qr(byte[] frame, int width, String text, int left, int top, int side) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (matrix.get(x, y)) {
                    frame[(top + y) * width + left + x] = 0;
                }
            }
        }
        return frame;
    }

    /** A back camera turned 90° with the camera and phone permissions granted; no listener of an earlier test left in the decoder. */
    public static void prepareCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE);
        ImageDecode.getInstance().release();
    }

    /** The preview's surface becomes ready, which starts the camera; returns that camera. */
    public static Camera open(TextureView preview) {
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(null, preview.getWidth(), preview.getHeight());
        return ReflectionHelpers.getField(preview.getSurfaceTextureListener(), "camera");
    }

    /** The camera delivers a frame holding a QR code of text in its middle. */
    public static void preview(Camera camera, String text) throws WriterException {
        int width = SDKConfig.camera1Size.width;
        int height = SDKConfig.camera1Size.height;
        shadowOf(camera).invokePreviewCallback(qr(frame(width, height), width, text, width / 2 - 100, height / 2 - 100, 200));
    }

    /** Records each callback as "priberio|qr|error state: result". */
    public static class Recorder implements OnScanListener {
        public final List<String> calls = new ArrayList<>();

        @Override
        public void onScanPriberio(ScanResult r) {
            calls.add("priberio " + r.state + ": " + r.result);
        }

        @Override
        public void onScanQr(ScanResult r) {
            calls.add("qr " + r.state + ": " + r.result);
        }

        @Override
        public void onError(ScanResult r) {
            calls.add("error " + r.state + ": " + r.result);
        }
    }
}
