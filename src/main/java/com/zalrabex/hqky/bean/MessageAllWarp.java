/*
 * Event object carrying only an integer message type code, fixed at construction.
 */
package com.zalrabex.hqky.bean;

public class MessageAllWarp {

    private int messagetype;

    public MessageAllWarp(int messagetype) {
        this.messagetype = messagetype;
    }

    public int getMessagetype() {
        return messagetype;
    }
}
