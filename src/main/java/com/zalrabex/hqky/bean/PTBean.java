/*
 * Holds one result with a unit name, a taxpayer identification number and a receiver's name and
 * phone; ZYBean carries these same four fields plus registered address, bank and receiving region
 * and address.
 */
package com.zalrabex.hqky.bean;

public class PTBean extends BaseBean {

    private ResultBean result;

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
