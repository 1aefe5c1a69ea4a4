/*
 * Holds one result for a device: its serial number, a password and a scan count, all read-only
 * here, as the reply gives them.
 */
package com.zalrabex.hqky.bean;

public class LicenceBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String deviceSN;
        private String password;
        private int scanTimes;

        public String getDeviceSN() {
            return deviceSN;
        }

        public String getPassword() {
            return password;
        }

        public int getScanTimes() {
            return scanTimes;
        }
    }
}
