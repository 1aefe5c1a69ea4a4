// Stand-in for the scan SDK's native QR decoder's format list (see DecodeEntry).
package com.duoyi.qrdecode;

import java.util.LinkedHashSet;
import java.util.Set;

public class BarcodeFormat {
    /** Format numbers asked for; the ZXing stand-in reads every format it knows. */
    final Set<Integer> formats = new LinkedHashSet<>();

    public void a(int format) {
        formats.add(format);
    }
}
