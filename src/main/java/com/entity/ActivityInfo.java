/*
 * Mutable bean for an activity's banner, link target, title and subtitle. The fields are private
 * and are reached only through plain getters and setters with no checks. All four start null until
 * set.
 */
package com.entity;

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

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setLink_dest(String link_dest) {
        this.link_dest = link_dest;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
