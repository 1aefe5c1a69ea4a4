package com.zalrabex.hqky.bean;

public class LicenceBean {

    private int code;
    private String msg;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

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
