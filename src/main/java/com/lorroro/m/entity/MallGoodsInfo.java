/*
 * Full description of one goods item as a single Parcelable object: prices, stock, shop, brand,
 * shipping, activities, media, detail blocks, sharing and flash-sale fields, plus a nested
 * BannerInfo type for cover media. writeToParcel flattens the fields one after another and the
 * Parcel constructor reads them back in exactly that sequence. Nested objects use
 * writeParcelable/readParcelable with their own class loaders, and object lists use
 * writeTypedList/createTypedArrayList with each element's CREATOR. Because same_goods holds more
 * MallGoodsInfo items, one parcelled goods item can contain others.
 */
package com.lorroro.m.entity;

import com.entity.ShippingInfo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import cn.jzvd.VideoInfo;

/**
 * <p/>
 * 商品信息
 */

public class MallGoodsInfo implements Parcelable {
    public String id;
    public String title;
    public String name;
    /**
     * Text form of the price; the numeric bounds are kept separately in the double fields below.
     */
    public String price;//原先的单价 多个用-
    public double ori_min_price;//原先的单价 最小金额
    public double ori_max_price;//原先的单价 最大金额

    /**
     * Parcelled right after ori_min_price and ori_max_price as doubles, in min then max order.
     */
    public double actual_min_price;
    public double actual_max_price;

    public String cover_img;//商品封面
    public String thumb_cover_img;
    public String wiki_id;
    public int actual_stock;//实际库存,一般使用这个库存量判断活动库存还是实际库存
    public int activity_stock;//活动库存
    public int sell_total;//销售量
    public ShopInfo shop_info;
    public GoodsBrand brand_info;//品牌信息
    public ShippingInfo shipping_info;//物流信息
    public MallActivityInfo active_top;// 活动的通用信息
    public int status;//商品售卖状态，1售卖中、 2已下架、 3已售罄'
    public MallGoodsShopInfo same_goods;//同款推荐
    public String describe;//描述
    public String pic_id;
    /**
     * Declared as a List but rebuilt as the ArrayList that createTypedArrayList returns, or null
     * if null was written.
     */
    public List<MallGoodsDetailInfo> goods_detail = new ArrayList<MallGoodsDetailInfo>();//详情信息 图文数据
    public ArrayList<MallActivityInfo> active_list = new ArrayList<>();//活动列表数据
    public ArrayList<MallGoodsSpecialParams> spec_params = new ArrayList<>();//商品系列
    public ArrayList<MallTeamUserInfo> more_teams = new ArrayList<>();
    /**
     * Image strings, written with writeStringList and read with createStringArrayList; a null list
     * comes back null rather than empty.
     */
    public List<String> imgs = new ArrayList<>();
    public String uri;//手机开团分享地址
    public String reminder;//手机开团分享口令
    public ArrayList<String> couponTips = new ArrayList<>();
    public int is_fav;//0：未收藏  1：已收藏

    public int is_play;// 0-无视频，1-有视频
    public int is_subscribe;//是否已订阅，订阅状态，0：未订阅；1：已订阅
    /**
     * 0 only for objects from the no-arg constructor; the Parcel constructor replaces it with the
     * stored value.
     */
    public int activity_type = 0;//0:无活动 1:定金活动
    public ApiShareInfo share_info;//自定义分享样式
    public String category_name;
    public long addtime;
    /**
     * Empty-string defaults apply only to new objects; after a round trip through a Parcel, a
     * field that held null reads back as null.
     */
    public String spec_cover = "";// 规格封面
    public String spec_video = "";// 视频
    public List<String> active_icon_list = new ArrayList<>();
    public List<BannerInfo> coverList = new ArrayList<>();
    public String prompt;//提示语
    public ItemBannerInfo active_banner;//图片活动链接
    public List<SetMealDetailsEntity> meal_list = new ArrayList<>();
    /**
     * Has no initializer, so it is null until assigned; writeStringList(null) writes a -1 marker
     * and createStringArrayList then returns null.
     */
    public List<String> service_statement;//服务协议内容
    public String goods_detail_h5;//h5详情
    public TeamInfo team_info;//拼团信息



    //限时购新增字段
    public long phone_time;//手机购买限时活动时间，结束时返回0
    public MallActivityParams time_down;//限时购参数
    /**
     * Defaults to 1 for objects from the no-arg constructor; the Parcel constructor overwrites it.
     */
    public int activity_status = 1;//限时购活动状态，4-活动预热中，1-活动中，5-活动结束


