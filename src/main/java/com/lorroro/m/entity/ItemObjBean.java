/*
 * Pairs an arbitrary object with an int type code; the class defines TYPE_TITLE as 1 and
 * TYPE_CONTENT as 2.
 */
package com.lorroro.m.entity;

public class ItemObjBean {
    public static int TYPE_TITLE = 1;
    public static int TYPE_CONTENT = 2;
    /**
     * -1 matches neither defined code, so it marks an instance built with the no-arg constructor
     * before setObjType is called.
     */
    private int objType = -1;
    private Object objData = null;

    public ItemObjBean(){

    }

    public  ItemObjBean(Object data ,int type){
        this.objData = data;
        this.objType = type;
    }

    public int getObjType() {
        return objType;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }

    public void setObjData(Object objData) {
        this.objData = objData;
    }

    public Object getObjData() {
        return this.objData;
    }

}
