/*
 * Each result entry is one item with id, name, description, unit price, picture and the devices it
 * applies to; each device has an id and a serial number besides num.
 */
package com.zalrabex.hqky.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The merchandise the cart offers, each with the devices it can be bought for; num is the quantity
 * chosen here for a device.
 */
public class ShopCarBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Serializable reaches down to BizDeviceListBean too; for a whole item to serialize, every
     * object in bizDeviceList must be serializable, and so must the List implementation holding
     * it.
     */
    public static class ResultBean implements Serializable {
        private String id;
        private String name;
        private String description;
        private double unitPrice;
        private String pic;
        private List<BizDeviceListBean> bizDeviceList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public List<BizDeviceListBean> getBizDeviceList() {
            return bizDeviceList;
        }

        public static class BizDeviceListBean implements Serializable {
            private String id;
            private String sn;
            private int num;

            public String getId() {
                return id;
            }

            public String getSn() {
                return sn;
            }

            public int getNum() {
                return num;
            }

            /**
             * The only mutator of a device entry, so a quantity edit changes this bean in place
             * and is seen by anyone else holding the same object.
             */
            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
