/*
 * Plain data: a url, an instant id and a tab index.
 */
package com.lorroro.m.entity;

public class BubbleInfo {
    public String url;
    public String instant_id;
    public int tab_index;
}
