/*
 * Mutable holder for an icon's id, image URL and title, plus a selection flag that callers set.
 */
package com.entity;

public class UserIcon {

    public String id;
    public String img_url;
    public String title;
    public boolean isSelect;

}
