package com.zalrabex.hqky.bean;

/**
 * The reply to auth/find_password.
 */
public class FPWBean extends BaseBean {
}
