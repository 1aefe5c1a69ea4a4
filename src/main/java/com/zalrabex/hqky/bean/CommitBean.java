package com.zalrabex.hqky.bean;

/**
 * The reply to placing an order: the new order's id.
 */
public class CommitBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
