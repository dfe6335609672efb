/*
 * Holds one decoration evaluation of a designer, with author, scores, text, images, tags, a linked
 * whole-house case, photo data and an optional reply, and makes it Parcelable. The SerializedName
 * annotations give the Gson JSON keys for fields whose Java names differ. The nested WholeHouse,
 * Reply and ReplyInfo types are each parceled by their own writeToParcel and CREATOR. ReplyInfo
 * holds another EvaluateDesignerInfo, so parceling recurses until a replyInfo or evaluation_info
 * is null. The outer write and read methods must agree on field order, which differs from the
 * declaration order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

//装修设计数据
public class EvaluateDesignerInfo implements Parcelable {

    /**
     * Gson maps the JSON key tag_info here; the list starts empty but reads back as null after
     * unparceling if it was null when written.
     */
    @SerializedName("tag_info")
    public ArrayList<TagInfoEntity> tagInfo = new ArrayList<>();

    public HZUserInfo user_info;
    public String area_code;
    public String point;
    public String publish_time;
    public String content;
    /**
     * Starts empty; it is parceled with writeTypedList, so a null list reads back as null rather
     * than empty.
     */
    public ArrayList<PicEntity> images = new ArrayList<>();
    public WholeHouse whole_house_case;

    public String evaluation_id;//装修评价id
    public String decoration_date;
    public String house_type;
    public String bind_designer_position;
    public String bind_designer_nick;
    /**
     * The audit and sign states are strings of digits, so compare them with equals; nothing here
     * validates them.
     */
    public String audit_status;//  (0待审,1通过,2拒绝,3删除)
    public String sign_status;//  是否已签(1是,0否)

    public String overall_son;
    public String icon_light;
    public String icon_dark;
    public int image_num;
    public String designer_uid;
    public String decoration_fee; //平均每平的装修费用
    @SerializedName("house_info")
    public String houseInfo; //"3室1厅\/139.00平\/毛坯"
    @SerializedName("photo")
    public EvaluatePhotoInfoEntity photo;
    /**
     * Sent through the parcel as one byte, so its value survives a round trip along with the other
     * fields.
     */
    public boolean showAllText;
    public String statSign; //装修评价分享使用统计值

    @SerializedName("overall_type")
    public String overallType;

    /**
     * Summary of a linked whole-house case that parcels four strings, an int and two floats in
     * that order, which its Parcel constructor repeats.
     */
    public static class WholeHouse implements Parcelable {
        public String article_id;
        public String desc;
        public String title;
        public String cover_pic_url;
        public int house_construction;
        /**
         * These are floats, so they go through writeFloat and readFloat; switching one side to
         * another type would shift every later read.
         */
        public float house_size;
        public float house_stuff;

        public WholeHouse() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.article_id);
            dest.writeString(this.desc);
            dest.writeString(this.title);
            dest.writeString(this.cover_pic_url);
            dest.writeInt(this.house_construction);
            dest.writeFloat(this.house_size);
            dest.writeFloat(this.house_stuff);
        }

        protected WholeHouse(Parcel in) {
            this.article_id = in.readString();
            this.desc = in.readString();
            this.title = in.readString();
            this.cover_pic_url = in.readString();
            this.house_construction = in.readInt();
            this.house_size = in.readFloat();
            this.house_stuff = in.readFloat();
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
     * Three-string record, parceled as evaluation_id, publish_time and content in that order.
     */
    public static class Reply implements Parcelable {
        public String evaluation_id;
        public String publish_time;
        public String content;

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
     * Field initializers still run, so tagInfo and images start as empty lists; every other
     * reference field stays null.
     */
    public EvaluateDesignerInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order, not the declaration order, defines the format: designer_uid and
        // decoration_fee come before bind_designer_position, and replyInfo, tagInfo, houseInfo,
        // overallType, photo, showAllText and statSign come last.
        dest.writeParcelable(this.user_info, flags);
        dest.writeString(this.area_code);
        dest.writeString(this.point);
        dest.writeString(this.publish_time);
        dest.writeString(this.content);
        // writeTypedList stores a count and then each element; a null list is stored as a negative
        // count, which createTypedArrayList turns back into null.
        dest.writeTypedList(this.images);
        dest.writeParcelable(this.whole_house_case, flags);
        dest.writeString(this.evaluation_id);
        dest.writeString(this.decoration_date);
        dest.writeString(this.house_type);
        dest.writeString(this.designer_uid);
        dest.writeString(this.decoration_fee);
        dest.writeString(this.bind_designer_position);
        dest.writeString(this.bind_designer_nick);
        dest.writeString(this.audit_status);
        dest.writeString(this.sign_status);
        dest.writeString(this.overall_son);
        dest.writeString(this.icon_light);
        dest.writeString(this.icon_dark);
        dest.writeInt(this.image_num);
        // replyInfo is declared below CREATOR but written here; its nested evaluation_info is
        // written recursively, so a reply chain ends only where a replyInfo or evaluation_info is
        // null.
        dest.writeParcelable(this.replyInfo, flags);
        dest.writeTypedList(this.tagInfo);
        dest.writeString(this.houseInfo);
        dest.writeString(this.overallType);
        dest.writeParcelable(this.photo, flags);
        dest.writeByte(this.showAllText ? (byte) 1 : (byte) 0);
        dest.writeString(this.statSign);
    }

    /**
     * Each read mirrors the write at the same position, so a new field must be added at the same
     * place in both methods.
     */
    protected EvaluateDesignerInfo(Parcel in) {
        this.user_info = in.readParcelable(HZUserInfo.class.getClassLoader());
        this.area_code = in.readString();
        this.point = in.readString();
        this.publish_time = in.readString();
        this.content = in.readString();
        // Uses PicEntity.CREATOR directly, so the element type is fixed; a typed list stores no
        // class name for its items.
        this.images = in.createTypedArrayList(PicEntity.CREATOR);
        this.whole_house_case = in.readParcelable(WholeHouse.class.getClassLoader());
        this.evaluation_id = in.readString();
        this.decoration_date = in.readString();
        this.house_type = in.readString();
        this.designer_uid = in.readString();
        this.decoration_fee = in.readString();
        this.bind_designer_position = in.readString();
        this.bind_designer_nick = in.readString();
        this.audit_status = in.readString();
        this.sign_status = in.readString();
        this.overall_son = in.readString();
        this.icon_light = in.readString();
        this.icon_dark = in.readString();
        this.image_num = in.readInt();
        // Reading a ReplyInfo may in turn read a whole EvaluateDesignerInfo through its own
        // CREATOR.
        this.replyInfo = in.readParcelable(ReplyInfo.class.getClassLoader());
        this.tagInfo = in.createTypedArrayList(TagInfoEntity.CREATOR);
        this.houseInfo = in.readString();
        this.overallType = in.readString();
        this.photo = in.readParcelable(EvaluatePhotoInfoEntity.class.getClassLoader());
        this.showAllText = in.readByte() != 0;
        this.statSign = in.readString();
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

    /**
     * Declared after CREATOR but still part of the parcel format; Gson reads it from the key
     * reply_info.
     */
    @SerializedName("reply_info")
    public ReplyInfo replyInfo;

    /**
     * Pairs a user with a nested evaluation record; both may be null, and writeParcelable stores a
     * null marker for each missing one.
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
            // Uses the outer class's loader and CREATOR, so the nesting depth is limited only by
            // the data.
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
}
