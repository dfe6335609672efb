/*
 * Page of photo tags and goods entries; list and goods_list start empty, while tags starts null.
 */
package com.entity;

import com.entity.content.HhzContentExtend;

import java.util.ArrayList;
import java.util.List;

public class RecommendPhotoTags {
    public int is_over;
    public int count;
    public List<PhotoTag> list = new ArrayList<>();
    public List<HhzContentExtend<MallGoodsInfo>> goods_list = new ArrayList<>();
    public String search_tag;
    public List<PhotoTag> tags;

}
