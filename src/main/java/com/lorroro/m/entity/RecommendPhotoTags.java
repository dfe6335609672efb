/*
 * Holds a search tag, two counts, an is_over flag and two PhotoTag lists.
 */
package com.lorroro.m.entity;

import java.util.List;

public class RecommendPhotoTags {
    public String search_tag;
    public int count;
    public int is_over;
    public List<PhotoTag> tags;
    public List<PhotoTag> list;
}
