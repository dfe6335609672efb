/*
 * Plain holder for an activity's status, content, id, title, cover and integer start and end
 * times.
 */
package com.entity;

public class HomeInfo {
    public int status;
    public String content;
    public String activity_id;
    public int end_time;
    public String title;
    public int start_time;
    public String cover_pic_url;
}
