package com.lorroro.m.entity;

import java.util.ArrayList;

/**
 * <p/>
 * 分类 及 轮播图 及游戏 图标
 */

public class MallBanner {


    /**
     * All three lists start null, unlike most list fields in these entities.
     */
    public ArrayList<ItemBannerInfo> category;
    public ArrayList<ContentInfo> list;
    public ArrayList<ItemBannerInfo> slide;

}
