/*
 * Declares a callback that receives a state, a code type and the result text.
 */
package com.priberio.decode.decode;

public interface ScanCodeListener {
    void onScanCode(int state, int resultCodeType, String result);
}
