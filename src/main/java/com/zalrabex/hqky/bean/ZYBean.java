/*
 * Holds one result with a unit's name, taxpayer identification number, registered address and
 * phone, opening bank and bank account, and a receiver's name, phone, region and address, all as
 * text.
 */
package com.zalrabex.hqky.bean;

public class ZYBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * unitName, taxpayerIdentificationNumber, receiveName and receivePhone are also the whole
         * of PTBean, which lacks the other six fields.
         */
        private String unitName;
        private String taxpayerIdentificationNumber;
        private String registeredAddress;
        private String registeredPhone;
        private String openBank;
        /**
         * bankAccount is text, so leading zeros and long digit runs survive unchanged.
         */
        private String bankAccount;
        private String receiveName;
        private String receivePhone;
        private String receiveRegion;
        private String receiveAddress;

        public String getUnitName() {
            return unitName;
        }

        public String getTaxpayerIdentificationNumber() {
            return taxpayerIdentificationNumber;
        }

        public String getRegisteredAddress() {
            return registeredAddress;
        }

        public String getRegisteredPhone() {
            return registeredPhone;
        }

        public String getOpenBank() {
            return openBank;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public String getReceivePhone() {
            return receivePhone;
        }

        public String getReceiveRegion() {
            return receiveRegion;
        }

        public String getReceiveAddress() {
            return receiveAddress;
        }
    }
}
