/*
 * Holds one picture of a house space, with several URL variants, ids, a remark, an activity id and
 * its tags, and makes it Parcelable.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HouseSpacePicInfo implements Parcelable {
    public String photo_id;
    public String pic_url;
    public String new_pic_url;
    public String thumb_pic_url;
    public String ori_pic_url;
    public String pic_id;
    public String pic_org_id;
    public String remark;
    public String activity_id;
    public ArrayList<PhotoTag> img_tags = new ArrayList<>();


    /**
     * Reads in write order, where img_tags sits between pic_org_id and remark, not at the end of
     * the field list; moving it on one side only would shift remark and activity_id.
     */
    protected HouseSpacePicInfo(Parcel in) {
        photo_id = in.readString();
        pic_url = in.readString();
        new_pic_url = in.readString();
        thumb_pic_url = in.readString();
        ori_pic_url = in.readString();
        pic_id = in.readString();
        pic_org_id = in.readString();
        img_tags = in.createTypedArrayList(PhotoTag.CREATOR);
        remark = in.readString();
        activity_id = in.readString();
    }

    /**
     * Returns Object's default class name and hash code, so logs show no field values.
     */
    @Override
    public String toString() {
        return super.toString();
    }

    public HouseSpacePicInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(photo_id);
        dest.writeString(pic_url);
        dest.writeString(new_pic_url);
        dest.writeString(thumb_pic_url);
        dest.writeString(ori_pic_url);
        dest.writeString(pic_id);
        dest.writeString(pic_org_id);
        // Tags are written by PhotoTag's own writeToParcel and rebuilt with PhotoTag.CREATOR on
        // read.
        dest.writeTypedList(img_tags);
        dest.writeString(remark);
        dest.writeString(activity_id);
    }


    public static final Creator <HouseSpacePicInfo> CREATOR = new Creator <HouseSpacePicInfo>() {
        public HouseSpacePicInfo createFromParcel(Parcel source) {
            return new HouseSpacePicInfo(source);
        }

        public HouseSpacePicInfo[] newArray(int size) {
            return new HouseSpacePicInfo[size];
        }
    };
}
