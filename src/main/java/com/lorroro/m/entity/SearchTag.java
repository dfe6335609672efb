/*
 * Holds one search tag's type, link, display name and statSign string.
 */
package com.lorroro.m.entity;

public class SearchTag {
    public String type;
    public String link;
    public String name;
    public String statSign;
}
