package com.lorroro.m.entity;

/**
 * <p/>
 * 商品页面的分类参数
 * id	String	分类ID
 * title	String	标题
 * icon	String	icon图标
 */

public class MallClassifies {
    /**
     * id is a String here, while MallCategory uses an int id.
     */
    public String id;
    public String title;
    public String icon;
}
