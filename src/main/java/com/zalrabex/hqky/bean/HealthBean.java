/*
 * Holds one page of health posts: the page number, the page total and the records. PicListBean,
 * the type of a post's pictures, is also reused by CommentBean.
 */
package com.zalrabex.hqky.bean;

import java.util.List;

/**
 * One page of health posts.
 */
public class HealthBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Together with pages, this tells whether a later page exists: with current 2 and pages 3,
         * page 3 is still to come.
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
            private String userPortrait;
            private String userName;
            private String createTime;
            private String content;
            private boolean isClickLike;
            /**
             * Each picture is an object key; OSSManger.preURL turns it into a URL.
             */
            private List<PicListBean> picList;
            /**
             * The like and comment lists hold untyped Object, so their sizes are what can be read
             * without a cast.
             */
            private List<Object> likeList;
            private List<Object> commentList;

            public String getId() {
                return id;
            }

            public String getUserPortrait() {
                return userPortrait;
            }

            /**
             * Only the portrait can be replaced after the object is filled.
             */
            public void setUserPortrait(String userPortrait) {
                this.userPortrait = userPortrait;
            }

            public String getUserName() {
                return userName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getContent() {
                return content;
            }

            public boolean isIsClickLike() {
                return isClickLike;
            }

            public List<PicListBean> getPicList() {
                return picList;
            }

            public List<Object> getLikeList() {
                return likeList;
            }

            public List<Object> getCommentList() {
                return commentList;
            }
        }
    }

    /**
     * Holds just the storage key. With endpoint E and bucket B, preURL turns the key "a.jpg" into
     * "E/B/a.jpg", and an empty key gives "".
     */
    public static class PicListBean {
        private String ossKey;

        public String getOssKey() {
            return ossKey;
        }

        /**
         * Lets a caller replace the key after the object is filled.
         */
        public void setOssKey(String ossKey) {
            this.ossKey = ossKey;
        }
    }
}
