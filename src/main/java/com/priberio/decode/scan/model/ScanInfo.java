/*
 * Holds five scan parameters, each kept as a String, so a reader must parse the numeric ones and
 * handle null or non-numeric text itself. An instance arrives through ScanManage.setScanInfo.
 */
package com.priberio.decode.scan.model;

/**
 * Scan parameters the scan service returns with a scan record.
 */
public class ScanInfo {
    private String cameraType;
    private String maxDotSize;
    private String maxDistance;
    private String minDistance;
    /**
     * Kept as text, unlike the int picQuality in Data.ScanParam and TestInfo.
     */
    private String picQuality;

    public String getCameraType() { return cameraType; }
    public void setCameraType(String cameraType) { this.cameraType = cameraType; }
    public String getMaxDotSize() { return maxDotSize; }
    public void setMaxDotSize(String maxDotSize) { this.maxDotSize = maxDotSize; }
    public String getMaxDistance() { return maxDistance; }
    public void setMaxDistance(String maxDistance) { this.maxDistance = maxDistance; }
    public String getMinDistance() { return minDistance; }
    public void setMinDistance(String minDistance) { this.minDistance = minDistance; }
    public String getPicQuality() { return picQuality; }
    public void setPicQuality(String picQuality) { this.picQuality = picQuality; }
}
