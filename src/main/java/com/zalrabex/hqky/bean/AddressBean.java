/*
 * Holds a server reply with a list of saved addresses, each with its contact, region, address text
 * and default flag.
 */
package com.zalrabex.hqky.bean;

import java.io.Serializable;
import java.util.List;

public class AddressBean extends BaseBean {

    /**
     * Stays null when the reply carried no result.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Being Serializable, an address can be put into an Intent extra or a Bundle to pass it
     * between screens.
     */
    public static class ResultBean implements Serializable {
        private String id;
        private String name;
        private String phone;
        private String regionId;
        private String regionName;
        private String address;
        private boolean isDefault;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getRegionId() {
            return regionId;
        }

        public String getRegionName() {
            return regionName;
        }

        public String getAddress() {
            return address;
        }

        /**
         * Reads the isDefault field; the method name repeats "Is".
         */
        public boolean isIsDefault() {
            return isDefault;
        }
    }
}
