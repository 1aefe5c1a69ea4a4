/*
 * Holds messages grouped by kind. Each result entry has a type, the number of unread messages in
 * it and the messages themselves, each with content, creation time and its own type. Only the
 * innermost message class is Serializable.
 */
package com.zalrabex.hqky.bean;

import java.io.Serializable;
import java.util.List;

public class MessageBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int type;
        /**
         * Unread count for this group alone, not for all groups.
         */
        private int noRead;
        private List<MessagesBean> messages;

        public int getType() {
            return type;
        }

        public int getNoRead() {
            return noRead;
        }

        public List<MessagesBean> getMessages() {
            return messages;
        }

        /**
         * Serializable: a group's list goes to the message list screen as an extra.
         */
        public static class MessagesBean implements Serializable {
            private String content;
            private String createTime;
            private int type;

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getType() {
                return type;
            }
        }
    }
}
