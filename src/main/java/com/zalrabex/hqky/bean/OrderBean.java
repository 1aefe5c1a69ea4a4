/*
 * Holds a page of orders: current and pages give the page position, and each record is one order
 * with an id, a numeric status, a total amount and its product lines.
 */
package com.zalrabex.hqky.bean;

import java.util.List;

/**
 * One page of the user's orders.
 */
public class OrderBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<RecordsBean> records;
        private int current;
        private int pages;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        public static class RecordsBean {
            private String id;
            /**
             * Status is kept as the raw code; this class maps it to nothing.
             */
            private int status;
            /**
             * Amount is a double, so sums of it can carry binary rounding error, e.g. 0.1 + 0.2
             * gives 0.30000000000000004.
             */
            private double amount;
            private List<MerchandiseListBean> merchandiseList;

            public String getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public double getAmount() {
                return amount;
            }

            public List<MerchandiseListBean> getMerchandiseList() {
                return merchandiseList;
            }
        }
    }

    /**
     * One product line of an order; also the lines of OrderDBean.
     */
    public static class MerchandiseListBean {
        private String merchandisePic;
        private String merchandiseName;
        private String unit;
        /**
         * No line total is stored; unitPrice and quantity are kept apart.
         */
        private double unitPrice;
        private int quantity;

        public String getMerchandisePic() {
            return merchandisePic;
        }

        /**
         * The only setter in this class, so the picture is the one field callers can replace after
         * the bean is built.
         */
        public void setMerchandisePic(String merchandisePic) {
            this.merchandisePic = merchandisePic;
        }

        public String getMerchandiseName() {
            return merchandiseName;
        }

        public String getUnit() {
            return unit;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public int getQuantity() {
            return quantity;
        }
    }
}
