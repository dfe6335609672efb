/*
 * Holds a single int follow flag, is_follow_new, which defaults to zero.
 */
package com.lorroro.m.entity;

public class RelationShipInfo {
    public int is_follow_new;
    public RelationShipInfo() {
    }
}
