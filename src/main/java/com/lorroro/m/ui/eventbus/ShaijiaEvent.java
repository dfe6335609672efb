/*
 * Carries a filter selection as four value fields (province, room, an area range split into min
 * and max, and a tag), each paired with a display-name field. All nine are set through the
 * constructor, and each has a getter and a setter.
 */
package com.lorroro.m.ui.eventbus;

public class ShaijiaEvent {
    //省市
    private String province;
    //房型
    private String room;
    //面积段
    private String size_min;
    /**
     * Upper end of the area range whose lower end is size_min. Both ends are kept as strings, and
     * the single size_name field holds the display text for the pair.
     */
    private String size_max;
    //装修风格
    private String tag;
    //省市
    private String province_name;
    //房型
    private String room_name;
    //面积段
    private String size_name;
    //装修风格
    private String tag_name;

    /**
     * The arguments follow the field order: first the four codes, with the area range given as min
     * then max, then the four display names. Every argument is a String, so the compiler cannot
     * catch two swapped arguments.
     */
    public ShaijiaEvent(String province, String room, String size_min, String size_max, String tag,
            String province_name, String room_name, String size_name, String tag_name) {
        this.province = province;
        this.room = room;
        this.size_min = size_min;
        this.size_max = size_max;
        this.tag = tag;
        //省市
        this.province_name = province_name;
        //房型
        this.room_name = room_name;
        //面积段
        this.size_name = size_name;
        //装修风格
        this.tag_name = tag_name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getSize_min() {
        return size_min;
    }

    public void setSize_min(String size_min) {
        this.size_min = size_min;
    }

    public String getSize_max() {
        return size_max;
    }

    public void setSize_max(String size_max) {
        this.size_max = size_max;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }


    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getSize_name() {
        return size_name;
    }

    public void setSize_name(String size_name) {
        this.size_name = size_name;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }
}
