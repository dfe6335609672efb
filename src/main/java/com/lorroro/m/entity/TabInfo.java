/*
 * Describes one tab by its numeric type code and its display name.
 */
package com.lorroro.m.entity;

public class TabInfo {
    /**
     * 1相当于最热页签
     * 2相当于相当于回答页签
     */
    public int type;
    public String name;
}
