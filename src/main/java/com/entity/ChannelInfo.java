/*
 * Three plain strings for one channel entry: icon, title and link.
 */
package com.entity;

public class ChannelInfo {
    public String icon;
    public String title;
    public String link;
}
