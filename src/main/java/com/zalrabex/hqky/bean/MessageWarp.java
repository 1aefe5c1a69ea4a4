/*
 * Message object pairing an integer type with one payload chosen by the constructor: an address
 * result, an id, an id with a user id, an SQ selection, or a pay type. Fields a constructor leaves
 * out keep their defaults, null or 0.
 */
package com.zalrabex.hqky.bean;

public class MessageWarp {


    private int paytype;

    public int getPaytype() {
        return paytype;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }

    private int messagetype;

    public AddressBean.ResultBean getAbean() {
        return abean;
    }

    /**
     * Package-private with no setter, so only a constructor or code in this package sets it.
     */
    AddressBean.ResultBean abean;

    public int getMessagetype() {
        return messagetype;
    }

    private String id;
    private String uid;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public SQ getSq() {
        return sq;
    }

    private SQ sq;


    /**
     * A position paired with a checked flag, both set through setters after construction.
     */
    public static class SQ {
        private int pos;
        private boolean check;

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    /**
     * Passing a bare null as the second argument fails to compile, since it matches the
     * AddressBean.ResultBean, String and SQ constructors; cast it to pick one.
     */
    public MessageWarp(int messagetydpe, AddressBean.ResultBean abean) {
        this.messagetype = messagetydpe;
        this.abean = abean;
    }

    public MessageWarp(int messagetydpe, String id) {
        this.messagetype = messagetydpe;
        this.id = id;
    }

    public MessageWarp(int messagetydpe, String id, String uid) {
        this.messagetype = messagetydpe;
        this.id = id;
        this.uid = uid;
    }

    public MessageWarp(int messagetydpe) {
        this.messagetype = messagetydpe;
    }

    public MessageWarp(int messagetydpe, SQ sq) {
        this.messagetype = messagetydpe;
        this.sq = sq;
    }

    public MessageWarp(int messagetydpe, int paytype) {
        this.messagetype = messagetydpe;
        this.paytype = paytype;
    }

}
