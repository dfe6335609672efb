/*
 * Names one group of badges by name and id and lists its badges in rows.
 */
package com.entity;

import java.util.List;

public class BadgeList {
    public String group_name;
    public String group_id;
    public List<Badge> rows;
}