    public String statSign;
    public String statType;
    
    public MallGoodsInfo() {
    }

    /**
     * Writes the fields in the one order the Parcel constructor reads them; primitives, strings,
     * nested Parcelables and lists each use the matching Parcel call, so changing a field's type
     * means changing both calls.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        dest.writeString(this.wiki_id);
        dest.writeInt(this.actual_stock);
        dest.writeInt(this.activity_stock);
        dest.writeInt(this.sell_total);
        // Each writeParcelable stores the class name and then the object, or a null marker, so
        // these nested fields may be null.
        dest.writeParcelable(this.shop_info, flags);
        dest.writeParcelable(this.brand_info, flags);
        dest.writeParcelable(this.shipping_info, flags);
        dest.writeParcelable(this.active_top, flags);
        dest.writeInt(this.status);
        dest.writeParcelable(this.same_goods, flags);
        dest.writeString(this.describe);
        dest.writeString(this.pic_id);
        // writeTypedList writes a count and then each element through its own writeToParcel, or -1
        // for a null list.
        dest.writeTypedList(this.goods_detail);
        dest.writeTypedList(this.active_list);
        dest.writeTypedList(this.spec_params);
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
        // coverList goes after prompt in the write order, not where it is declared; the reader
        // follows the same order.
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
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads every value in the order writeToParcel wrote it; reading one out of order would not
     * fail but would shift all later values, for example moving a double into two ints.
     */
    protected MallGoodsInfo(Parcel in) {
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
        this.wiki_id = in.readString();
        this.actual_stock = in.readInt();
        this.activity_stock = in.readInt();
        this.sell_total = in.readInt();
        // Each nested object is resolved with its own class's loader, matching the class name
        // writeParcelable stored.
        this.shop_info = in.readParcelable(ShopInfo.class.getClassLoader());
        this.brand_info = in.readParcelable(GoodsBrand.class.getClassLoader());
        this.shipping_info = in.readParcelable(ShippingInfo.class.getClassLoader());
        this.active_top = in.readParcelable(MallActivityInfo.class.getClassLoader());
        this.status = in.readInt();
        this.same_goods = in.readParcelable(MallGoodsShopInfo.class.getClassLoader());
        this.describe = in.readString();
        this.pic_id = in.readString();
        // Lists are rebuilt with each element class's CREATOR; a list written as null comes back
        // null.
        this.goods_detail = in.createTypedArrayList(MallGoodsDetailInfo.CREATOR);
        this.active_list = in.createTypedArrayList(MallActivityInfo.CREATOR);
        this.spec_params = in.createTypedArrayList(MallGoodsSpecialParams.CREATOR);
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
        // BannerInfo is the nested class below, rebuilt through its own CREATOR.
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
    }

    /**
     * Parcelable requires this public static field; it rebuilds MallGoodsInfo instances and
     * arrays, and MallGoodsShopInfo passes it to createTypedArrayList for its list.
     */
    public static final Creator<MallGoodsInfo> CREATOR = new Creator<MallGoodsInfo>() {
        @Override
        public MallGoodsInfo createFromParcel(Parcel in) {
            return new MallGoodsInfo(in);
        }

        @Override
        public MallGoodsInfo[] newArray(int size) {
            return new MallGoodsInfo[size];
        }
    };

    public static int GOODS_TYPE_NORMAL = 0;
    public static int GOODS_TYPE_TEAM = 9;

    /**
     * One cover media entry: image, optional spec cover and video, a video flag, and the goods and
     * shop ids it belongs to. It is parcelled as three strings, an int and two strings, and read
     * back in that order.
     */
    public static class BannerInfo implements Parcelable {
        public String spec_cover = "";// 规格封面
        public String spec_video = "";// 视频
        public String img;
        public int is_play;//是否有视频
        public String goods_id;//商品id
        public String shop_id;//店铺id
        public VideoInfo videoInfo = new VideoInfo();

        public BannerInfo() {
        }

        /**
         * Reads in the order writeToParcel below writes.
         */
        protected BannerInfo(Parcel in) {
            this.spec_cover = in.readString();
            this.spec_video = in.readString();
            this.img = in.readString();
            this.is_play = in.readInt();
            this.goods_id = in.readString();
            this.shop_id = in.readString();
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
}
