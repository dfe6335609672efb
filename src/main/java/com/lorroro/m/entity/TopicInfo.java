/*
 * Describes a topic and passes it between components as a Parcelable. The topic has ids, a title,
 * plain and HTML content, a color, cover and share images, counters and flags, plus an optional
 * nested PrizeInfoBean holding a prize time window. TopicInfo writes its fields in an order unlike
 * their declaration order, and the Parcel constructor reads them back in that written order.
 * PrizeInfoBean does the same, with its longs first. The nested prize goes through
 * writeParcelable, which allows it to be null.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TopicInfo implements Parcelable {


    /**
     * id : ai8
     * uid : 8sf
     * title : 啊对的覆盖
     * content : 阿三的风格和和风有范儿
     * html_content : 范德萨法国队如果如果和电风扇
     * color : #ffffff
     * prize_info : {"prize_pic_url":"...","prize_desc":"范德萨法国队","prize_start_time":1502949939,"prize_end_time":1503552740}
     * cover_pic_url : 图片地址
     * is_forever : 0
     * show_user : 0
     * joiner : 10
     * share_pic_url : 图片地址
     * is_followed : 0
     * user_type : 1 -> 话题详情, 2 -> 拼图详情
     */

    public String id;
    public String uid;
    public String title;
    public String content;
    public String html_content;
    public String color;
    public PrizeInfoBean prize_info;
    public String cover_pic_url;
    public String share_pic_url;
    public int is_forever;
    public int show_user;
    public int joiner;
    public int is_followed;
    public int user_type;
    public int dynamic_status;

    public TopicInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.uid);
        dest.writeString(this.title);
        // html_content goes before content here and in the Parcel constructor. Swapping only one
        // side would silently exchange the two strings, since both are plain strings and no error
        // is raised.
        dest.writeString(this.html_content);
        dest.writeString(this.content);
        dest.writeString(this.color);
        // Writes the PrizeInfoBean class name and then its data, or a null marker. A topic without
        // a prize therefore round-trips with prize_info still null.
        dest.writeParcelable(this.prize_info, flags);
        dest.writeInt(this.joiner);
        dest.writeString(this.cover_pic_url);
        dest.writeInt(this.user_type);
        dest.writeInt(this.is_forever);
        dest.writeInt(this.show_user);
        dest.writeString(this.share_pic_url);
        dest.writeInt(this.is_followed);
        dest.writeInt(this.dynamic_status);
    }

    protected TopicInfo(Parcel in) {
        this.id = in.readString();
        this.uid = in.readString();
        this.title = in.readString();
        this.html_content = in.readString();
        this.content = in.readString();
        this.color = in.readString();
        // Needs PrizeInfoBean's class loader to resolve the stored class name of the nested class.
        this.prize_info = in.readParcelable(PrizeInfoBean.class.getClassLoader());
        this.joiner = in.readInt();
        this.cover_pic_url = in.readString();
        this.user_type = in.readInt();
        this.is_forever = in.readInt();
        this.show_user = in.readInt();
        this.share_pic_url = in.readString();
        this.is_followed = in.readInt();
        this.dynamic_status = in.readInt();
    }

    /**
     * Lets the platform, and readParcelable in TopicListInfo, rebuild a TopicInfo from a Parcel
     * through the constructor above.
     */
    public static final Parcelable.Creator<TopicInfo> CREATOR = new Parcelable.Creator<TopicInfo>() {
        @Override
        public TopicInfo createFromParcel(Parcel source) {
            return new TopicInfo(source);
        }

        @Override
        public TopicInfo[] newArray(int size) {
            return new TopicInfo[size];
        }
    };

    /**
     * prize_pic_url : 图片地址
     * prize_desc : 范德萨法国队
     * prize_start_time : 1502949939
     * prize_end_time : 1503552740
     */
    public static class PrizeInfoBean implements Parcelable {
        public String prize_pic_url;
        public String prize_desc;
        public long prize_start_time;
        public long prize_end_time;
        public long phone_time;     //手机到服务器的时间差，做本地计算服务器时间
        public long system_time;    //参数传过来的服务器时间


        public PrizeInfoBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the first three longs before the strings and system_time last. The Parcel
            // constructor below repeats exactly this order.
            dest.writeLong(this.prize_start_time);
            dest.writeLong(this.prize_end_time);
            dest.writeLong(this.phone_time);
            dest.writeString(this.prize_pic_url);
            dest.writeString(this.prize_desc);
            dest.writeLong(this.system_time);

        }

        protected PrizeInfoBean(Parcel in) {
            this.prize_start_time = in.readLong();
            this.prize_end_time = in.readLong();
            this.phone_time = in.readLong();
            this.prize_pic_url = in.readString();
            this.prize_desc = in.readString();
            this.system_time = in.readLong();
        }

        /**
         * readParcelable finds this field through the class name written beside the data and calls
         * it to rebuild the nested prize.
         */
        public static final Creator<PrizeInfoBean> CREATOR = new Creator<PrizeInfoBean>() {
            @Override
            public PrizeInfoBean createFromParcel(Parcel source) {
                return new PrizeInfoBean(source);
            }

            @Override
            public PrizeInfoBean[] newArray(int size) {
                return new PrizeInfoBean[size];
            }
        };
    }
}
