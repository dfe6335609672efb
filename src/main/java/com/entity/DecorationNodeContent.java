/*
 * Describes one content section of a decoration page. type picks the section kind from the
 * constants, title, description, count and more give the header, and one of the lists holds the
 * items for that kind. All lists are parcelled as typed lists through their element CREATORs. None
 * is initialised, so an absent list is parcelled as null and read back as null.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DecorationNodeContent implements Parcelable{

    public static final int PIC = 0;//纯图片轮播
    public static final int GUIDE = 2;//老房子模式
    public static final int ALL_HOUSE = 1;//全案
    public static final int CONTRIBUTOR = 50;//分享者头像图
    public static final int NODE = 51;//装修节点
    public static final int COMMON_BLANK = 55;//找设计师空白页
    public static final int EXPERT_BLANK = 56;//找专家空白页
    public static final int ROLLING_LATTER = 20;//首屏大图
    public static final int CAROUSEL = 1001;//轮播图

    /**
     * Carries one of the constants above, such as 51 for a node section or 1001 for a carousel;
     * this class itself never branches on it.
     */
    public int type;
    public String title;
    public String description;
    public String count;
    public DecorationNodeMore more;



    //对应下面的不同Type相  data = 的数据list

    //传递banner信息，可以是图片，可以是小视频，可以是一部分文室信息
    public List<ItemBannerInfo> sitem_data;
    //老房子状况介绍
    public List<ItemBannerInfo> node;
    public List<BannerGuide> guide_data;
    public List<BlankInfo> common_blank;
    public List<BlankInfo> expert_blank;
    //分享者信息使用卡片布局
    public List<HZUserInfo> contributor;
    //晒图模块使用
    public List<PhotoListInfo> photo_data;
    //文章
    public List<DiscoveryInfo> article_data;
    //banner内部
    public List<ItemBannerInfo> banner_list;

    /**
     * Reads in the order writeToParcel writes: type, count, title, description, more, then the
     * nine lists. Here count comes before title, unlike the field declarations, and both methods
     * must keep that order.
     */
    protected DecorationNodeContent(Parcel in) {
        type = in.readInt();
        count = in.readString();
        title = in.readString();
        description = in.readString();
        more = in.readParcelable(DecorationNodeMore.class.getClassLoader());
        sitem_data = in.createTypedArrayList(ItemBannerInfo.CREATOR);
        node = in.createTypedArrayList(ItemBannerInfo.CREATOR);
        guide_data = in.createTypedArrayList(BannerGuide.CREATOR);
        common_blank = in.createTypedArrayList(BlankInfo.CREATOR);
        expert_blank = in.createTypedArrayList(BlankInfo.CREATOR);

        contributor = in.createTypedArrayList(HZUserInfo.CREATOR);

        photo_data = in.createTypedArrayList(PhotoListInfo.CREATOR);
        article_data = in.createTypedArrayList(DiscoveryInfo.CREATOR);

        banner_list = in.createTypedArrayList(ItemBannerInfo.CREATOR);
    }

    public DecorationNodeContent() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each writeTypedList stores a length first, or -1 for a null list, which is how
     * createTypedArrayList on the reading side tells null from empty.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(count);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeParcelable(more, flags);
        dest.writeTypedList(sitem_data);
        dest.writeTypedList(node);
        dest.writeTypedList(guide_data);
        dest.writeTypedList(common_blank);
        dest.writeTypedList(expert_blank);

        dest.writeTypedList(contributor);
        dest.writeTypedList(photo_data);
        dest.writeTypedList(article_data);
        dest.writeTypedList(banner_list);
    }

    public static final Creator<DecorationNodeContent> CREATOR = new Creator<DecorationNodeContent>() {
        @Override
        public DecorationNodeContent createFromParcel(Parcel in) {
            return new DecorationNodeContent(in);
        }

        @Override
        public DecorationNodeContent[] newArray(int size) {
            return new DecorationNodeContent[size];
        }
    };
}
