/*
 * Pairs any payload object with an integer type tag, and offers the negative TYPE_ constants below
 * as tag values; callers read the tag to decide how to treat the payload.
 */
package com.entity;

public class ItemObjBean {

    public static final int TYPE_TITLE = -1;
    public static final int TYPE_CONTENT = -2;
    public static final int TYPE_HEAD = -3;
    public static final int TYPE_END = -4;
    public static final int TYPE_CONTENT_WIKI = -5;
    public static final int TYPE_CONTENT_WATERFALL = -6;
    public static final int TYPE_SECTION = -7;
    public static final int TYPE_CONTENT_MORE = -8;

    public Object getObjData() {
        return objData;
    }

    public int getObjType() {
        return objType;
    }

    public void setObjData(Object objData) {
        this.objData = objData;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }
    public ItemObjBean(Object objData, int objType) {
        this.objData = objData;
        this.objType = objType;
    }

    /**
     * The no-arg constructor leaves the tag at TYPE_TITLE and the payload null; the two-argument
     * constructor overwrites both, because field initializers run before its body.
     */
    private int objType = TYPE_TITLE;
    private Object objData = null;

    public ItemObjBean() {
    }
}
