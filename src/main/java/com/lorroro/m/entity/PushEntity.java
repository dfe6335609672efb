/*
 * Plain holder for one push message's fields, with no parcelling and no logic.
 */
package com.lorroro.m.entity;

public class PushEntity {
    public String t;    //Title
    public String m;    //Content
    public String link; //Link
    public String push_id = "";
    public String f;    //Jump Flag
    public String msg_type = "";
    public String obj_id = "";
}
