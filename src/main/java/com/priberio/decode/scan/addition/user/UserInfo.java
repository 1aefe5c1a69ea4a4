/*
 * Holds a single user name with a plain getter and setter.
 */
package com.priberio.decode.scan.addition.user;

public class UserInfo {
    private String userName;

    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
}
