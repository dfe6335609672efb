/*
 * Plain data for one popup: id, jump and image URLs, start and stop times as strings.
 */
package com.lorroro.m.entity;

public class PopupInfo {
    public String popup_id;
    public String jump_url;
    public String img_url;
    public String start_time;
    public String stop_time;

}
