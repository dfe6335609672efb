/*
 * Carries an object id, readable through the public field or the getter and setter.
 */
package com.lorroro.m.event;

public class RefreshListEvent {
    public String obj_id;

    public RefreshListEvent(String obj_id) {
        this.obj_id = obj_id;
    }

    public String getObj_id() {
        return obj_id;
    }

    public void setObj_id(String obj_id) {
        this.obj_id = obj_id;
    }
}
