package com.zalrabex.hqky.bean;

import java.util.List;

/**
 * One product of an order as the order request sends it: the quantity for each of its devices.
 */
public class MerchandiseIdBean {
    private String merchandiseId;
    private List<DeviceQuantityBean> deviceQuantity;

    public void setMerchandiseId(String merchandiseId) {
        this.merchandiseId = merchandiseId;
    }

    public void setDeviceQuantity(List<DeviceQuantityBean> deviceQuantity) {
        this.deviceQuantity = deviceQuantity;
    }

    public static class DeviceQuantityBean {
        private String deviceId;
        private int quantity;

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }
}
