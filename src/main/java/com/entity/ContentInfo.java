/*
 * Models one item of a mixed content list. The int type holds one of the code constants declared
 * here, and the remaining public fields hold payload objects and lists that callers set and read
 * directly, with no logic of their own here. Two static isVideo helpers decide whether an item
 * counts as a video by checking type and then walking photo, photo_info and video_info for nulls.
 * Parceling carries only is_advertisement, type, photo, video_btn and mock, written and read in
 * that order, so every other field comes back at its declared default after a round trip.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.lorroro.lib.web.dialog.SystemPopupInfo;

import java.util.ArrayList;
import java.util.List;

public class ContentInfo implements Parcelable {
    /**
     * Type codes compared against type. IMAGE is 0, which is the value an int field holds before
     * anything sets it, so isVideo treats an item whose type was never assigned as IMAGE.
     */
    public static final int IMAGE = 0;
    public static final int ARTICLE = 1;
    public static final int GUIDE = 2;
    public static final int ACTIVITY = 3;
    public static final int ANSWER = 4;
    public static final int BLANK = 5;
    public static final int SPECIAL_ITEM = 20; // item类型为20,20代表商品专辑
    public static final int MOCK = 8;
    public static final int SIGNET = 7;
    public static final int NEW_SIGNET = 37;
    public static final int 	AD = 100;
    public static final int TASK = 101;
    public static final int FORWARD_NOTE = 99;
    public static final int BLOCK_VIEW = 1006;
    public static final int 	GOODS = 170;
    public static final int QUESTION = 63;
    public static final int ALBUM = 12;
    public static final int IDEABOOK = 1017;
    public static final int FOLDER = 1018;
    public static final int NEW_FOLDER = 1019;
    public static final int DRYCARGO_BANNER = 70;
    public static final int COURSE = 1800;
    public static final int LAST_BROWSE = 99999;

    // 新版商城数据 item类型
    public static final int MALL_GUIDE = 1008;
    public static final int MALL_GOODS = 1007;
    public static final int MALL_ACTIVITY = 1009;
    public static final int MALL_FLASH_MODULE = 1205;
    public static final int RECOMMEND_USER = 1003;
    public static final int FEED_TAG = 1020;// 话题
    public static final int RELA_TAGS = 3008;

    public static final int WATERFALL_TODAY_HOUSE = 1051; // 今日晒家
    public static final int WATERFALL_VOTE = 1050; // 设计投票
    public static final int WATERFALL_THEME_RANK = 1053; // 主题榜单
    public static final int WATERFALL_COMMON_CARD = 1054; // 通用活动文字卡片
    public static final int WATERFALL_WIKI = 1202; // 百科卡片
    public static final int WATERFALL_BRAND = 1203; // 品牌列表
    public static final int WATERFALL_WIKI_CATEGORY = 1204;
    public static final int WATERFALL_DESIGNER_CARD = 1208;
    public static final int WIKI_CLASS = 1200;
    public static final int WIKI_SINGLE = 1201;
    public static final int FEED_RANKING = 1210;
    public static final int HOUSE_DESIGNER_RANKING = 1212;
    // 晒家笔记活动卡片类型
    public static final int IMAGE_GOODS = 5000;

    //单独的banner列表
    public static final int BANNER_LIST = 2003;
    // 频道列表数据
    public static final int CHANNEL_LIST = 2002;
    //日记信息
    public static final int DIARY_INFO = 2001;
    public static final int DECORATE_TAB = 2000;
    public static final int DECO_COMPANY = 2005;
    public static final int DECO_DESIGNER_TOP = 2006;
    public static final int DESIGNER_TOP_TIPS = 2007;
    public static final int DESINGER_FURNISH_STATISTICS = 1998;
    public static final int DESIGNER_LIST_RECOMMEND = 1994;
    //推荐标签
    public static final int RECOMMEND_TAG_NEW = 1404;
    // 标准滚动结果数据
    public static final int SCROLL_BANNER = 1001; // 横向滚动
    public static final int ROLLING_LATTER = 1002;// 无限滚动
    // 表态
    public static final int SINGLE_BANNER = 1000; // 单一表态

    //商城二级页面的模块
    public static final int MALL_SECOND_BANNER = 1026; //二级页面的banner

    public static final int SMALL_SURVERY = 2004;
    public static final int BANNER_ROWS = 2010;

    // 装修神器
    public static final int DECORATE_HOT_KEYWORDS = 1500;
    public static final int DECORATE_DECORATE = 1501;
    public static final int STORE = 1500;
    // 搜索推荐词
    public static final int SEARCH_RECOMMEND_WORD = 2300;

    /**
     * Holds one of the codes above. It is the second value written to a Parcel, and
     * isVideo(ContentInfo) returns false for any value other than IMAGE.
     */
    public int type;// 类型

    public int relative_tags_type;
    //福利中心
    public static final int BLINDBOX_REWARD = 1400;//盲盒奖励
    public static final int ACTIVITY_REWARD = 1410;//活动奖励
    public static final int RANKING_LIST = 1300;//热门榜单
    public static final int USER_DIARY_INFO = 1310;
    //商城
    public static final int MALL_RECOMMEND = 1011;//商城每日推荐
    public static final int TODAY_RECOMM = 1012;//首页"今日推荐"
    public static final int MALL_RECOMMEND_BANNER = 1028;//商城人群推荐页banner
    public static final int ITEM_GROUP_BOOKING = 1031;//今日团购
    public static final int ITEM_BIPARTITE_BANNER = 3007;//商城，两个一行的banner
    public static final int ITEM_ZHU_FRIENDS = 1030;
    public static final int ITEM_SELL_GOODS = 1029;
    //在线设计师新首页
    public static final int DESIGNER_USER = 6000;//新首页在线设计师
    public static final int DESIGNER_COMPANY = 7000;//新首页装修公司
    public static final int FEED_LIVE = 3000;//直播
    //    本地的类型
    public static final int LOCAL_DESIGNER_LIST_PROMPT = 99998;//本地定义的，不是服务端给的，后面调用时是根据此类型来判断的
    public static final int LOCAL_DECORATION_COMPANY_LIST_BANNER = 99997;//本地定义的，装修公司列表页的banner
    public static final int LOCAL_DESIGNER_DAILY_ITEM = 99996;//本地定义的
    public static final int RECOMMEND_TAG = 1004;//推荐标签

    //商城banner列表
    public List<ItemBannerInfo> mall_banner_list;
    //商城二级活动页
    public List<ItemBannerInfo> mall_activity_list;
    //商城今日推荐
    public List<ItemBannerInfo> mall_recommend_list;
    //商城的两个一行的banner
    public List<ItemBannerInfo> mall_two_oneline;

    /**
     * Written first to a Parcel and read back first; is_ad below is a separate field that is not
     * parceled.
     */
    public int is_advertisement;

    public int is_ad;
    public WaterFallCardOtherAction special_card;

    public int tab_type = 0;
    // 统计
    public String statSign = "";

    public boolean isEmpty = false;

    public BlockInfo blockInfo;
    /**
     * scroll_list and list start null, unlike banner_list and the other lists given an empty
     * ArrayList, so callers must check them before iterating.
     */
    public ArrayList<ItemBannerInfo> scroll_list;

    public ArrayList<ItemBannerInfo> list;
    public ArrayList<ItemBannerInfo> banner_list = new ArrayList<>();
    public RollingLaternInfo scroll;
    public ArrayList<String> relative_tags = new ArrayList<>();// 文章相关标签列表
    //    文章新的标签，用于装修日记
    public ArrayList<RecommendTag> relative_tags_new = new ArrayList<>();// 文章相关标签列表
    public RecommendInfo recommend_info;
    public BlankInfo blank;
    public DecoInfo deco_list;

    public int from_type;

    public SystemPopupInfo popup_info;
    public BannerGuide guide;
    public BannerAd customization;
    public TopicListInfo topic;
    public HZUserInfo user_info;
    public boolean dataChanged;
    public int index;
    public ImageGoodsInfo goods;
    public RecommendEntity.RecommendInfo today_recomm;
    public BannerArticle article;
    public String scroll_id;
    public Object recomm_sugrsn;

    public String title;
    public String card_id;
    public int answered;
    public long addtime;
    public long time;
    public BlindBoxInfo blind_box;//盲盒
    public ActivityRewardInfo activity;
    public MallPageActivity flash_sale_module;//闪购
    public MallPageActivity three_position_module;//三位一体
    public MallPageActivity goods_list_module;
    public MallPageActivity pintuan_module;
    public CourseInfo course;
    public BannerAd ad;
    public MallGoodsInfo wiki;
    public MallGoodsInfo wiki_info;
    public ArrayList<BlockInfo> block_list = new ArrayList<>();
    public StoreInfoBean store;
    public String group_title;
    public DryCargoGroupInfo subject;
    public ItemBannerInfo banner;
    public MallWebInfo banner_info;
    public RankingContent ranking;
    public String all_ranking_link;
    public ArrayList<DesignerRankingListEntity> ranking_list;
    /**
     * Payload that isVideo inspects. It must be Parcelable because writeToParcel passes it to
     * writeParcelable, and a null value round-trips as null.
     */
    public PhotoListInfo photo;
    public ThemeRankInfo theme_ranking;
    public String left_top;
    public String right_top;
    public WaterFallDesigner designer_card;
    public CardInfo card_info;
    public String alert;
    public String position;
    public String position_type;

    public AlbumInfoInWaterFull album_info;
    public WaterFallBrandBean brand;

    public WaterFallIdeaBookInfo folder;
    public FeedIdeabook ideabook;
    public NewWaterfallIdeaBookInfo ideabook_item;
    public GroupInfo group_info;
    public VideoBtnInfo video_btn;
    public List<String> tags_list = new ArrayList<>();
    public CarouselInfo carousel;
    public List<Pair<String, Boolean>> tag_list_holder = new ArrayList<>();

    public WikiClassifyInfo category_classify;
    public WikiClassifyMoreInfo category_info;
    public List<FeedLiveInfo> living_list = new ArrayList<>();//直播

    public DesignerRankingListEntity designer_ranking;
    public DecorationTaskDiaryList diary_info;
    public Album album;
    public WikiCategoryBeanEntity wiki_category;
    public ArrayList<ChannelBean> channel_list;

    public FeedMockInfo mock;

    public DecorateHeadEntity decorateHeadEntity;

    //本地的，不是服务端的
    public String prompt_txt;

    public String adv_text;

    public List<DesignerListEntity> option_list = new ArrayList<>();//今日精选

    public List<RecommendDesignerEntity> recommend_designer_list = new ArrayList<>();
    public AssociationWordInfo association_word_info;
    public List<CommentInfo> comment_list;
    public FeedMultipleAds.FeedMultipleAdsHot recomm_ranking;//多种列表广告的推荐
    public MallWebInfo special_info;
    public FeedSignetInfo signet;
    //新首页装修公司
    public DecorateCompanyListInfo.PreferentialBanner preferentialBanner;
    public String statSign2 = "";

    /**
     * Holds nested ContentInfo items, so one item can contain rows of others; starts empty.
     */
    public List<ContentInfo> bannerRows=new ArrayList<>();
    public String name;

    // 首页推荐人
    public ArrayList<HhzSimpleUserInfo> recommendUsers = new ArrayList<>();

    public int is_top;

    public ItemBannerInfo suspend_icon;

    public CommonCardInfo data;

    public String suggest_reason;

    public HZUserInfo designer;
    /** The users that a recommended-users card (type 1003) shows. */
    public ArrayList<HZUserInfo> recommend_user;

    public SmallSurvey small_survey;

    public ActionInfo action_info;

    /**
     * Android looks up this static CREATOR to rebuild items from a Parcel. createFromParcel
     * delegates to the protected Parcel constructor, and newArray returns an array whose slots are
     * all null.
     */
    public static final Creator<ContentInfo> CREATOR = new Creator<ContentInfo>() {
        @Override
        public ContentInfo createFromParcel(Parcel in) {
            return new ContentInfo(in);
        }

        @Override
        public ContentInfo[] newArray(int size) {
            return new ContentInfo[size];
        }
    };

    /**
     * Returns 0 because no value written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(is_advertisement);
        dest.writeInt(type);
        dest.writeParcelable(photo, flags);
        dest.writeParcelable(video_btn, flags);
        dest.writeParcelable(mock, flags);
    }

    /**
     * Returns true only when all three links exist: the PhotoListInfo, its photo_info and that
     * object's video_info. A null at any level, including a null argument, yields false instead of
     * throwing.
     */
    public static boolean isVideo(PhotoListInfo photoListInfo) {
        if (photoListInfo != null && photoListInfo.photo_info != null && photoListInfo.photo_info.video_info != null) {
            return true;
        }
        return false;
    }

    /**
     * Adds a type check before the photo check. Null gives false, and any type other than IMAGE
     * gives false even if photo holds video_info. For IMAGE the result comes from isVideo(photo).
     * For example, an ARTICLE item (type 1) carrying a video photo returns false.
     */
    public static boolean isVideo(ContentInfo contentInfo) {
        if (contentInfo == null) {
            return false;
        }
        if (contentInfo.type != ContentInfo.IMAGE) {
            return false;
        }
        return ContentInfo.isVideo(contentInfo.photo);
    }

    /**
     * Reads back exactly what writeToParcel wrote, in the same order. Each readParcelable gets the
     * class loader of the expected type so the nested object can be found and rebuilt; fields not
     * read here keep their declared defaults.
     */
    protected ContentInfo(Parcel in) {
        is_advertisement = in.readInt();
        type = in.readInt();
        photo = in.readParcelable(PhotoListInfo.class.getClassLoader());
        video_btn = in.readParcelable(VideoBtnInfo.class.getClassLoader());
        mock = in.readParcelable(FeedMockInfo.class.getClassLoader());
    }

    /**
     * No-argument constructor that leaves fields at their declared defaults: initialized lists
     * empty, tab_type and other ints 0, booleans false and other references null.
     */
    public ContentInfo() {
    }
}
