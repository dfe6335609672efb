/*
 * A flat activity record with a string id, title, content and cover URL, and int status and start
 * and end times.
 */
package com.lorroro.m.ui.bean;

public class HomeInfo {
    public String activity_id;
    public String title;
    public String content;
    public String cover_pic_url;
    public int status;
    public int start_time;
    public int end_time;
}
