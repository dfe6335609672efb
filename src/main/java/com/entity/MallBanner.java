/*
 * Groups four lists for a mall home screen; none is initialized, so each stays null until
 * assigned.
 */
package com.entity;

import java.util.ArrayList;

public class MallBanner {
    //顶部轮播图
    public ArrayList<ItemBannerInfo> slide;
    //品牌街
    public ArrayList<ContentInfo> brand_list;
    //分类
    public ArrayList<ItemBannerInfo> category;
    //精选好物
    public ArrayList<ContentInfo> list;

}
