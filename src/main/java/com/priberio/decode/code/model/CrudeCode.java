package com.priberio.decode.code.model;

/**
 * A decoded code as the decoder gave it, split into its marking and its encryption code.
 */
public class CrudeCode {
    private final String crudeCode;
    private final String markingString;
    private final String encryptionCode;

    public CrudeCode(String crudeCode, String markingString, String encryptionCode) {
        this.crudeCode = crudeCode;
        this.markingString = markingString;
        this.encryptionCode = encryptionCode;
    }

    public String getCrudeCode() { return crudeCode; }
    public String getMarkingString() { return markingString; }
    public String getEncryptionCode() { return encryptionCode; }
}
