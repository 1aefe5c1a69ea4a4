package com.priberio.decode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.priberio.decode.scan.listener.OnScanListener;
import com.priberio.decode.scan.result.ScanResult;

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
