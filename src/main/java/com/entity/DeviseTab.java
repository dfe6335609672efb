/*
 * Describes one tab: title, subtitle, type, an active int, a tab_type target and an is_show int.
 * The constants hold the tab_type values 101 and 102 and the is_show value 1.
 */
package com.entity;

public class DeviseTab {
    public static final int TAB_TYPE_DESIGNER = 101;
    public static final int TAB_TYPE_DECORATION_COMPANY = 102;
    public static final int TAB_SHOW = 1;
    /**
     * 标题
     */
    public String title;

    /**
     * 副标题
     */
    public String sub_title;
    /**
     * 类型
     */
    public int type;
    /**
     * 是否选中
     */
    public int active = 0;

    /**
     * 跳转类型到具体模块
     */
    public int tab_type;

    /**
     * 1为显示
     */
    public int is_show;

}
