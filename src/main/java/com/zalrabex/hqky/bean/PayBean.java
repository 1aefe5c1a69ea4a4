package com.zalrabex.hqky.bean;

/**
 * An order's Alipay pay information: the order string handed to the Alipay SDK.
 */
public class PayBean extends BaseBean {
    private String result;

    public String getResult() {
        return result;
    }
}
