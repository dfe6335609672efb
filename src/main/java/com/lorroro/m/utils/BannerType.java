/*
 * Holds the string codes that identify banner and ad slots, grouped by where they are used. Each
 * value appears in only one constant.
 */
package com.lorroro.m.utils;

/**
 * banner 分类
 */
public class BannerType {
    /**
     * The codes are digit strings, so a value read from elsewhere must be matched with equals, for
     * example "11".equals(code).
     */
    public static final String DESIGNER_BANNER = "11";
    public static final String HOUSE_BANNER = "10";
    public static final String WATERFALL_BANNER = "12";


    /**
     * 用于装修正在是用的banner分类 useToProgress
     */
    public static final String FEED_BANNER = "19";//feed流

    public static final String GUIDE_BANNER = "20";//装修指南

    public static final String HOTITEM_BANNER = "22";//好货

    /**
     * mall Banner位置信息
     */
    public static final String HOME_PAGE = "4";//首页
    public static final String SHARE_HOUSE = "3";//真实家
    public static final String TOPIC_BANNER = "6";//topic
    /**
     * 发现banner
     */
    public static final String DISCOVER_BANNER = "30";

    /**
     * tab5广告位
     */
    public static final String TAB5_BANNER="31";

    /**
     * 频道推荐位其中之一对应
     */
    public static final String LIVING_BANNER ="34";
    public static final String RECOMMEND_30 ="37";//推荐流


    public static final String DECORATION_NODE ="42";//装修节点
    public static final String FITMENT_BANNER ="33";
    public static final String TAB2_30= "40";//装修指南


    public static final String OPERATION_BANNER="35";

    public static final String FEED_30= "36";//分享内容feed流


    public static final String GREETING_30= "38";//圈子List

}
