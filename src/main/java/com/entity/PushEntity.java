/*
 * Push message fields; push_id, msg_type and obj_id start as empty strings.
 */
package com.entity;

public class PushEntity {
    public String push_id = "";
    public String msg_type = "";
    public String link;
    public String obj_id = "";
    public String f;
    public String t;
    public String m;
}
