/*
 * Holds one section of a decoration node page and moves it across Android Parcels. The type code
 * says which of the many list fields carries the section's content. writeToParcel writes the
 * scalars, then more, then the ten lists in a fixed order. The Parcel constructor reads them back
 * in exactly that order, using each element class's CREATOR, and CREATOR wraps that constructor
 * for the platform.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DecorationNodeContent implements Parcelable {


    /**0  图片
     * 1  全屋案例
     * 2  攻略
     * 20 滚动banner
     * 50 贡献者
     * 51 节点
     * 55 区块
     * 56 专家区块
     * */
    public static final int PIC = 0;
    public static final int ALL_HOUSE = 1;
    public static final int GUIDE = 2;

    public static final int ROLLING_LATTER = 20;

    public static final int CONTRIBUTOR = 50;
    public static final int NODE = 51;
    public static final int COMMON_BLANK = 55;
    public static final int EXPERT_BLANK = 56;

    /**
     * CAROUSEL sits far above the 0 to 56 range of the other type codes, so it cannot collide with
     * them.
     */
    public static final int CAROUSEL = 1001;    // 轮播图

    /**
     * type is the first value written and the first read, ahead of the three strings.
     */
    public int type;
    public String count;
    public String title;
    public String description;

    public DecorationNodeMore more;
    /**
     * sitem_data, node and banner_list all hold ItemBannerInfo elements. Swapping two of their
     * write or read lines would still compile, but each list would land in the wrong field.
     */
    public List<ItemBannerInfo> sitem_data;
    public List<ItemBannerInfo> node;
    public List<BannerGuide> guide_data;
    public List<BlankInfo> common_blank;
    public List<BlankInfo> expert_blank;
    public List<HZUserInfo> contributor;
    public List<PhotoListInfo> photo_data;
    public List<DiscoveryInfo> article_data;
    public List<ItemBannerInfo> banner_list;


    public DecorationNodeContent() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.count);
        dest.writeString(this.title);
        dest.writeString(this.description);
        // writeParcelable records the object's class name with its data, or a null marker when
        // more is null, so the reader can rebuild it or return null.
        dest.writeParcelable(this.more, flags);
        // writeTypedList writes a length (or -1 for a null list) and then each element without its
        // class name, so the reader must pass the matching CREATOR.
        dest.writeTypedList(this.sitem_data);
        dest.writeTypedList(this.node);
        dest.writeTypedList(this.guide_data);
        dest.writeTypedList(this.common_blank);
        dest.writeTypedList(this.expert_blank);
        dest.writeTypedList(this.contributor);
        dest.writeTypedList(this.photo_data);
        dest.writeTypedList(this.article_data);
        dest.writeTypedList(this.banner_list);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them. A change to one side must be
     * mirrored on the other, or every later field is read from the wrong bytes.
     */
    protected DecorationNodeContent(Parcel in) {
        this.type = in.readInt();
        this.count = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.more = in.readParcelable(DecorationNodeMore.class.getClassLoader());
        // A list written as null comes back null here, not empty.
        this.sitem_data = in.createTypedArrayList(ItemBannerInfo.CREATOR);
        this.node = in.createTypedArrayList(ItemBannerInfo.CREATOR);
        this.guide_data = in.createTypedArrayList(BannerGuide.CREATOR);
        this.common_blank = in.createTypedArrayList(BlankInfo.CREATOR);
        this.expert_blank = in.createTypedArrayList(BlankInfo.CREATOR);
        this.contributor = in.createTypedArrayList(HZUserInfo.CREATOR);
        this.photo_data = in.createTypedArrayList(PhotoListInfo.CREATOR);
        this.article_data = in.createTypedArrayList(DiscoveryInfo.CREATOR);
        this.banner_list = in.createTypedArrayList(ItemBannerInfo.CREATOR);
    }

    public static final Parcelable.Creator<DecorationNodeContent> CREATOR = new Parcelable.Creator<DecorationNodeContent>() {
        @Override
        public DecorationNodeContent createFromParcel(Parcel source) {
            return new DecorationNodeContent(source);
        }

        @Override
        public DecorationNodeContent[] newArray(int size) {
            return new DecorationNodeContent[size];
        }
    };
}
