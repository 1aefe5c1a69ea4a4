package com.priberio.decode.code.model;

/**
 * Kind of printed code: SCAN is a tracing code without anti-fake marks.
 */
public enum AntiFakeType {
    SCAN("0");

    public final String value;

    AntiFakeType(String value) {
        this.value = value;
    }
}
