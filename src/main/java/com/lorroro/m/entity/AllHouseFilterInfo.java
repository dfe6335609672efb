/*
 * Pairs parent filter groups with a list of tag entries; both lists start as null.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;

public class AllHouseFilterInfo {
    public ArrayList<SpecialHouseParentEntity> article_select;
    public ArrayList<SpecialHouseEntity> tag_list;
}
