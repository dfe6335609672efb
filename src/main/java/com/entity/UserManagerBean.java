/*
 * Mutable bean that pairs an action code and a type code with an object id. Each constructor sets
 * type plus one of act or obj_id. The other field keeps its default, 0 or null, until a setter
 * fills it.
 */
package com.entity;

public class UserManagerBean {
    /**
     * act : 2
     * type : 1
     * obj_id : 111111
     */
    private int act;
    private int type;
    private String obj_id;


    /**
     * These type codes are public static but not final, so any code can reassign them at runtime.
     */
    public static int TYPE_IDEABOOK = 1;
    public static int TYPE_ARTICLE = 2;
    public static int TYPE_DRAFT = 3;
    public static int TYPE_WEB_ARTICLE = 4;
    public static int TYPE_TALK = 5;
    public static int TYPE_ANSWET = 6;
    public static int TYPE_PHOTO;


    public UserManagerBean(int act, int type) {
        this.act = act;
        this.type = type;
    }

    public UserManagerBean(int type, String obj_id) {
        this.obj_id = obj_id;
        this.type = type;
    }

    public int getAct() {
        return act;
    }

    public String getObj_id() {
        return obj_id;
    }

    public int getType() {
        return type;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public void setObj_id(String obj_id) {
        this.obj_id = obj_id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
