/*
 * Result of a search by image: labelled detection boxes, matched content and wiki goods lists,
 * each starting empty, plus an is_over flag.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class SearchByImageEntity {
    public int is_over;
    public List<BoxInfo> boxes=new ArrayList<>();
    public List<ContentInfo> list=new ArrayList<>();
    public List<MallGoodsInfo> wiki_list=new ArrayList<>();

    public static class BoxInfo{
        public ClipImageInfo box;
        public String label;
    }

}
