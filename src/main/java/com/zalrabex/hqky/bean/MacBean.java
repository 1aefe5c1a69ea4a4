/*
 * Holds one page of devices: current is the page number, pages the page count, and records the
 * devices, each with an id, a serial number and a type name. MacPageBean reuses the same shape.
 */
package com.zalrabex.hqky.bean;

import java.util.List;

public class MacBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * current and pages together let a caller tell how far through the whole list this page
         * is.
         */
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
            private String id;
            private String sn;
            private String typeName;

            public String getId() {
                return id;
            }

            public String getSn() {
                return sn;
            }

            public String getTypeName() {
                return typeName;
            }
        }
    }
}
