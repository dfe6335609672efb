/*
 * Two lists, article_select and tag_list, both null until assigned.
 */
package com.entity;

import java.util.ArrayList;

public class AllHouseFilterInfo {
    public ArrayList<SpecialHouseParentEntity> article_select;
    public ArrayList<SpecialHouseEntity> tag_list;
}
