package com.zalrabex.hqky.bean;

public class PTBean {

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
        private String unitName;
        private String taxpayerIdentificationNumber;
        private String receiveName;
        private String receivePhone;

        public String getUnitName() {
            return unitName;
        }

        public String getTaxpayerIdentificationNumber() {
            return taxpayerIdentificationNumber;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public String getReceivePhone() {
            return receivePhone;
        }
    }
}
