package com.priberio.decode.code.model;

/**
 * The decoder's verdict on a printed anti-fake code, as written in its marking.
 */
public enum DecodeState {
    SUCCESS_0("0"), SUCCESS_6("6"), TOOBIG("1"), CODECOPY("2"), FAIL("3"), MODELERROR_01("-1"), MODELERROR_02("-2");

    private final String value;

    DecodeState(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** The state written as value, or null for an unknown one. */
    public static DecodeState getDecodeState(String value) {
        for (DecodeState state : values()) {
            if (state.value.equals(value)) {
                return state;
            }
        }
        return null;
    }
}
