package com.lorroro.m.ui.bean;

/**
 * num, min and max are all strings, not numbers.
 */
public class ShareTag {
    public String id;
    public String num;
    public String title;
    public String min;
    public String max;
}
