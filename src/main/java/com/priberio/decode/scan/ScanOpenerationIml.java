/*
 * Forwards each scan-layer call to the ImageDecode singleton, one call per method. No state is
 * kept here, so every instance acts on the same decoder. The three mode setters choose among
 * DecodeConstant decoding modes.
 */
package com.priberio.decode.scan;

import com.priberio.decode.decode.ImageDecode;
import com.priberio.decode.decode.constant.DecodeConstant;
import com.priberio.decode.decode.info.ScreenInfo;

/**
 * The scan layer's decoder operations, carried out on ImageDecode.
 */
public class ScanOpenerationIml {

    /** Stops decoding and drops the result handler with its listener. */
    public void stop() {
        ImageDecode.getInstance().release();
    }

    public void reset() {
        ImageDecode.getInstance().resetDecode();
    }

    /**
     * Pause calls stopDecode, whereas stop calls release.
     */
    public void pause() {
        ImageDecode.getInstance().stopDecode();
    }

    public void setScreenInfo(ScreenInfo info) {
        ImageDecode.getInstance().setScreenInfo(info);
    }

    /**
     * The default mode is DECODE_MODE_TRAC_SOURCE.
     */
    public void setModeDefault() {
        ImageDecode.getInstance().setScanType(DecodeConstant.DECODE_MODE_TRAC_SOURCE);
    }

    public void setModeAntiCounterfeiting() {
        ImageDecode.getInstance().setScanType(DecodeConstant.DECODE_MODE_ANTI_COUNTERFEITING);
    }

    public void setModeQr() {
        ImageDecode.getInstance().setScanType(DecodeConstant.DECODE_MODE_QR);
    }
}
