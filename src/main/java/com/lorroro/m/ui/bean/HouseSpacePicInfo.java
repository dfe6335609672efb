/*
 * Holds a picture's URL strings, ids, remark and a PhotoTag list, and lets Android pass it between
 * components as a Parcel. writeToParcel writes the fields in a fixed order. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two must always
 * be changed together.
 */
package com.lorroro.m.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorroro.m.entity.PhotoTag;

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
    public ArrayList<PhotoTag> img_tags = new ArrayList<>();



    public HouseSpacePicInfo() {
    }

    /**
     * Reads must follow writeToParcel's order exactly: seven strings, the tag list, then remark.
     * Any shift assigns values to the wrong fields.
     */
    protected HouseSpacePicInfo(Parcel in) {
        photo_id = in.readString();
        pic_url = in.readString();
        new_pic_url = in.readString();
        thumb_pic_url = in.readString();
        ori_pic_url = in.readString();
        pic_id = in.readString();
        pic_org_id = in.readString();
        // A list written as null comes back as null here, replacing the empty list set by the
        // field initializer.
        img_tags = in.createTypedArrayList(PhotoTag.CREATOR);
        remark = in.readString();
    }

    @Override
    public String toString() {
        return super.toString();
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
        dest.writeTypedList(img_tags);
        dest.writeString(remark);
    }
}
