package com.priberio.decode.scan.listener;

import com.priberio.decode.scan.result.ScanResult;

/**
 * Scan results, delivered on the main thread.
 */
public interface OnScanListener {
    /** A checked code; result holds the scan service's page for it. */
    void onScanPriberio(ScanResult scanResult);

    /** A QR code; result holds its text. */
    void onScanQr(ScanResult scanResult);

    /** state holds the error code, result its message. */
    void onError(ScanResult scanResult);
}
