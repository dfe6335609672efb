package com.lorroro.m.entity;

/**
 * Settings for a full-screen web page: the header's look, plus share info for the page.
 */
public class FullScreenWebConfig {
    public FullScreenWebAppearance appearance;
    public H5ShareInfo share;

    public static class FullScreenWebAppearance {
        /**
         * Only 0 (hidden) and 1 (shown) are documented, so this works as a flag rather than a
         * height.
         */
        public int header_height;           // "header_height":"1",            //0不显示 1显示
        public String header_color;         // "header_color":"#fadb40",       //顶部背景色
        public String header_title_color;   // "header_title_color":"#d2a710", //顶部标题颜色
        public String header_title;
    }
}
