package com.lorroro.m.entity;

/**
 * min and max are kept as Strings, not numbers; all fields are null until set.
 */
public class ShareTag {
    public String title;
    public String num;
    public String id;
    public String min;
    public String max;
}
