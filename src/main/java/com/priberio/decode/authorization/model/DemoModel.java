/*
 * Request body for the licence check: the app's bundle id and key plus the device's IMEI, model,
 * OS type and version, and the SDK version. All seven fields are plain strings with a getter and
 * setter each. Any field left unset stays null, and nothing here checks or trims the values.
 */
package com.priberio.decode.authorization.model;

/**
 * Body of the licence check request.
 */
public class DemoModel {
    private String bundleId;
    private String authKey;
    private String imei;
    private String model;
    /**
     * Text like every other field, so a numeric code keeps its exact written form.
     */
    private String osType;
    private String sdkVersion;
    private String osVersion;

    public String getBundleId() { return bundleId; }
    public void setBundleId(String bundleId) { this.bundleId = bundleId; }
    public String getAuthKey() { return authKey; }
    public void setAuthKey(String authKey) { this.authKey = authKey; }
    public String getImei() { return imei; }
    public void setImei(String imei) { this.imei = imei; }
    public String getModel() { return model; }
    public void setModel(String model) { this.model = model; }
    public String getOsType() { return osType; }
    public void setOsType(String osType) { this.osType = osType; }
    public String getSdkVersion() { return sdkVersion; }
    public void setSdkVersion(String sdkVersion) { this.sdkVersion = sdkVersion; }
    public String getOsVersion() { return osVersion; }
    public void setOsVersion(String osVersion) { this.osVersion = osVersion; }
}
