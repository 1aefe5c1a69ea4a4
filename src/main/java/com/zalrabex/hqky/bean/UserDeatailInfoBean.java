/*
 * Holds a user's id, name, phone, portrait, a numeric type, an isMain flag, and the unit's name,
 * address and uscc; every field is read-only here.
 */
package com.zalrabex.hqky.bean;

/**
 * The logged-in user as login_info sends it.
 */
public class UserDeatailInfoBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private boolean isMain;
        private String name;
        private String phone;
        private String portrait;
        /**
         * type is a raw code with no mapping in this class.
         */
        private int type;
        private String unitName;
        private String unitAddress;
        private String uscc;

        public String getId() {
            return id;
        }

        /**
         * The getter is named isIsMain, the field name after an is prefix; renaming it changes
         * what every caller must call.
         */
        public boolean isIsMain() {
            return isMain;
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

        public int getType() {
            return type;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getUnitAddress() {
            return unitAddress;
        }

        public String getUscc() {
            return uscc;
        }
    }
}
