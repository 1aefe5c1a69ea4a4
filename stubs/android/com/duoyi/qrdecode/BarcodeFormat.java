// Stand-in for the scan SDK's native QR decoder's format list (see DecodeEntry).
package com.duoyi.qrdecode;

public class BarcodeFormat {
    /** Asks for a format by number; the ZXing stand-in reads every format it knows. */
    public void a(int format) {
    }
}
