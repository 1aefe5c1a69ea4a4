/*
 * Holds one order's details: product lines, receiver name, phone and address, amount, the
 * creation, delivery and pay times as text, the invoice type with the invoice's unit name, the pay
 * mode and an invoice URL. Every field is read-only here.
 */
package com.zalrabex.hqky.bean;

import java.util.List;

/**
 * One order in full: its lines, receiver, times, invoice and pay mode.
 */
public class OrderDBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        /**
         * Reuses OrderBean.MerchandiseListBean, so a change to that class changes the lines of
         * both the order list and this detail.
         */
        private List<OrderBean.MerchandiseListBean> merchandiseList;
        private String receiverName;
        private String receiverPhone;
        private String receiverAddress;
        private double amount;
        private String createTime;
        /**
         * The three times are kept as text; nothing here parses them.
         */
        private String deliveryTime;
        private String payTime;
        /**
         * invoiceType and payMode are raw codes; bizOrderInvoice holds only the invoice's unit
         * name.
         */
        private int invoiceType;
        private BizOrderInvoiceBean bizOrderInvoice;
        private int payMode;
        private String invoiceUrl;

        public String getId() {
            return id;
        }

        public List<OrderBean.MerchandiseListBean> getMerchandiseList() {
            return merchandiseList;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public double getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public int getInvoiceType() {
            return invoiceType;
        }

        public BizOrderInvoiceBean getBizOrderInvoice() {
            return bizOrderInvoice;
        }

        public int getPayMode() {
            return payMode;
        }

        public String getInvoiceUrl() {
            return invoiceUrl;
        }

        public static class BizOrderInvoiceBean {
            private String unitName;

            public String getUnitName() {
                return unitName;
            }
        }
    }
}
