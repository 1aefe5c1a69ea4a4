/*
 * Reply of a scan record upload: resultCode and message, plus data holding a url and the scan
 * parameters for the code. ScanParamBean keeps the camera type, dot size, maximum and warning
 * distances and picture quality. All of them are strings, while Constants.ScanInfo's matching
 * settings are ints, so each value has to be parsed before it can be stored there.
 */
package com.priberio.decode.authorization.model;

/**
 * Reply of the scan record upload (decode/qcc).
 */
public class lzymsuyuanjianweiBean {
    /**
     * Text, so a success check compares strings with equals.
     */
    private String resultCode;
    private String message;
    private DataBean data;

    public String getResultCode() { return resultCode; }
    public void setResultCode(String resultCode) { this.resultCode = resultCode; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private String url;
        /**
         * Null when the reply has no scan parameters, so callers check it before reading any field
         * of ScanParamBean.
         */
        private ScanParamBean scanParam;

        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        public ScanParamBean getScanParam() { return scanParam; }
        public void setScanParam(ScanParamBean scanParam) { this.scanParam = scanParam; }

        public static class ScanParamBean {
            private String cameraType, dotSize, maxDistance, picQuality, warnDistance;

            public String getCameraType() { return cameraType; }
            public void setCameraType(String cameraType) { this.cameraType = cameraType; }
            public String getDotSize() { return dotSize; }
            public void setDotSize(String dotSize) { this.dotSize = dotSize; }
            public String getMaxDistance() { return maxDistance; }
            public void setMaxDistance(String maxDistance) { this.maxDistance = maxDistance; }
            public String getPicQuality() { return picQuality; }
            public void setPicQuality(String picQuality) { this.picQuality = picQuality; }
            public String getWarnDistance() { return warnDistance; }
            public void setWarnDistance(String warnDistance) { this.warnDistance = warnDistance; }
        }
    }
}
