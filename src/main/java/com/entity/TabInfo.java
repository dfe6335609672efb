/*
 * Describes one tab's label, link and look: icon types, colors, opacities and image URLs. Only
 * type, name, tab and keyword go through a parcel, written and read in that order. Every other
 * field comes back from a parcel at its Java default, null or 0, and toString also shows just
 * those four fields.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TabInfo implements Parcelable{
    public String name;
    public String tab;
    public String keyword;
    public String url;
    //消息
    public String message_icon_type;
    /**
     * Opacity values are plain ints kept beside their color strings; this class puts no range on
     * them.
     */
    public int message_icon_opacity;

    //搜索
    public String search_icon_type;
    public int search_icon_opacity;

    //日历
    public String calendar_icon_type;
    public int calendar_icon_opacity;

    /** 背景 1:纯色 2:渐变*/
    public int bg_color_type;
    public String background_color;

    public int sub_position;
    public int show_type;//0裸露 1带框 2自定义图片

    /**底部字体颜色**/
    public String font_color_before;
    public int font_color_before_opacity;

    /** tab底部横线颜色**/
    public String tag_background_color;

    /**聚焦色**/
    public String focus_color;
    public int focus_color_opacity;

    /**background_colour**/
    public String search_background_color;
    public int search_background_opacity;

    /**font_colour**/
    public String search_font_color;
    public int search_font_opacity;

    /**Underline_colour**/
    public String text_under_color;

    /**日历字体颜色**/
    public String calendar_font_color;
    public int calendar_font_opacity;


    public int position;

    //	1可选，不选,	2底部，3聚焦
    public String img_url_before;
    public String img_url_focus;


    public TabInfo() {
    }

    @Override
    public String toString() {
        return "TabInfo{" +
                "type=" + type +
                ", name='" + name + '\'' +
                ", tab='" + tab + '\'' +
                ", keyword='" + keyword + '\'' +
                '}';
    }

    /**
     * 1 tab 2,2级banner 3 单独图片
     */
    public int type = 0;

    /**
     * Returns 0, meaning no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A field that must survive a parcel needs a write here and a matching read at the same
        // position in the Parcel constructor.
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeString(this.tab);
        dest.writeString(this.keyword);
    }

    /**
     * type starts at 0 from its initializer and is then overwritten by this first read.
     */
    protected TabInfo(Parcel in) {
        this.type = in.readInt();
        this.name = in.readString();
        this.tab = in.readString();
        this.keyword = in.readString();
    }

    public static final Parcelable.Creator<TabInfo> CREATOR = new Creator<TabInfo>() {
        @Override
        public TabInfo createFromParcel(Parcel source) {
            return new TabInfo(source);
        }

        @Override
        public TabInfo[] newArray(int size) {
            return new TabInfo[size];
        }
    };
}
