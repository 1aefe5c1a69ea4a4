package com.zalrabex.hqky.bean;

/**
 * The reply of device_all; no field of its result is read.
 */
public class DeviceBean extends BaseBean {
}
