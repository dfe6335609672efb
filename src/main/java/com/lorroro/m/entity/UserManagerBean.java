/*
 * Small value object pairing an int type with either an object id or an act code, depending on
 * which constructor is used. The TYPE_ constants give the values for type.
 */
package com.lorroro.m.entity;

public class UserManagerBean {
    private int type;
    private int act;
    private String obj_id;

    /**
     * Sets type and obj_id only; act stays 0.
     */
    public UserManagerBean(int type,String id){
        this.obj_id=id;
        this.type=type;
    }
    /**
     * Takes its arguments as (act, type), the reverse of the other constructor's type-first order;
     * obj_id stays null.
     */
    public UserManagerBean(int act,int type){
        this.act=act;
        this.type=type;
    }

    /**
     * Type codes 0 through 6 for the type field.
     */
    public static int TYPE_PHOTO = 0;
    public static int TYPE_IDEABOOK =1;
    public static int TYPE_ARTICLE =2;
    public static int TYPE_DRAFT =3;
    public static int TYPE_WEB_ARTICLE = 4;
    public static int TYPE_TALK = 5;
    public static int TYPE_ANSWET = 6;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAct() {
        return act;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public String getObj_id() {
        return obj_id;
    }

    public void setObj_id(String obj_id) {
        this.obj_id = obj_id;
    }
}
