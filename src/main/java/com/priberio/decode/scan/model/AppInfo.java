/*
 * Holds the calling app's language, package name, sunkey and user name, which arrive through
 * AdditionScatteredMessage.setAppInfo.
 */
package com.priberio.decode.scan.model;

public class AppInfo {
    private String lang;
    private String packagename;
    private String sunkey;
    private String userName;

    public String getLang() { return lang; }
    public void setLang(String lang) { this.lang = lang; }
    public String getPackagename() { return packagename; }
    public void setPackagename(String packagename) { this.packagename = packagename; }
    public String getSunkey() { return sunkey; }
    public void setSunkey(String sunkey) { this.sunkey = sunkey; }
    /**
     * Only userName has a setter without a getter.
     */
    public void setUserName(String userName) { this.userName = userName; }
}
