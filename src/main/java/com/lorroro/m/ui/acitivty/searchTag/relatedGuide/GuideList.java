/*
 * Holds the two guide lists of one response, and the fragment places current guides before related
 * ones in the list it shows.
 */
package com.lorroro.m.ui.acitivty.searchTag.relatedGuide;

import com.lorroro.m.ui.bean.BannerGuide;

import java.util.ArrayList;

public class GuideList {
    /**
     * Both lists start empty, so they are not null unless a value is assigned to them.
     */
    public ArrayList<BannerGuide> current_guide = new ArrayList<>();
    public ArrayList<BannerGuide> relative_guide = new ArrayList<>();
}
