/*
 * Declares a callback that receives a scan state and its result text.
 */
package com.priberio.decode.decode;

public interface ScanListener {
    void onScanResult(int state, String result);
}
