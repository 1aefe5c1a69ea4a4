/*
 * Holds one page of usage records: current and pages give the page position, and each record has
 * the use time, the user's name, the device serial number and a password, all as text.
 */
package com.zalrabex.hqky.bean;

import java.util.List;

public class UseBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int current;
        private int pages;
        private List<RecordsBean> records;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            /**
             * useTime stays as the server's text; nothing here parses it or orders by it.
             */
            private String useTime;
            private String userName;
            private String deviceSN;
            private String password;

            public String getUseTime() {
                return useTime;
            }

            public String getUserName() {
                return userName;
            }

            public String getDeviceSN() {
                return deviceSN;
            }

            public String getPassword() {
                return password;
            }
        }
    }
}
