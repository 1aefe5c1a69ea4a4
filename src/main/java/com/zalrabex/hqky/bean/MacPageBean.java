package com.zalrabex.hqky.bean;

/**
 * The device picker's page of devices: the same reply as the device list's.
 */
public class MacPageBean extends MacBean {
}
