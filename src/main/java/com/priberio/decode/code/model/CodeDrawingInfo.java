/*
 * Marking details of a decoded code, built from the seven comma fields that
 * CrudeCodeDispose.parseDrawingInfo splits out. Missing fields arrive as empty strings, not null.
 * The code, dot spacing, quality and dot size are fixed at construction. Only antiFakeType and
 * decodeState have setters, so a later step can overwrite them.
 */
package com.priberio.decode.code.model;

/**
 * What the marking of a decoded code tells about it and its print.
 */
public class CodeDrawingInfo {
    private final Code code;
    private String antiFakeType;
    /**
     * Matched through DecodeState.getDecodeState, which returns null for text it does not know,
     * such as an empty field.
     */
    private String decodeState;
    private final String dotSpacing;
    private final String codeDrawingQuality;
    private final String dotSize;

    public CodeDrawingInfo(Code code, String antiFakeType, String decodeState, String dotSpacing,
            String codeDrawingQuality, String dotSize) {
        this.code = code;
        this.antiFakeType = antiFakeType;
        this.decodeState = decodeState;
        this.dotSpacing = dotSpacing;
        this.codeDrawingQuality = codeDrawingQuality;
        this.dotSize = dotSize;
    }

    public Code getCode() { return code; }
    public String getAntiFakeType() { return antiFakeType; }
    public void setAntiFakeType(String antiFakeType) { this.antiFakeType = antiFakeType; }
    public String getDecodeState() { return decodeState; }
    public void setDecodeState(String decodeState) { this.decodeState = decodeState; }
    public String getDotSpacing() { return dotSpacing; }
    public String getCodeDrawingQuality() { return codeDrawingQuality; }
    public String getDotSize() { return dotSize; }
}
