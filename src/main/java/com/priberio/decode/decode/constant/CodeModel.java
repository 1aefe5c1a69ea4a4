package com.priberio.decode.decode.constant;

/**
 * Marks a copied code whose upload needs no further callback.
 */
public enum CodeModel {
    CODECOPY_ERROR("-1");

    public final String value;

    CodeModel(String value) {
        this.value = value;
    }
}
