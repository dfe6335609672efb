package com.lorroro.m.entity;

/**
 * Plain key and value Strings; both stay null until set.
 */
public class SpecialHouseTag {
    public String key;
    public String value;
}
