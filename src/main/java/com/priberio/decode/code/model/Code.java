package com.priberio.decode.code.model;

/**
 * Owner (vid) and product (cid) of a printed code.
 */
public class Code {
    private final String vid;
    private final String cid;

    public Code(String vid, String cid) {
        this.vid = vid;
        this.cid = cid;
    }

    public String getVid() { return vid; }
    public String getCid() { return cid; }
}
