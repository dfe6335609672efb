package com.entity;

/**
 * Plain bean with getters and setters; every field stays null until it is set.
 */
public class ActivityInfo {
    private String banner;
    private String link_dest;
    private String sub_title;
    private String title;

    public String getBanner() {
        return this.banner;
    }

    public String getLink_dest() {
        return this.link_dest;
    }

    public String getSub_title() {
        return this.sub_title;
    }

    public String getTitle() {
        return this.title;
    }

    public void setBanner(String str) {
        this.banner = str;
    }

    public void setLink_dest(String str) {
        this.link_dest = str;
    }

    public void setSub_title(String str) {
        this.sub_title = str;
    }

    public void setTitle(String str) {
        this.title = str;
    }


}
