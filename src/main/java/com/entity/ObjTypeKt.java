/*
 * String keys that name the kinds of object the app handles, such as users, pictures, notes,
 * articles, videos and shops. Each value is a compile-time constant, so its uses are inlined into
 * callers, and matching must use equals on these exact strings. Spelling and case vary between
 * entries (camelCase, snake_case, all lowercase), and the string does not always follow from the
 * constant's name. Always refer to the constant instead of retyping the text.
 */
package com.entity;

import org.jetbrains.annotations.NotNull;

public final class ObjTypeKt {

    @NotNull
    public final static String USER = "user"; //用户
    @NotNull
    public final static String PIC = "pic"; //图片
    @NotNull
    public final static String NOTE = "note"; //笔记
    @NotNull
    public final static String SHOP = "shop"; //商品
    @NotNull
    public final static String SYS_NOTICE = "sysNotice"; //系统通知
    @NotNull
    public final static String COMMENT = "comment"; //评论
    @NotNull
    public final static String ARTICLE = "article"; //问答文章
    /**
     * BLANK and BLANK_DETAIL below are different keys, "blank" and "blankDetail"; the same applies
     * to ARTICLE and ARTICLE_DETAIL, and to TOPIC and TOPIC_DETAIL.
     */
    @NotNull
    public final static String BLANK = "blank"; //问答草稿
    @NotNull
    public final static String COURSE = "course"; //课程
    @NotNull
    public final static String VDEO_DETAIL = "videoDetail"; //视频详情
    @NotNull
    public final static String VIDEO = "video"; //视频
    /**
     * This key is snake_case, while the DESIGNER_A and DESIGNER_B keys below are camelCase.
     */
    @NotNull
    public final static String DESIGNER_USER = "designer_user";
    @NotNull
    public final static String BADGE = "badge"; //勋章
    @NotNull
    public final static String DESIGNER_A = "designerA"; //设计师图片集合
    @NotNull
    public final static String DESIGNER_B = "designerB"; //设计师图片集合
    @NotNull
    public final static String PHOTO_DETAIL = "photoDetail"; //图片集合的图片
    @NotNull
    public final static String TOPIC = "topic"; //问答话题
    @NotNull
    public final static String COLLECTION = "collection"; //空间推荐集合
    @NotNull
    public final static String COLLECT_DETAIL = "collectionDetail"; //空间详情
    @NotNull
    public final static String WIKI = "wiki"; //百科
    @NotNull
    public final static String DIARY_SQUARE = "diary_square"; //装修日记精选
    @NotNull
    public final static String SPECIAL_ACTIVITY = "specialActivity"; //专题活动
    @NotNull
    public final static String IDEABOOK = "ideabook"; //灵感册
    @NotNull
    public final static String ADS_A = "adsA";
    @NotNull
    public final static String GUIDE = "guide"; //导流页
    @NotNull
    public final static String FEED = "feed"; //问答动态
    @NotNull
    public final static String CIRCLE = "circle"; //打卡
    @NotNull
    public final static String EVALUATION = "evaluation"; //点评
    /**
     * This key is snake_case, but the two deco task keys that follow are camelCase, so matching
     * has to use each exact string.
     */
    @NotNull
    public final static String DECO_TASK = "deco_task";
    @NotNull
    public final static String DECO_TASK_LIST = "decoTaskList";
    @NotNull
    public final static String DECO_TASK_DETAIL = "decoTaskDetail";
    @NotNull
    public final static String DECO_DIARY = "decoDiary";
    /**
     * DECO_THEME ("deco_theme") and SEARCH_SPECIAL_TOPIC ("decotheme") are distinct strings and do
     * not match each other.
     */
    @NotNull
    public final static String DECO_THEME = "deco_theme";
    @NotNull
    public final static String ALBUM = "album"; //专辑
    @NotNull
    public final static String DECORATE_COMPANY = "decoration_company"; //装饰公司详情
    @NotNull
    public final static String DECORATE_EFFECT = "decoration_effect"; //效果图
    /**
     * The constant names and values differ here: SEARCH_SPECIAL_BRAND maps to "branddetail" and
     * SEARCH_SPECIAL_TOPIC to "decotheme", both all lowercase.
     */
    @NotNull
    public final static String SEARCH_SPECIAL_BRAND = "branddetail"; //搜索专区-专题品牌詳情
    @NotNull
    public final static String SEARCH_SPECIAL_TOPIC = "decotheme"; //搜索专区-专题主题詳情
    @NotNull
    public final static String GOODS_TAB = "goodsTab";
    /**
     * COMBO maps to "packagedetail", a value that does not follow from the constant's name.
     */
    @NotNull
    public final static String COMBO = "packagedetail";
    @NotNull
    public final static String ARTICLE_DETAIL = "articleDetail";
    @NotNull
    public final static String BLANK_DETAIL = "blankDetail";
    @NotNull
    public final static String SITEM = "sitem"; //件
    @NotNull
    public final static String TOPIC_DETAIL = "topicDetail"; //话题
    /**
     * EFFECT ("effect") and DECORATE_EFFECT ("decoration_effect") carry the same label comment but
     * are separate keys.
     */
    @NotNull
    public final static String EFFECT = "effect"; //效果图
    @NotNull
    public final static String SPECIAL = "special"; //专题


}
