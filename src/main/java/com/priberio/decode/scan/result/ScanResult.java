package com.priberio.decode.scan.result;

import com.priberio.decode.scan.result.test.TestInfo;

/**
 * A scan result: its text, state (0 checked code, 1 QR text, otherwise an error code) and scan type.
 */
public class ScanResult {
    public String result;
    public int state;
    public int scanType;
    public TestInfo testInfo;
    public CodeInfo codeInfo = new CodeInfo();

    public static class CodeInfo {
        /** Results delivered in the last one-second window. */
        public int codeCount;
    }
}
