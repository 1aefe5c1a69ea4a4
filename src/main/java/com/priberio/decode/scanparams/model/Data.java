/*
 * Wraps one ScanParam, the body that ParamResponse carries as JSON text in its data field.
 * ScanParam holds an integer dot size, warning distance, maximum distance and picture quality.
 * getScanParam returns null until one is set.
 */
package com.priberio.decode.scanparams.model;

public class Data {
    private ScanParam scanParam;

    public ScanParam getScanParam() { return scanParam; }
    public void setScanParam(ScanParam scanParam) { this.scanParam = scanParam; }

    public static class ScanParam {
        /**
         * All four read as 0 until set, so an absent value cannot be told apart from a real 0.
         */
        private int dotSize, warnDistance, maxDistance, picQuality;

        public int getDotSize() { return dotSize; }
        public void setDotSize(int dotSize) { this.dotSize = dotSize; }
        public int getWarnDistance() { return warnDistance; }
        public void setWarnDistance(int warnDistance) { this.warnDistance = warnDistance; }
        public int getMaxDistance() { return maxDistance; }
        public void setMaxDistance(int maxDistance) { this.maxDistance = maxDistance; }
        public int getPicQuality() { return picQuality; }
        public void setPicQuality(int picQuality) { this.picQuality = picQuality; }
    }
}
