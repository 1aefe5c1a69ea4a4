/*
 * Carries test-mode figures for a ScanResult, which holds one in its testInfo field. Decoder
 * outputs are Strings, maxSize, minSize and picQuality are ints, and the decode time is a long.
 * Every field is public and there are no getters, so readers take the fields directly; each setter
 * only assigns its field.
 */
package com.priberio.decode.scan.result.test;

/**
 * Print and decoder figures reported in test mode.
 */
public class TestInfo {
    public String decodeState, maxDotSize, dotSize, libPicQuality, maxDotSpacing, minDotSpacing,
            minDrawingQuality, spacingint, codeValue;
    /**
     * These are ints, like the MAX_SIZE, MIN_SIZE and PIC_QUALITY defaults that SettingManager
     * sets.
     */
    public int maxSize, minSize, picQuality;
    public long decodeTime;

    public void setDecodeState(String decodeState) { this.decodeState = decodeState; }
    public void setMaxSize(int maxSize) { this.maxSize = maxSize; }
    public void setMinSize(int minSize) { this.minSize = minSize; }
    public void setPicQuality(int picQuality) { this.picQuality = picQuality; }
    public void setMaxDotSize(String maxDotSize) { this.maxDotSize = maxDotSize; }
    public void setDotSize(String dotSize) { this.dotSize = dotSize; }
    public void setLibPicQuality(String libPicQuality) { this.libPicQuality = libPicQuality; }
    public void setMaxDotSpacing(String maxDotSpacing) { this.maxDotSpacing = maxDotSpacing; }
    public void setMinDotSpacing(String minDotSpacing) { this.minDotSpacing = minDotSpacing; }
    public void setMinDrawingQuality(String minDrawingQuality) { this.minDrawingQuality = minDrawingQuality; }
    public void setSpacingint(String spacingint) { this.spacingint = spacingint; }
    public void setCodeValue(String codeValue) { this.codeValue = codeValue; }
    /**
     * The one setter for decodeTime is named setDecodeTeim.
     */
    public void setDecodeTeim(long decodeTime) { this.decodeTime = decodeTime; }
}
