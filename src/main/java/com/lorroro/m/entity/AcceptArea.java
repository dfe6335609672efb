/*
 * Plain data holder for one area, pairing an id with its display name.
 */
package com.lorroro.m.entity;

public class AcceptArea {
    public int area_id;
    public String area_name;
}
