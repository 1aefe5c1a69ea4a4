/*
 * Each result entry is one user with id, name, phone and portrait, plus an isAuthDevice flag.
 */
package com.zalrabex.hqky.bean;

import java.util.List;

/**
 * The reply to all_user: the users a device can be granted to.
 */
public class UserInfoBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String name;
        private String phone;
        private String portrait;
        private boolean isAuthDevice;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getPortrait() {
            return portrait;
        }

        /**
         * The portrait can be replaced after the bean is built, and the change stays on this
         * entry.
         */
        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public boolean getIsAuthDevice() {
            return isAuthDevice;
        }

        /**
         * isAuthDevice can be flipped locally; its getter is getIsAuthDevice, not isAuthDevice.
         */
        public void setIsAuthDevice(boolean isAuthDevice) {
            this.isAuthDevice = isAuthDevice;
        }
    }
}
