// Stand-in for the scan SDK's native QR decoder: reads the code in a region of the luminance it is given with ZXing.
package com.duoyi.qrdecode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public class DecodeEntry {

    /** The text of the code in the crop of a width x height frame, or null. */
    public static String a(BarcodeFormat format, byte[] data, int width, int height, int left, int top,
            int cropWidth, int cropHeight) {
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    data, width, height, left, top, cropWidth, cropHeight, false)))).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
