package com.priberio.decode.code.model;

/**
 * How a scan record is reported; NORMAL is also the scan service's success code.
 */
public enum ScanCodeState {
    NORMAL("0"), SEARECH_DISCERN_ERROR("1"), DISCERN_SEARECH_ERROR("2"), CODECOPY_ERROR("3"), FAIL("-1");

    public final String value;

    ScanCodeState(String value) {
        this.value = value;
    }
}
