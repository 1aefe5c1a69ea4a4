// Stand-in for the scan SDK's native code decoder: reads the code in the square luminance frame it is given with ZXing.
package com.scan.lib;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public class DecodeManager {
    private final MultiFormatReader reader = new MultiFormatReader();

    /**
     * The text of the code in a square luminance frame, or null when there is none. ZXing needs
     * neither size (the camera frame's longer side) nor the scan type.
     */
    public synchronized String decode(byte[] frame, int size, int scanType) {
        int side = (int) Math.sqrt(frame.length);
        try {
            return reader.decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(frame, side, side, 0, 0, side, side, false)))).getText();
        } catch (NotFoundException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
