/*
 * Declares adding and removing an OnScanListener that receives scan results.
 */
package com.priberio.decode.scan.scaninterface;

import com.priberio.decode.scan.listener.OnScanListener;

public interface ScanInterface {
    void registerScanListener(OnScanListener onScanListener);

    void unRegisterScanListerer(OnScanListener onScanListener);
}
