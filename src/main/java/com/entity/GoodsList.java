package com.entity;

import com.entity.content.HhzContentExtend;

import java.util.ArrayList;

/**
 * One page of goods; each entry wraps a MallGoodsInfo in HhzContentExtend.
 */
public class GoodsList {

    public int is_over;
    public int count;
    public int total;
    public ArrayList<HhzContentExtend<MallGoodsInfo>> list;
    /** 1 when the list also holds goods that are no longer sold. */
    public int is_has_nogoods_wiki;
}
