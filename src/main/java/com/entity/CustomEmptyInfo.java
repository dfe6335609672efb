/*
 * Read-only holder of the strings and link for an empty page: the fields are private, with getters
 * and no setters.
 */
package com.entity;

/**
 * 个人主页无内容时服务端给的空页面：图片、文案、按钮文案和跳转链接
 */
public class CustomEmptyInfo {
    private String pic_url;
    private String info;
    private String btn_info;
    private String extra_info;
    private String link;
    private String statSign;

    public String getPic_url() {
        return pic_url;
    }

    public String getInfo() {
        return info;
    }

    public String getBtn_info() {
        return btn_info;
    }

    public String getExtra_info() {
        return extra_info;
    }

    public String getLink() {
        return link;
    }

    public String getStatSign() {
        return statSign;
    }
}
