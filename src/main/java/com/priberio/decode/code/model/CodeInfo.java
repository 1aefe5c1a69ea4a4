/*
 * Request body shared by a scan record upload and a scan parameters request. It holds nineteen
 * plain string fields: the code, timestamp and scan type, location, device and app identity, user,
 * code type and language. Each field has a getter and setter, and unset fields stay null.
 */
package com.priberio.decode.code.model;

/**
 * Body of a scan record (decode/qcc) and of a scan parameters request (scan/params).
 */
public class CodeInfo {
    /**
     * lat and lon are strings while Constants.LocationInfo holds doubles, so a coordinate like
     * 31.2 must be written as the text "31.2".
     */
    private String code, timestamp, scanType, counterfeit, addr, lat, lon, imei, brand, model, osVersion,
            packgename, authKey, sdkVersion, osType, userid, userId, codeType, lang;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getTimestamp() { return timestamp; }
    public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
    /**
     * A String, while ScanType.getValue() returns an int, so a value taken from it must become
     * text first, e.g. 1 becomes "1".
     */
    public String getScanType() { return scanType; }
    public void setScanType(String scanType) { this.scanType = scanType; }
    public String getCounterfeit() { return counterfeit; }
    public void setCounterfeit(String counterfeit) { this.counterfeit = counterfeit; }
    public String getAddr() { return addr; }
    public void setAddr(String addr) { this.addr = addr; }
    public String getLat() { return lat; }
    public void setLat(String lat) { this.lat = lat; }
    public String getLon() { return lon; }
    public void setLon(String lon) { this.lon = lon; }
    public String getImei() { return imei; }
    public void setImei(String imei) { this.imei = imei; }
    public String getBrand() { return brand; }
    public void setBrand(String brand) { this.brand = brand; }
    public String getModel() { return model; }
    public void setModel(String model) { this.model = model; }
    public String getOsVersion() { return osVersion; }
    public void setOsVersion(String osVersion) { this.osVersion = osVersion; }
    public String getPackgename() { return packgename; }
    public void setPackgename(String packgename) { this.packgename = packgename; }
    public String getAuthKey() { return authKey; }
    public void setAuthKey(String authKey) { this.authKey = authKey; }
    public String getSdkVersion() { return sdkVersion; }
    public void setSdkVersion(String sdkVersion) { this.sdkVersion = sdkVersion; }
    public String getOsType() { return osType; }
    public void setOsType(String osType) { this.osType = osType; }
    /**
     * userid and userId are two separate fields that differ only in case, and each setter fills
     * only its own.
     */
    public String getUserid() { return userid; }
    public void setUserid(String userid) { this.userid = userid; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getCodeType() { return codeType; }
    public void setCodeType(String codeType) { this.codeType = codeType; }
    public String getLang() { return lang; }
    public void setLang(String lang) { this.lang = lang; }
}
