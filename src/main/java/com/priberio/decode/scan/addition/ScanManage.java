/*
 * Declares one hook that hands an implementer a ScanInfo of scan parameters.
 */
package com.priberio.decode.scan.addition;

import com.priberio.decode.scan.model.ScanInfo;

public interface ScanManage {
    void setScanInfo(ScanInfo scanInfo);
}
