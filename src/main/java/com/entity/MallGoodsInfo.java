/*
 * Models one goods or wiki item with prices, stock, shop and activity data, media and flags, and
 * can travel between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * walk one long fixed sequence of fields, and nested Parcelables such as MallActivityInfo,
 * MallGoodsShopInfo and BannerInfo are written inside it through their own CREATORs. Several
 * fields are never written, so after unparceling they hold only their initializer values. The
 * static ints are shared type codes, not per-item state.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jzvd.VideoStatus;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class MallGoodsInfo implements Parcelable {


    /**
     * These codes are static and not final, so an assignment anywhere would change them for every
     * instance; TYPE_COLLECT_GOODS and TYPE_WIKI share the value 1.
     */
    public static int TYPE_COLLECT_GOODS = 1;
    public static int TYPE_COLLECT_WIKI = 3;

    /**
     * Has no initializer, so it holds 0 until assigned.
     */
    public static int TYPE_GOODS;
    public static int TYPE_WIKI = 1;

    public static int GOODS_TYPE_NORMAL = 0;
    public static int GOODS_TYPE_TEAM = 9;

    /**
     * Defaults to 0 and is the first value written to and read from the Parcel.
     */
    public int type = 0;


    /**
     * Prints only id and title, so two items with equal id and title look the same in logs even
     * when other fields differ.
     */
    @Override
    public String toString() {
        return "MallGoodsInfo{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

    /**
     * Gson's Expose marks id for serialization and deserialization; it only matters when Gson is
     * built to exclude fields without Expose, and then id is kept.
     */
    @Expose
    public String id;
    public String title;//标题
    public String name;//名字|品牌
    public String price;//价格范围
    public double ori_min_price;//划线最小价格
    public double ori_max_price;//划线最大价格
    public double actual_min_price;//活动最小价格
    public double actual_max_price;//活动最大价格
    public String cover_img;//封面
    public String thumb_cover_img;//缩略图
    public int actual_stock;
    public int activity_stock;
    public int sell_total;//销量
    public ShopInfo shop_info;
    public GoodsBrand brand_info;
    /**
     * The Nullable annotation only documents that store_info may be null; writeParcelable stores
     * null as a marker and readParcelable returns null for it.
     */
    public @Nullable
    StoreInfo store_info;
    public ShippingInfo shipping_info;
    public MallActivityInfo active_top;
    public int status;
    /**
     * A MallGoodsShopInfo holds further MallGoodsInfo items, so parceling this field nests whole
     * goods items, each with its own same_goods.
     */
    public MallGoodsShopInfo same_goods;
    public String describe;
    public String pic_id;
    public String   middle_link;
    public List<MallGoodsDetailInfo> goods_detail = new ArrayList<>();
    public ArrayList<MallActivityInfo> active_list = new ArrayList<>();
    public ArrayList<MallGoodsSpecialParams> spec_params = new ArrayList<>();
    public ArrayList<MallTeamUserInfo> more_teams = new ArrayList<>();
    public List<String> imgs = new ArrayList<>();
    //跳转微信的小程序码
    public String uri;
    public String   reminder;
    public ArrayList<String> couponTips = new ArrayList<>();
    public int is_fav;
    public int is_play;
    public int is_subscribe;
    public int activity_type = 0;
    public ApiShareInfo share_info;
    public String category_name;
    public long addtime;
    public String spec_cover = "";//主图视频的第一帧
    public String spec_video = "";//主图视频
    public List<String> active_icon_list = new ArrayList<>();
    public String prompt;
    public List<BannerInfo> coverList= new ArrayList<>();//混合主图视频
    public ItemBannerInfo active_banner;
    public List<SetMealDetailsEntity> meal_list = new ArrayList<>();
    public List<String> service_statement;
    public String goods_detail_h5;
    /**
     * recommendation_user and open_other_link are not written to the Parcel, so an unparceled copy
     * has them as null.
     */
    public List<UserCover> recommendation_user;
    public TeamInfo team_info;
    public LinkInfo open_other_link;
    public long phone_time;
    public MallActivityParams time_down;
    /**
     * is_buy is not parceled either and reads back as 0.
     */
    public int   is_buy;
    public int   show_group_title;
    /**
     * Link targets for opening content elsewhere; every String starts empty and channel starts at
     * 0. It is not Parcelable, and open_other_link is left out of writeToParcel.
     */
    public static class LinkInfo {
        public String link = "";
        public String title = "";
        public String open_app_link = "";
        public String open_wechat_mini_link = "";
        public String original_link = "";
        public int channel = 0;


    }

    /**
     * Only the six String and int fields travel through a Parcel. videoInfo is not written, so an
     * unparceled BannerInfo gets a fresh VideoStatus from the field initializer.
     */
    public static class BannerInfo implements Parcelable {
        public String spec_cover = "";//主图视频的第一帧
        public String spec_video = "";//主图视频
        public String img;
        public int is_play;
        public String goods_id;
        public String shop_id;
        public VideoStatus videoInfo = new VideoStatus();

        public BannerInfo() {

        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.spec_cover);
            dest.writeString(this.spec_video);
            dest.writeString(this.img);
            dest.writeInt(this.is_play);
            dest.writeString(this.goods_id);
            dest.writeString(this.shop_id);
        }

        /**
         * Reads the six values in the order writeToParcel wrote them, three strings, an int, then
         * two strings; a mismatch would shift every later read.
         */
        protected BannerInfo(Parcel in) {
            this.spec_cover = in.readString();
            this.spec_video = in.readString();
            this.img = in.readString();
            this.is_play = in.readInt();
            this.goods_id = in.readString();
            this.shop_id = in.readString();
        }

        public static final Creator<BannerInfo> CREATOR = new Creator<BannerInfo>() {
            @Override
            public BannerInfo createFromParcel(Parcel source) {
                return new BannerInfo(source);
            }

            @Override
            public BannerInfo[] newArray(int size) {
                return new BannerInfo[size];
            }
        };
    }


    /**
     * From blankId to expire_wiki_rec_link only team_rotation, isSelect, unSelect, statSign and
     * statType are parceled; the rest keep their initializers after unparceling: empty
     * activity_list and recommend_list, talk_about counts of 0, channel_spu_status of 1, channel
     * of 0, and null for the others.
     */
    public String   blankId;
    public ArrayList<String> team_rotation = new ArrayList<>();
    public ArrayList<MallActivityEntity> activity_list = new ArrayList<>();
    public boolean   isSelect = false;
    public boolean   unSelect = false;
    public ArrayList<WikiRecommendInfo> recommend_list = new ArrayList<>();
    public String   statSign;
    public String   statType;
    public RankingInfoEntity ranking_info;
    public  int     talk_about_num=0;
    public  int     brand_talk_about_num=0;
    //商品所有评价数量
    public  int     talk_about_total=0;
    //1-商品上架 2-商品下架 3-商品删除
    public  int     channel_spu_status=1;
    public  int     channel=0;//1-预约
    public String   expire_wiki_rec_link;


    public String   recommendation;
    public WikiTips tips;
    public String   basic_title;
    public int   wiki_status;
    public int   is_recommend;
    public MallGoodsInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the parcel layout: each write has a read of the same type at the same position in
     * the Parcel constructor, so a new field must be added to both at the same point, and fields
     * not listed here are lost in transit.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.name);
        dest.writeString(this.price);
        dest.writeDouble(this.ori_min_price);
        dest.writeDouble(this.ori_max_price);
        dest.writeDouble(this.actual_min_price);
        dest.writeDouble(this.actual_max_price);
        dest.writeString(this.cover_img);
        dest.writeString(this.thumb_cover_img);
        dest.writeInt(this.actual_stock);
        dest.writeInt(this.activity_stock);
        dest.writeInt(this.sell_total);
        // Each nested object is written with its class name, or as a null marker when absent, so
        // null members survive the round trip.
        dest.writeParcelable(this.shop_info, flags);
        dest.writeParcelable(this.brand_info, flags);
        dest.writeParcelable(this.store_info, flags);
        dest.writeParcelable(this.shipping_info, flags);
        dest.writeParcelable(this.active_top, flags);
        dest.writeInt(this.status);
        dest.writeParcelable(this.same_goods, flags);
        dest.writeString(this.describe);
        dest.writeString(this.pic_id);
        // writeTypedList stores the count and then each element without class names; the reader
        // must pass the matching CREATOR, and a null list is written as a count of -1 and read
        // back as null.
        dest.writeTypedList(this.goods_detail);
        dest.writeTypedList(this.active_list);
        dest.writeTypedList(this.spec_params);
        // more_teams uses the untyped writeList, which records each element's type, so it is read
        // back with readList rather than a CREATOR.
        dest.writeList(this.more_teams);
        dest.writeStringList(this.imgs);
        dest.writeString(this.uri);
        dest.writeString(this.reminder);
        dest.writeStringList(this.couponTips);
        dest.writeInt(this.is_fav);
        dest.writeInt(this.is_play);
        dest.writeInt(this.is_subscribe);
        dest.writeInt(this.activity_type);
        dest.writeParcelable(this.share_info, flags);
        dest.writeString(this.category_name);
        dest.writeLong(this.addtime);
        dest.writeString(this.spec_cover);
        dest.writeString(this.spec_video);
        dest.writeStringList(this.active_icon_list);
        dest.writeString(this.prompt);
        dest.writeTypedList(this.coverList);
        dest.writeParcelable(this.active_banner, flags);
        dest.writeTypedList(this.meal_list);
        dest.writeStringList(this.service_statement);
        dest.writeString(this.goods_detail_h5);
        dest.writeParcelable(this.team_info, flags);
        dest.writeLong(this.phone_time);
        dest.writeParcelable(this.time_down, flags);
        dest.writeInt(this.activity_status);
        dest.writeString(this.statSign);
        dest.writeString(this.statType);
        dest.writeStringList(this.team_rotation);
        dest.writeString(this.recommendation);
        dest.writeParcelable(this.tips,flags);
        dest.writeString(this.basic_title);
        dest.writeInt(this.wiki_status);
        dest.writeInt(this.is_recommend);
        dest.writeInt(this.show_group_title);
        dest.writeString(this.middle_link);
        // Booleans are stored as one byte each, 1 for true and 0 for false.
        dest.writeByte((byte) (this.isSelect ? 1 : 0));
        dest.writeByte((byte) (this.unSelect ? 1 : 0));
    }

    /**
     * Runs after the field initializers, so any field this constructor does not read keeps its
     * default; every read must mirror writeToParcel step for step.
     */
    protected MallGoodsInfo(Parcel in) {
        this.type = in.readInt();
        this.id = in.readString();
        this.title = in.readString();
        this.name = in.readString();
        this.price = in.readString();
        this.ori_min_price = in.readDouble();
        this.ori_max_price = in.readDouble();
        this.actual_min_price = in.readDouble();
        this.actual_max_price = in.readDouble();
        this.cover_img = in.readString();
        this.thumb_cover_img = in.readString();
        this.actual_stock = in.readInt();
        this.activity_stock = in.readInt();
        this.sell_total = in.readInt();
        this.shop_info = in.readParcelable(ShopInfo.class.getClassLoader());
        this.brand_info = in.readParcelable(GoodsBrand.class.getClassLoader());
        this.store_info = in.readParcelable(GoodsBrand.class.getClassLoader());
        this.shipping_info = in.readParcelable(ShippingInfo.class.getClassLoader());
        this.active_top = in.readParcelable(MallActivityInfo.class.getClassLoader());
        this.status = in.readInt();
        this.same_goods = in.readParcelable(MallGoodsShopInfo.class.getClassLoader());
        this.describe = in.readString();
        this.pic_id = in.readString();
        // createTypedArrayList builds a new ArrayList that replaces the initialized empty list,
        // and yields null when the writer had a null list.
        this.goods_detail = in.createTypedArrayList(MallGoodsDetailInfo.CREATOR);
        this.active_list = in.createTypedArrayList(MallActivityInfo.CREATOR);
        this.spec_params = in.createTypedArrayList(MallGoodsSpecialParams.CREATOR);
        // readList fills a list it is given instead of returning one, so a fresh ArrayList is
        // needed before the call.
        this.more_teams = new ArrayList<>();
        in.readList(this.more_teams, MallTeamUserInfo.class.getClassLoader());
        this.imgs = in.createStringArrayList();
        this.uri = in.readString();
        this.reminder = in.readString();
        this.couponTips = in.createStringArrayList();
        this.is_fav = in.readInt();
        this.is_play = in.readInt();
        this.is_subscribe = in.readInt();
        this.activity_type = in.readInt();
        this.share_info = in.readParcelable(ApiShareInfo.class.getClassLoader());
        this.category_name = in.readString();
        this.addtime = in.readLong();
        this.spec_cover = in.readString();
        this.spec_video = in.readString();
        this.active_icon_list = in.createStringArrayList();
        this.prompt = in.readString();
        this.coverList = in.createTypedArrayList(BannerInfo.CREATOR);
        this.active_banner = in.readParcelable(ItemBannerInfo.class.getClassLoader());
        this.meal_list = in.createTypedArrayList(SetMealDetailsEntity.CREATOR);
        this.service_statement = in.createStringArrayList();
        this.goods_detail_h5 = in.readString();
        this.team_info = in.readParcelable(TeamInfo.class.getClassLoader());
        this.phone_time = in.readLong();
        this.time_down = in.readParcelable(MallActivityParams.class.getClassLoader());
        this.activity_status = in.readInt();
        this.statSign = in.readString();
        this.statType = in.readString();
        this.team_rotation = in.createStringArrayList();
        this.recommendation = in.readString();
        this.tips = in.readParcelable(WikiTips.class.getClassLoader());
        this.basic_title = in.readString();
        this.wiki_status = in.readInt();
        this.is_recommend = in.readInt();
        this.show_group_title = in.readInt();
        this.middle_link = in.readString();
        // Any nonzero byte counts as true, matching the 1 and 0 written for the flags.
        this.isSelect = in.readByte() != 0;
        this.unSelect = in.readByte() != 0;
    }

    public static final Creator<MallGoodsInfo> CREATOR = new Creator<MallGoodsInfo>() {
        @Override
        public MallGoodsInfo createFromParcel(Parcel source) {
            return new MallGoodsInfo(source);
        }

        @Override
        public MallGoodsInfo[] newArray(int size) {
            return new MallGoodsInfo[size];
        }
    };

    /**
     * Defaults to 1; its place in the parcel layout is after time_down and before statSign, not at
     * the end where it is declared.
     */
    public int activity_status = 1;
}
