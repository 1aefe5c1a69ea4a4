package com.priberio.decode.scan;

import com.priberio.decode.decode.ImageDecode1;
import com.priberio.decode.decode.info.ScreenInfo;

/**
 * The scan layer's decoder operations, carried out on ImageDecode1.
 */
public class ScanOpenerationIml {

    /** Stops decoding and drops the result handler with its listener. */
    public void stop() {
        ImageDecode1.getInstance().release();
    }

    public void reset() {
        ImageDecode1.getInstance().resetDecode();
    }

    public void pause() {
        ImageDecode1.getInstance().stopDecode();
    }

    public void setScreenInfo(ScreenInfo info) {
        ImageDecode1.getInstance().setScreenInfo(info);
    }

    public void setModeDefault() {
        ImageDecode1.getInstance().setScanType(0);
    }

    public void setModeOne() {
        ImageDecode1.getInstance().setScanType(1);
    }

    public void setModeTwo() {
        ImageDecode1.getInstance().setScanType(2);
    }
}
