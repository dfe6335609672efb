/*
 * Pairs a type string with its list of SpecialHouseEntity options.
 */
package com.entity;

import java.util.ArrayList;

public class ArticleFilter {

    public String type;
    public ArrayList<SpecialHouseEntity> option_list;
}
