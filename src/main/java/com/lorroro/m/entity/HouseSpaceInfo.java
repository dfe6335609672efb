/*
 * Describes one space of a house, with its id, name, photo count, thumbnail and photo list, and
 * makes it Parcelable. The Parcel constructor and writeToParcel share one order: four scalar
 * values, then the typed list.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HouseSpaceInfo implements Parcelable {

    public String a_p_id;
    public String name;
    public int photo_count;
    public String thumb_pic_url;
    /**
     * Starts empty for new objects; after unparceling it holds whatever createTypedArrayList
     * returns, which is null if a null list was written. photo_count is stored on its own and is
     * not derived from this list's size.
     */
    public ArrayList<PicEntity> photo_list = new ArrayList<>();


    public HouseSpaceInfo() {
    }


    protected HouseSpaceInfo(Parcel in) {
        a_p_id = in.readString();
        name = in.readString();
        photo_count = in.readInt();
        thumb_pic_url = in.readString();
        photo_list = in.createTypedArrayList(PicEntity.CREATOR);
    }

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
        dest.writeTypedList(photo_list);
    }


    public static final Creator <HouseSpaceInfo> CREATOR = new Creator <HouseSpaceInfo>() {
        public HouseSpaceInfo createFromParcel(Parcel source) {
            return new HouseSpaceInfo(source);
        }

        public HouseSpaceInfo[] newArray(int size) {
            return new HouseSpaceInfo[size];
        }
    };


}
