/*
 * Describes an activity card, with int start and end times and an int status.
 */
package com.lorroro.m.entity;

public class HomeInfo {
    public String cover_pic_url;
    public String content;
    public int start_time;
    public int end_time;
    public String title;
    public String activity_id;
    public int status;//0 未开始 2 活动中
}
