/*
 * Reply of the licence check: a resultCode string and a nested data block. The block carries the
 * camera parameters, a range and the scan service URL. Its camera type, zoom and service URL match
 * the three fields CameraParamsBean keeps, but they sit one level deeper, in CameraParamBean and
 * DataBean.
 */
package com.priberio.decode.authorization.model;

/**
 * Reply of the licence check.
 */
public class DemoModelBean {
    /**
     * Kept as text, so compare it with equals rather than as a number.
     */
    private String resultCode;
    private DataBean data;

    public String getResultCode() { return resultCode; }
    public void setResultCode(String resultCode) { this.resultCode = resultCode; }
    /**
     * Null whenever the reply carried no data block, and the same holds for getCameraParam below.
     */
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private CameraParamBean cameraParam;
        private String range;
        private String scanServiceUrl;

        public CameraParamBean getCameraParam() { return cameraParam; }
        public void setCameraParam(CameraParamBean cameraParam) { this.cameraParam = cameraParam; }
        public String getRange() { return range; }
        public void setRange(String range) { this.range = range; }
        public String getScanServiceUrl() { return scanServiceUrl; }
        public void setScanServiceUrl(String scanServiceUrl) { this.scanServiceUrl = scanServiceUrl; }

        public static class CameraParamBean {
            private String cameraType;
            private String cameraZoom;

            public String getCameraType() { return cameraType; }
            public void setCameraType(String cameraType) { this.cameraType = cameraType; }
            public String getCameraZoom() { return cameraZoom; }
            public void setCameraZoom(String cameraZoom) { this.cameraZoom = cameraZoom; }
        }
    }
}
