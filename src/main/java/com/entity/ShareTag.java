package com.entity;

/**
 * Tag entry. max, min and num are kept as strings, not numbers.
 */
public class ShareTag {
    public String id;
    public String title;
    public String max;
    public String min;
    public String num;
}
