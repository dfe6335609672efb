/*
 * Holds one badge's image, names, description, status flags and share data, with ButtonBean
 * carrying a link and text for its button.
 */
package com.entity;

/**
 * 类描述：勋章
 */

public class Badge {
    public String id;
    public String badge_img;

    public String badge_level_id;
    public String badge_name;
    public String badge_desc;
    public String badge_type;
    public String small_badge_icon;

    public String received_time;
    public String type_name;
    public String guidance;
    public ButtonBean button;

    public int is_own;//是否已获得 0：否，1：是，2：可申请
    public int is_pop_up;//是否弹框 0：否，1：是
    public int is_hang;//是否挂在个人主页 0：否，1：是

    public int is_publish;//是否公开 0：私有勋章 1：公开勋章
    public ApiShareInfo share_info;
    public boolean isSelect;
    public int is_new;//是否新勋章 0 否 1 是

    public static class ButtonBean {
        public String link;
        public String text;
    }
}
