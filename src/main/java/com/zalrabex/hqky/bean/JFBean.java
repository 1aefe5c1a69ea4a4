/*
 * Holds a result with a list of records, each with a creation time as text, a points count and a
 * numeric type. Unlike its neighbours it does not extend BaseBean, so it carries only result.
 */
package com.zalrabex.hqky.bean;

import java.util.List;

public class JFBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String createTime;
            private int points;
            private int type;

            public String getCreateTime() {
                return createTime;
            }

            public int getPoints() {
                return points;
            }

            public int getType() {
                return type;
            }
        }
    }
}
