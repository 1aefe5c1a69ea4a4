package com.zalrabex.hqky.bean;

/**
 * A server reply read for its code and message only.
 */
public class BaseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
