/*
 * Event carrying one object id string, which can be read and written directly or through the
 * accessors.
 */
package com.lorroro.m.event;

public class ObjIdEvent {
    public String objId;

    public ObjIdEvent(String obj_id) {
        this.objId = obj_id;
    }

    public String getObjId() {
        return objId;
    }

    public void setObjId(String obj_id) {
        this.objId = obj_id;
    }
}
