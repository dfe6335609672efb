/*
 * Plain holder that pairs an activity id with its title.
 */
package com.entity;

public class HActivityInfo {
    public String activity_id;
    public String title;
}
