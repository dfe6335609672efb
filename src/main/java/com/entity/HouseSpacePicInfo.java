/*
 * Parcelable picture record: several URL variants, ids, a PhotoTag list, a remark and an activity
 * id. Ten fields are written and read in one fixed order, with the tag list in the middle, so
 * writeToParcel and the Parcel constructor must change together.
 */
package com.entity;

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
    public ArrayList<PhotoTag> img_tags = new ArrayList<>();
    public String remark;

    public String activity_id;


    public HouseSpacePicInfo() {

    }

    /**
     * Returns Object's default class-name-and-hash form, the same result as having no override.
     */
    @Override
    public String toString() {
        return super.toString();
    }

    protected HouseSpacePicInfo(Parcel in) {
        photo_id = in.readString();
        pic_url = in.readString();
        new_pic_url = in.readString();
        thumb_pic_url = in.readString();
        ori_pic_url = in.readString();
        pic_id = in.readString();
        pic_org_id = in.readString();
        // Rebuilds tags through PhotoTag.CREATOR. A null list written by writeTypedList comes back
        // as null, not as the empty default.
        img_tags = in.createTypedArrayList(PhotoTag.CREATOR);
        remark = in.readString();
        activity_id = in.readString();
    }

    public static final Creator<HouseSpacePicInfo> CREATOR = new Creator<HouseSpacePicInfo>() {
        @Override
        public HouseSpacePicInfo createFromParcel(Parcel in) {
            return new HouseSpacePicInfo(in);
        }

        @Override
        public HouseSpacePicInfo[] newArray(int size) {
            return new HouseSpacePicInfo[size];
        }
    };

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
        // Each PhotoTag is written by its own writeToParcel, so PhotoTag's parcel format is nested
        // inside this one.
        dest.writeTypedList(img_tags);
        dest.writeString(remark);
        dest.writeString(activity_id);
    }
}
