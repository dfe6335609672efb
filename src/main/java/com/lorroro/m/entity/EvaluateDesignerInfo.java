/*
 * Models one designer review with its author, scores as strings, images, a linked whole-house case
 * and an optional reply, plus a local showAllText flag, and parcels the whole tree. Each nested
 * class writes and reads its own fields in matching order, and the outer writeToParcel hands them
 * off through writeParcelable. ReplyInfo itself holds an EvaluateDesignerInfo, so parceling a
 * review that has a reply recurses into the reply's review, which may in turn carry its own
 * ReplyInfo.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 用于显示评价设计师界面展示
 */
public class EvaluateDesignerInfo implements Parcelable {
    // 点评的用户信息
    public HZUserInfo user_info;
    public String area; // 所选择的评价的小区
    public String point; // 评分
    public String publish_time; // 发布时间
    public String content; // 评价的内容
    /**
     * Starts as an empty list so a fresh object has no null images; the Parcel constructor
     * replaces it with whatever createTypedArrayList returns, which is null when a null list was
     * written.
     */
    public ArrayList<PicEntity> images = new ArrayList<>();
    public WholeHouse whole_house_case;
    public String evaluation_id; // 评价ID
    public String decoration_date; // 装修时间
    public String house_type;
    public String designer_uid; // 设计师的ID
    /**
     * Gson fills this field from the JSON key reply_info, while the field name itself stays camel
     * case.
     */
    @SerializedName("reply_info")
    public ReplyInfo replyInfo;
    /**
     * Kept in the Parcel as a byte, so its value survives a parcel round trip.
     */
    public boolean showAllText;

    public EvaluateDesignerInfo() {
    }


    public static class WholeHouse implements Parcelable {
        public String article_id;
        public String title;
        public String cover_pic_url;

        public WholeHouse() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.article_id);
            dest.writeString(this.title);
            dest.writeString(this.cover_pic_url);
        }

        protected WholeHouse(Parcel in) {
            this.article_id = in.readString();
            this.title = in.readString();
            this.cover_pic_url = in.readString();
        }

        public static final Creator<WholeHouse> CREATOR = new Creator<WholeHouse>() {
            @Override
            public WholeHouse createFromParcel(Parcel source) {
                return new WholeHouse(source);
            }

            @Override
            public WholeHouse[] newArray(int size) {
                return new WholeHouse[size];
            }
        };
    }

    /**
     * Parcels its three strings in the order evaluation_id, publish_time, content; both sides must
     * keep that order.
     */
    public static class Reply implements Parcelable {
        public String evaluation_id; // 回复评论的id
        public String publish_time; // 评论时间
        public String content; // 评论回复内容

        public Reply() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.evaluation_id);
            dest.writeString(this.publish_time);
            dest.writeString(this.content);
        }

        protected Reply(Parcel in) {
            this.evaluation_id = in.readString();
            this.publish_time = in.readString();
            this.content = in.readString();
        }

        public static final Creator<Reply> CREATOR = new Creator<Reply>() {
            @Override
            public Reply createFromParcel(Parcel source) {
                return new Reply(source);
            }

            @Override
            public Reply[] newArray(int size) {
                return new Reply[size];
            }
        };
    }

    /**
     * Pairs a user with a nested EvaluateDesignerInfo; writing it calls that review's
     * writeToParcel, so the two types recurse into each other until a replyInfo is null.
     */
    public static class ReplyInfo implements Parcelable {
        public HZUserInfo user_info;
        public EvaluateDesignerInfo evaluation_info;

        public ReplyInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.user_info, flags);
            dest.writeParcelable(this.evaluation_info, flags);
        }

        protected ReplyInfo(Parcel in) {
            this.user_info = in.readParcelable(HZUserInfo.class.getClassLoader());
            // The EvaluateDesignerInfo class loader lets readParcelable find that type's CREATOR
            // for the nested review.
            this.evaluation_info = in.readParcelable(EvaluateDesignerInfo.class.getClassLoader());
        }

        public static final Creator<ReplyInfo> CREATOR = new Creator<ReplyInfo>() {
            @Override
            public ReplyInfo createFromParcel(Parcel source) {
                return new ReplyInfo(source);
            }

            @Override
            public ReplyInfo[] newArray(int size) {
                return new ReplyInfo[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.user_info, flags);
        dest.writeString(this.area);
        dest.writeString(this.point);
        dest.writeString(this.publish_time);
        dest.writeString(this.content);
        // writeTypedList writes the size and then each PicEntity without its class name, so
        // reading must use PicEntity.CREATOR directly, as the constructor does.
        dest.writeTypedList(this.images);
        dest.writeParcelable(this.whole_house_case, flags);
        dest.writeString(this.evaluation_id);
        dest.writeString(this.decoration_date);
        dest.writeString(this.house_type);
        dest.writeString(this.designer_uid);
        dest.writeParcelable(this.replyInfo, flags);
        dest.writeByte(this.showAllText ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in the exact order writeToParcel wrote: user_info, area, point, publish_time, content,
     * images, whole_house_case, evaluation_id, decoration_date, house_type, designer_uid,
     * replyInfo, showAllText. Changing either side alone shifts every later read.
     */
    protected EvaluateDesignerInfo(Parcel in) {
        this.user_info = in.readParcelable(HZUserInfo.class.getClassLoader());
        this.area = in.readString();
        this.point = in.readString();
        this.publish_time = in.readString();
        this.content = in.readString();
        this.images = in.createTypedArrayList(PicEntity.CREATOR);
        this.whole_house_case = in.readParcelable(WholeHouse.class.getClassLoader());
        this.evaluation_id = in.readString();
        this.decoration_date = in.readString();
        this.house_type = in.readString();
        this.designer_uid = in.readString();
        this.replyInfo = in.readParcelable(ReplyInfo.class.getClassLoader());
        this.showAllText = in.readByte() != 0;
    }

    public static final Creator<EvaluateDesignerInfo> CREATOR = new Creator<EvaluateDesignerInfo>() {
        @Override
        public EvaluateDesignerInfo createFromParcel(Parcel source) {
            return new EvaluateDesignerInfo(source);
        }

        @Override
        public EvaluateDesignerInfo[] newArray(int size) {
            return new EvaluateDesignerInfo[size];
        }
    };
}
