/*
 * Holds string keys, each equal to its field's name, that screens use to pass values; for example,
 * totalMoney is the intent extra key the WeChat pay callback uses to hand the paid amount to the
 * success screen.
 */
package com.zalrabex.hqky.util;

public class KeyConfig {

    /**
     * Sender and receiver must reference the same field, since the key strings only match when
     * both sides use the same constant.
     */
    public static String orderId = "orderId";
    public static String orderState = "orderState";
    public static String address = "address";
    public static String sn = "sn";
    public static String mpass = "mpass";
    public static String mid = "mid";
    public static String weburl = "weburl";
    public static String title = "title";
    public static String intype = "intype";
    public static String paylist = "paylist"; //支付方式列表
    public static String messageList = "messageList";
    public static String healthItem = "healthItem";
    public static String scanCount = "scanCount";
    public static String videoList = "videoList";
    public static String totalMoney = "totalMoney";
}
