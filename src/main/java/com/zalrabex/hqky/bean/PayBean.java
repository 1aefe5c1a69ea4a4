package com.zalrabex.hqky.bean;

/**
 * An order's Alipay pay information: the order string handed to the Alipay SDK.
 */
public class PayBean {
    private int code;
    private String msg;
    private String result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getResult() {
        return result;
    }
}
