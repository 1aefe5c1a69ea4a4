/*
 * Holds a delivery reply with the waybill number and a list of route steps. Each step has an
 * operation code, a remark and the time it was accepted.
 */
package com.zalrabex.hqky.bean;

import java.util.List;

/**
 * An order's delivery: the waybill number and the route so far, oldest first.
 */
public class ExpressBean extends BaseBean {
    /**
     * Stays null when the reply carried no result.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String mailno;
        private List<RouteBean> route;

        public String getMailno() {
            return mailno;
        }

        public List<RouteBean> getRoute() {
            return route;
        }

        public static class RouteBean {
            /**
             * The operation code is an int exactly as the server sent it; nothing here maps it to
             * a meaning.
             */
            private int opcode;
            private String remark;
            /**
             * The time is kept as text, not parsed; the name with an underscore matches its
             * getter.
             */
            private String accept_time;

            public int getOpcode() {
                return opcode;
            }

            public String getRemark() {
                return remark;
            }

            public String getAccept_time() {
                return accept_time;
            }
        }
    }
}
