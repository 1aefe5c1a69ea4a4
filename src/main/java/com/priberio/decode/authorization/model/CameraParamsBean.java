package com.priberio.decode.authorization.model;

/**
 * Camera settings and scan service address of the last licence check, kept in preferences.
 */
public class CameraParamsBean {
    private String cameraType;
    private String cameraZoom;
    private String scanServiceUrl;

    public String getCameraType() { return cameraType; }
    public void setCameraType(String cameraType) { this.cameraType = cameraType; }
    public String getCameraZoom() { return cameraZoom; }
    public void setCameraZoom(String cameraZoom) { this.cameraZoom = cameraZoom; }
    public String getScanServiceUrl() { return scanServiceUrl; }
    public void setScanServiceUrl(String scanServiceUrl) { this.scanServiceUrl = scanServiceUrl; }
}
