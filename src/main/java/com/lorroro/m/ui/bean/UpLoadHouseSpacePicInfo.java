/*
 * Carries one house-space picture's ids, remark and photo tags so they can be uploaded or passed
 * between Android components as a Parcelable. It is built either by copying a HouseSpacePicInfo or
 * by reading a Parcel back in the exact field order that writeToParcel writes.
 */
package com.lorroro.m.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorroro.m.entity.PhotoTag;

import java.util.ArrayList;

public class UpLoadHouseSpacePicInfo implements Parcelable {
    public String pic_id;
    public String pic_org_id;
    public String remark;
    public String photo_id;
    public ArrayList<PhotoTag> img_tags = new ArrayList<>();

    /**
     * Copies field by field; img_tags takes the source's list reference, so later changes to that
     * list show up in both objects, and a null source list replaces the empty default.
     */
    public UpLoadHouseSpacePicInfo(HouseSpacePicInfo houseSpacePicInfo) {
        this.pic_id = houseSpacePicInfo.pic_id;
        this.pic_org_id = houseSpacePicInfo.pic_org_id;
        this.photo_id = houseSpacePicInfo.photo_id;
        this.img_tags = houseSpacePicInfo.img_tags;
        this.remark = houseSpacePicInfo.remark;
    }

    /**
     * Reads in the same order writeToParcel writes (pic_id, pic_org_id, img_tags, remark,
     * photo_id), which differs from the field declaration order; any change here must be made
     * there too.
     */
    protected UpLoadHouseSpacePicInfo(Parcel in) {
        pic_id = in.readString();
        pic_org_id = in.readString();
        img_tags = in.createTypedArrayList(PhotoTag.CREATOR);
        remark = in.readString();
        photo_id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pic_id);
        dest.writeString(pic_org_id);
        dest.writeTypedList(img_tags);
        dest.writeString(remark);
        dest.writeString(photo_id);
    }

    public static final Creator<UpLoadHouseSpacePicInfo> CREATOR = new Creator<UpLoadHouseSpacePicInfo>() {
        @Override
        public UpLoadHouseSpacePicInfo createFromParcel(Parcel in) {
            return new UpLoadHouseSpacePicInfo(in);
        }

        @Override
        public UpLoadHouseSpacePicInfo[] newArray(int size) {
            return new UpLoadHouseSpacePicInfo[size];
        }
    };
}
