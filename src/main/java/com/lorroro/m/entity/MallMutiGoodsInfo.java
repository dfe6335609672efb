/*
 * Search result row holding a type code and its text, a goods item and a classification list;
 * TYPE_GOODS and TYPE_CLASSIFIES name the codes 1 and 2.
 */
package com.lorroro.m.entity;

import java.util.List;

/**
 * <p/>
 * 搜索 的商品 及 分类
 */

public class MallMutiGoodsInfo {
    public static final int TYPE_GOODS = 1;
    public static final int TYPE_CLASSIFIES = 2;
    public int type;
    public String type_desc;
    public MallGoodsInfo goods_info;
    public List<MallClassifies> classifies;
}
