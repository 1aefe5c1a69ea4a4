/*
 * Holds device details as Strings: IMEI, brand, model, operating-system type and version, each
 * with a plain getter and setter. An instance reaches a scan record through
 * AdditionScatteredMessage.setPhoneInfo.
 */
package com.priberio.decode.scan.model;

public class PhoneInfo {
    private String imei;
    private String brand;
    private String model;
    private String ostype;
    private String osVersion;

    public String getImei() { return imei; }
    public void setImei(String imei) { this.imei = imei; }
    public String getBrand() { return brand; }
    public void setBrand(String brand) { this.brand = brand; }
    public String getModel() { return model; }
    public void setModel(String model) { this.model = model; }
    public String getOstype() { return ostype; }
    public void setOstype(String ostype) { this.ostype = ostype; }
    public String getOsVersion() { return osVersion; }
    public void setOsVersion(String osVersion) { this.osVersion = osVersion; }
}
