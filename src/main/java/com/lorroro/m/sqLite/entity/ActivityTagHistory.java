/*
 * Holds the id and title of one tag history record as plain public fields.
 */
package com.lorroro.m.sqLite.entity;

public class ActivityTagHistory {
    //id
    public String id;
    // 标题
    public String title;
}
