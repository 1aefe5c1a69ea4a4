package com.zalrabex.hqky.bean;

/**
 * The reply to edit_password.
 */
public class MPWBean extends BaseBean {
}
