/*
 * Plain data for one logo entry; unless set otherwise, max_load_time starts at 3000, and
 * full_screen and skip start at 2.
 */
package com.entity;

public class LogoInfo {

    public String id;
    public String start_time;
    public String end_time;
    public String edittime;

    public String type;
    public int max_load_time = 3000;
    public String statSign;
    public String url;
    public int full_screen = 2;
    public int skip = 2;
    public String link;
    public String click_text;
    public int click_white;
}
