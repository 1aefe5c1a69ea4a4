/*
 * Holds one post, reusing HealthBean.PicListBean for its pictures, with its comments. Each comment
 * is a CommentListBean, which is a ReplyListBean plus its own replyList. Replies are plain
 * ReplyListBean and have no replies of their own, so the tree is two levels deep.
 */
package com.zalrabex.hqky.bean;

import java.util.List;

/**
 * One post with its comments, and each comment with its replies.
 */
public class CommentBean extends BaseBean {
    /**
     * Stays null when the reply carried no result.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String userPortrait;
        private String userName;
        private String createTime;
        private String content;
        private boolean isClickLike;
        /**
         * Pictures are object keys; OSSManger.preURL turns each one into a URL.
         */
        private List<HealthBean.PicListBean> picList;
        /**
         * The elements are untyped Object, so only the size or identity of a like is usable
         * without a cast.
         */
        private List<Object> likeList;
        /**
         * Comments only; each comment's replies sit in its replyList.
         */
        private List<CommentListBean> commentList;

        public String getUserPortrait() {
            return userPortrait;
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

        public List<HealthBean.PicListBean> getPicList() {
            return picList;
        }

        public List<Object> getLikeList() {
            return likeList;
        }

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        /** A comment, or (as ReplyListBean) a reply to one. */
        public static class ReplyListBean {
            /**
             * The comment's or reply's own id, distinct from userId, the author's id.
             */
            private String id;
            private String userId;
            private String userName;
            private String userPortrait;
            /**
             * The name of the user this entry answers, as sent by the server; it may be null on a
             * top-level comment.
             */
            private String replyUserName;
            private String content;
            private String createTime;
            private boolean isClickLike;
            private List<Object> likeList;

            public String getId() {
                return id;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserPortrait() {
                return userPortrait;
            }

            /**
             * The portrait is the only field that can be changed after the object is filled, for
             * example to replace a key with a full URL.
             */
            public void setUserPortrait(String userPortrait) {
                this.userPortrait = userPortrait;
            }

            public String getReplyUserName() {
                return replyUserName;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public boolean isIsClickLike() {
                return isClickLike;
            }

            public List<Object> getLikeList() {
                return likeList;
            }
        }

        /**
         * Inherits every field of a reply, so code that shows a reply can also show a comment.
         */
        public static class CommentListBean extends ReplyListBean {
            /**
             * Each element is a ReplyListBean; it holds no further replies.
             */
            private List<ReplyListBean> replyList;

            public List<ReplyListBean> getReplyList() {
                return replyList;
            }
        }
    }
}
