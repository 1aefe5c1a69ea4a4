/*
 * Scan modes, each with the number passed to the decoder and results: 0, 1 and 2.
 */
package com.priberio.decode.code.model;

public enum ScanType {
    tracing(0), authenticIdentification(1), qr(2);

    private final int value;

    ScanType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
