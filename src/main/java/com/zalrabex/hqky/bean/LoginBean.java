package com.zalrabex.hqky.bean;

/**
 * The reply to auth/login: the token later calls send.
 */
public class LoginBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
