/*
 * Full-screen web page config: header appearance values and share data.
 */
package com.entity;

/**
 * 全屏Web页配置
 */
public class FullScreenWebConfig {
    public FullScreenWebAppearance appearance;
    public H5ShareInfo share;

    public static class FullScreenWebAppearance {
        public String header_title_color;
        public String header_color;
        /**
         * The header height is an int, while the colors stay strings.
         */
        public int header_height;
        public String header_title;
    }
}
