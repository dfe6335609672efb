/*
 * Describes one banner item (ids, several text and image strings, a play count, a hot flag, nested
 * TopicInfo and TopicCounter, statistics strings and a local isHide flag) and carries it through a
 * Parcel. writeToParcel writes all 24 fields in its own order rather than the declared one; pic,
 * for instance, goes near the end. The Parcel constructor reads back in that same order, so a new
 * field must be added at the same position in both methods.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemBannerInfo implements Parcelable {
    public String id;
    public String banner;
    public String pic;
    public String link;
    public String title;
    public String remark;
    public String cover_pic_url;
    public String url;
    public String desc;
    public String banner_desc;
    public String double_banner;
    public String is_adv;
    public String font_color;
    public String sub_title;
    public String subtitle;
    public String date;
    public int play_times;
    public TopicInfo topic_info;
    public TopicListInfo.TopicCounter counter; // 统计信息
    public int is_hot;


    /**
     * isHide is parcelled as a single byte, 1 for true and 0 for false.
     */
    public boolean isHide;// 滚动，是否隐藏子控件
    /**
     * statType and statSign start as empty strings rather than null, and a parcel round trip keeps
     * whatever value they hold.
     */
    public String statType="";
    public String statSign="";
    public String cover_pic_color;
    public ItemBannerInfo() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.banner);
        dest.writeString(this.link);
        dest.writeString(this.title);
        dest.writeString(this.remark);
        dest.writeString(this.cover_pic_url);
        dest.writeString(this.desc);
        dest.writeString(this.banner_desc);
        dest.writeString(this.url);
        dest.writeString(this.statType);
        dest.writeString(this.statSign);
        dest.writeString(this.double_banner);
        dest.writeString(this.is_adv);
        dest.writeString(this.font_color);
        dest.writeString(this.sub_title);
        dest.writeString(this.subtitle);
        dest.writeString(this.date);
        dest.writeInt(this.play_times);
        // counter is written before topic_info, even though topic_info is declared first, and the
        // reader follows this write order.
        dest.writeParcelable(this.counter, flags);
        dest.writeParcelable(this.topic_info, flags);
        dest.writeInt(this.is_hot);
        dest.writeByte((byte) (this.isHide ? 1 : 0));
        dest.writeString(this.pic);
        dest.writeString(this.cover_pic_color);
    }

    protected ItemBannerInfo(Parcel in) {
        this.id = in.readString();
        this.banner = in.readString();
        this.link = in.readString();
        this.title = in.readString();
        this.remark = in.readString();
        this.cover_pic_url = in.readString();
        this.desc = in.readString();
        this.banner_desc = in.readString();
        this.url = in.readString();
        this.statType = in.readString();
        this.statSign = in.readString();
        this.double_banner = in.readString();
        this.is_adv = in.readString();
        this.font_color = in.readString();
        this.sub_title = in.readString();
        this.subtitle = in.readString();
        this.date = in.readString();
        this.play_times = in.readInt();
        // TopicCounter is nested in TopicListInfo, so its class loader is taken from that nested
        // class.
        this.counter = in.readParcelable(TopicListInfo.TopicCounter.class.getClassLoader());
        this.topic_info = in.readParcelable(TopicInfo.class.getClassLoader());
        this.is_hot = in.readInt();
        this.isHide = in.readByte() != 0;
        this.pic = in.readString();
        this.cover_pic_color = in.readString();
    }

    public static final Parcelable.Creator<ItemBannerInfo> CREATOR = new Parcelable.Creator<ItemBannerInfo>() {
        @Override
        public ItemBannerInfo createFromParcel(Parcel source) {
            return new ItemBannerInfo(source);
        }

        @Override
        public ItemBannerInfo[] newArray(int size) {
            return new ItemBannerInfo[size];
        }
    };
}
