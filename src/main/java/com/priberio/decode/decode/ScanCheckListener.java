/*
 * Declares a callback that receives one check result as a string.
 */
package com.priberio.decode.decode;

public interface ScanCheckListener {
    void onScanCheck(String result);
}
