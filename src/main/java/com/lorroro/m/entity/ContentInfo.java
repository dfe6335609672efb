/*
 * One entry in a content list. The int constants name the kinds of content, and the fields hold
 * the data those kinds use: articles, guides, ads, mall modules, banners, tags, comments and
 * statistics. The class has no logic. Which fields are filled depends on the data it is built
 * from, so most object fields may be null.
 */
package com.lorroro.m.entity;

import com.entity.RecommendEntity;
import com.entity.StatInfo;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class ContentInfo {
    //图片
    public static final int IMAGE = 0;
    //文章
    public static final int ARTICLE = 1;
    //攻略
    public static final int GUIDE = 2;
    //活动
    public static final int ACTIVITY = 3;
    //回答
    public static final int ANSWER = 4;
    //白板块
    public static final int BLANK = 5;
    // 个性签名
    public static final int SIGNET = 7;
    // mock
    public static final int MOCK = 8;
    // 任务卡
    public static final int TASK = 101;
    // Feed贴单张广告Banner
    public static final int AD = 100;
    // 问答
    public static final int QUESTION = 63;

    // 品牌商城Banner
    public static final int SINGLE_BANNER = 1000;
    // 品牌商城滚动Banner
    public static final int SCROLL_BANNER = 1001;
    // 品牌商城滚动Banner（商城部分）
    public static final int ROLLING_LATTER = 1002;
    // 品牌商城推荐用户
    public static final int RECOMMEND_USER = 1003;
    // 品牌商城推荐标签
    public static final int RECOMMEND_TAG = 1004;
    // 品牌商城推荐商品
    public static final int RECOMMEND_GOODS = 1005;
    // 品牌商城用户浏览历史商品
    public static final int LAST_BROWSE = 99999;
    // 品牌商城商品模块
    public static final int MALL_GOODS = 1007;
    // 品牌商城攻略模块
    public static final int MALL_GUIDE = 1008;
    // 品牌商城活动模块
    public static final int MALL_ACTIVITY = 1009;
    // 品牌商城Banner
    public static final int MALL_BANNER = 1010;
    // 品牌商城推荐
    public static final int MALL_RECOMMEND = 1011;

    //答题卡
    public static final int SURVEY = 2000;

    // 详情页图单代理的商品
    public static final int GOODS = 170;
    public static final int FEED_TAG = 1020;
    //区块
    public static final int BLOCK_VIEW = 1006;
    public static final int MALL_RECOMMEND_BANNER = 1028;
    // 品牌商城第二行推荐标签
    public static final int MALL_SECOND_BANNER = 1026;

    public static final int ITEM_SELL_GOODS = 1029;
    public static final int ITEM_ZHU_FRIENDS = 1030; //筑友
    public static final int ITEM_GROUP_BOOKING = 1031; //拼团

    public static final int SPECIAL_ITEM = 20;

    public static final int RELA_TAGS = 3008; //问答系列 相关话题标签


    // 图单代理的商品
    public static final int IMAGE_GOODS = 5000;

    // 闪购模块
    public static final int MALL_FLASH_MODULE = 1205;

    //双排广告
    public static final int ITEM_BIPARTITE_BANNER = 3007;
    //首页今日推荐
    public static final int TODAY_RECOMM = 1012;



    /**
     * Holds one of the constants above. They are all distinct but not contiguous (for example,
     * LAST_BROWSE is 99999), so a new kind must use a value not already taken.
     */
    public int type;// ContentInfo类型标示
    public long addtime;//发布时间
    public String adv_text;

    /**
     * Lists created here (relative_tags, block_list, tags_list, tag_list_holder) start empty, not
     * null.
     */
    public ArrayList<String> relative_tags = new ArrayList<>();//tag

    //广告
    public BannerAd ad;
    public BannerAd customization;  // 专属定制
    /**
     * Defaults to 0 for a new instance.
     */
    public int is_ad = 0;
    public int is_advertisement; //1是推广，0则相反

    public FeedMockInfo mock;// 适用于在列表中添加占位item

    //滚动商城广告
    public RollingLaternInfo scroll;
    //块状模块
    public ArrayList<BlockInfo> block_list = new ArrayList<>();

    public BannerArticle article;//文章内容
    public BannerGuide guide;//攻略
    public FeedSignetInfo signet;
    public ActionInfo action_info;//用于主页文章
    public ItemBannerInfo banner;
    public PhotoListInfo photo;

    public ImageGoodsInfo goods;
    public BlankInfo blank;
    public CardInfo card_info;
    public TopicListInfo topic;
    public FeedSurvey micro_survey;

    public StatInfo stat_info;
    public String statSign;
    public List<String> tags_list = new ArrayList<>();
    /**
     * Each entry pairs a tag string with a boolean, using android.util.Pair.
     */
    public List<Pair<String, Boolean>> tag_list_holder = new ArrayList<>();
    public boolean dataChanged;// 用于标记本条feed是否更改过,忽略
    /**
     * Not initialised, so this stays null unless set; the same holds for banner_list,
     * recommend_user and the mall_* lists below.
     */
    public List<CommentInfo> comment_list;


    // 商城
    public MallWebInfo banner_info;
    public ArrayList<ItemBannerInfo> banner_list;
    public ArrayList<HZUserInfo> recommend_user;
    public MallGoodsInfo goods_info;
    public int index;
    public MallWebInfo special_info;
    public List<ItemBannerInfo> mall_two_oneline;//第二行推荐
    public List<ItemBannerInfo> mall_recommend_list;//创意灵感
    public List<ItemBannerInfo> mall_activity_list;//有意思的活动
    public List<ItemBannerInfo> mall_banner_list;//商品部分banner
    public ItemBannerInfo suspend_icon;//悬浮图标广告
    /**
     * Declared as Object, so its shape is not fixed; readers must check its runtime type before
     * use.
     */
    public Object recomm_sugrsn; //推荐理由
    public RecommendEntity.RecommendInfo today_recomm;//首页今日推荐

    //闪购区模块
    public MallPageActivity flash_sale_module;

    /**
     * Same type as flash_sale_module, reused for each mall module slot.
     */
    public MallPageActivity pintuan_module;
    public MallPageActivity goods_list_module;
    public MallPageActivity three_position_module;


}
