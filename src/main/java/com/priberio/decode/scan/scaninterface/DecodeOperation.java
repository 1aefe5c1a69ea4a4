/*
 * Declares stop, reset, pause and screen-info operations for a decoder.
 */
package com.priberio.decode.scan.scaninterface;

import com.priberio.decode.decode.info.ScreenInfo;

public interface DecodeOperation {
    void stopDecode();

    void decodeReset();

    void decodePause();

    void setScreenInfo(ScreenInfo info);
}
