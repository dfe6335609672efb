/*
 * Parcelable group of photos for a named space: an id, a name, a photo count, a thumbnail URL and
 * a PicEntity list. photo_count is stored on its own and is not derived from the size of
 * photo_list.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HouseSpaceInfo implements Parcelable {
    public String a_p_id;
    public String name;
    public int photo_count;
    public String thumb_pic_url;
    public ArrayList<PicEntity> photo_list = new ArrayList<>();

    public HouseSpaceInfo() {

    }


    protected HouseSpaceInfo(Parcel in) {
        a_p_id = in.readString();
        name = in.readString();
        photo_count = in.readInt();
        thumb_pic_url = in.readString();
        // createTypedArrayList replaces the empty list from the field initializer. If a null list
        // was written, photo_list ends up null despite the default.
        photo_list = in.createTypedArrayList(PicEntity.CREATOR);
    }

    public static final Creator<HouseSpaceInfo> CREATOR = new Creator<HouseSpaceInfo>() {
        @Override
        public HouseSpaceInfo createFromParcel(Parcel in) {
            return new HouseSpaceInfo(in);
        }

        @Override
        public HouseSpaceInfo[] newArray(int size) {
            return new HouseSpaceInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a_p_id);
        dest.writeString(name);
        dest.writeInt(photo_count);
        dest.writeString(thumb_pic_url);
        // writeTypedList embeds each PicEntity's own writeToParcel output, so a change to
        // PicEntity's parcel format changes this one too.
        dest.writeTypedList(photo_list);
    }
}
