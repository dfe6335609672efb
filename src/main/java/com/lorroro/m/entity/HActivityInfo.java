/*
 * Identifies an activity by its id and title.
 */
package com.lorroro.m.entity;

public class HActivityInfo {

    public String activity_id;// "152",
    public String title;
}
