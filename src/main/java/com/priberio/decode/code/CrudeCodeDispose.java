package com.priberio.decode.code;

import com.priberio.decode.code.model.Code;
import com.priberio.decode.code.model.CodeDrawingInfo;
import com.priberio.decode.code.model.CrudeCode;

/**
 * Reads the decoder's crude code "marking|encryption code". The marking is the comma-separated
 * fields vid,cid,antiFakeType,decodeState,dotSpacing,drawingQuality,dotSize (missing ones are
 * empty); the encryption code goes to the scan service as it is.
 */
public class CrudeCodeDispose {

    public static CrudeCode parseCrudeCode(String decoded) {
        int split = decoded.indexOf('|');
        return new CrudeCode(decoded, decoded.substring(0, Math.max(split, 0)), decoded.substring(split + 1));
    }

    public static CodeDrawingInfo parseDrawingInfo(String markingString) {
        String[] parts = markingString.split(",", -1);
        String[] f = new String[7];
        for (int i = 0; i < f.length; i++) {
            f[i] = i < parts.length ? parts[i] : "";
        }
        return new CodeDrawingInfo(new Code(f[0], f[1]), f[2], f[3], f[4], f[5], f[6]);
    }
}
