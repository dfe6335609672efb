/*
 * Eight public string fields, all null by default, with no logic.
 */
package com.lorroro.m.ui.bean;

public class StatisticalInfo {
    public String uid;
    public String obj_id;
    public String type;
    public String admin_tag;
    public String index;
    public String tag;
    public String page;
    public String from;
}
