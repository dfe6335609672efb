/*
 * Describes one picture post with its ids, URLs, remark, tags, mentions, origin flag and activity
 * id, and parcels it. The write order leaves declaration order at the end: is_orgin is written
 * before mention_list_json and then activity_id, and the Parcel constructor reads in exactly that
 * order. img_tags goes through writeTypedList and comes back through PhotoTag.CREATOR.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SinglePicInfo implements Parcelable {
    public String id;//资源id
    public String pic_url;//正图
    public String uid;
    public String remark;
    public String pic_id;//图片id
    public String pic_org_id;//原图id.
    /**
     * Starts empty on a new object. After unparceling it holds whatever createTypedArrayList
     * returned, which is null if a null list was written.
     */
    public List<PhotoTag> img_tags = new ArrayList<>();
    public String cover_pic_url;
    public String ori_pic_url;
    /**
     * Mentions are kept as a raw JSON string; nothing here parses them.
     */
    public String mention_list_json;//提醒
    public int is_orgin;//是否原创标识

    public String activity_id;//活动id

    public SinglePicInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.pic_url);
        dest.writeString(this.uid);
        dest.writeString(this.remark);
        dest.writeString(this.pic_id);
        dest.writeString(this.pic_org_id);
        dest.writeTypedList(this.img_tags);
        dest.writeString(this.cover_pic_url);
        dest.writeString(this.ori_pic_url);
        // is_orgin is written here, ahead of mention_list_json, and the reader must keep that
        // position.
        dest.writeInt(this.is_orgin);
        dest.writeString(this.mention_list_json);
        dest.writeString(this.activity_id);
    }

    protected SinglePicInfo(Parcel in) {
        this.id = in.readString();
        this.pic_url = in.readString();
        this.uid = in.readString();
        this.remark = in.readString();
        this.pic_id = in.readString();
        this.pic_org_id = in.readString();
        this.img_tags = in.createTypedArrayList(PhotoTag.CREATOR);
        this.cover_pic_url = in.readString();
        this.ori_pic_url = in.readString();
        this.is_orgin = in.readInt();
        this.mention_list_json = in.readString();
        this.activity_id = in.readString();
    }

    public static final Parcelable.Creator<SinglePicInfo> CREATOR = new Parcelable.Creator<SinglePicInfo>() {
        @Override
        public SinglePicInfo createFromParcel(Parcel source) {
            return new SinglePicInfo(source);
        }

        @Override
        public SinglePicInfo[] newArray(int size) {
            return new SinglePicInfo[size];
        }
    };
}
