/*
 * Holds temporary object-storage access: key id, key secret and security token, with the bucket
 * and endpoint they apply to. All fields are read-only here.
 */
package com.zalrabex.hqky.bean;

/**
 * The storage credentials that OSS_STS hands out.
 */
public class OSSBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String accessKeyId;
        private String accessKeySecret;
        private String bucketName;
        private String endPoint;
        /**
         * Expiration stays as the server's text; nothing here parses it or checks it against the
         * clock.
         */
        private String expiration;
        private String securityToken;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public String getBucketName() {
            return bucketName;
        }

        public String getEndPoint() {
            return endPoint;
        }

        public String getExpiration() {
            return expiration;
        }

        public String getSecurityToken() {
            return securityToken;
        }
    }
}
