package com.zalrabex.hqky.bean;

/**
 * The reply to auth/send_sms.
 */
public class VerifyBean extends BaseBean {
}
