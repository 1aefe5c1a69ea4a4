package com.zalrabex.hqky.bean;

/**
 * The reply to auth/register.
 */
public class RegBean extends BaseBean {
}
