/*
 * Plain holder pairing a filter type with its option list, which is null until set.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;

public class ArticleFilter {
    public String type;

    public ArrayList<SpecialHouseEntity> option_list;

}
