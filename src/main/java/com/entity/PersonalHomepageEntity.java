package com.entity;

/**
 *
 * 个人和品牌 首页 list item实体
 */

public class PersonalHomepageEntity {
    /**
     * 用户首页item type  设计师、设计团队
     */
    public static final int TYPE_USER_DESIGNER = 0;
    /**
     * 用户首页item type   文章
     */
    public static final int TYPE_USER_ARTICLE = 1;
    /**
     * 用户首页item type   用户评价
     */
    public static final int TYPE_USER_DESIGNER_EVALUATE = 2;
    /**
     * 用户首页item type   绑定过设计师相关文章
     */
    public static final int TYPE_USER_BIND_DESIGNER_ARTICLE = 3;
    /**
     * 用户首页item type  左图右文
     */
    public static final int TYPE_USER_BLANK = 4;
    /**
     * 用户首页item type  用户问答数据
     */
    public static final int TYPE_USER_ANSWER = 5;
    /**
     * 用户首页item type  设计团队
     */
    public static final int TYPE_USER_DESIGNER_TEAM = 7;
    /**
     * 用户首页item type  勋章
     */
    public static final int TYPE_USER_EMBLEM = 8;
    /**
     * 用户首页item type  设计师、设计机构
     */
    public static final int TYPE_USER_DESIGNER_ORGANIZATION = 9;
    /**
     * 用户首页item type  推荐数据
     */
    public static final int TYPE_USER_RECOMMEND = 10;
    /**
     * 用户首页item type  用户认证
     */
    public static final int TYPE_USER_CERTIFIED = 11;
    /**
     * 品牌首页item type  品牌商品
     */
    public static final int TYPE_BRAND_BRAND_GOODS = 0;
    /**
     * 品牌首页item type 相关文章
     */
    public static final int TYPE_BRAND_PHOTO_POSITION = 1;
    /**
     * 品牌首页item type  相关理想书本
     */
    public static final int TYPE_BRAND_IDEABOOK_POSITION = 2;
    /**
     * 品牌首页item type  相关图片
     */
    public static final int TYPE_BRAND_PHOTO = 3;
    /**
     * 品牌首页item type  相关商家答疑
     */
    public static final int TYPE_BRAND_ANSWER = 5;

    /**
     * 品牌用户首页item type  左图右文
     */
    public static final int TYPE_BRAND_BLANK = 4;

    /**
     * item type
     */
    public int type;
}
