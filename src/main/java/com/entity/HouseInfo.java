/*
 * Parcelable house details: area ids and names, construction, two float sizes and designer fields.
 * The parcel order differs from the declaration order, because the two floats come right after
 * house_construction and before the designer int. The constructor mirrors that exact order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseInfo implements Parcelable {
    public String aid;
    public String area;
    public String area_code;
    public String area_name;
    public String house_construction;
    public int designer;
    public String designer_uid;
    public String designer_nick;
    public String designer_avatar;
    public float house_size;
    public float house_stuff;


    public HouseInfo() {

    }

    /**
     * Reads positionally, so it must match writeToParcel field for field: five strings, two
     * floats, one int, then three strings. Reordering the field declarations has no effect, but
     * changing only one of the two methods misaligns every following read.
     */
    protected HouseInfo(Parcel in) {
        aid = in.readString();
        area = in.readString();
        area_code = in.readString();
        area_name = in.readString();
        house_construction = in.readString();
        house_size = in.readFloat();
        house_stuff = in.readFloat();
        designer = in.readInt();
        designer_uid = in.readString();
        designer_nick = in.readString();
        designer_avatar = in.readString();
    }

    public static final Creator<HouseInfo> CREATOR = new Creator<HouseInfo>() {
        @Override
        public HouseInfo createFromParcel(Parcel in) {
            return new HouseInfo(in);
        }

        @Override
        public HouseInfo[] newArray(int size) {
            return new HouseInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the contract with the Parcel constructor. For example, writing designer
     * before house_size would make the reader take the int's bytes as a float.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(aid);
        dest.writeString(area);
        dest.writeString(area_code);
        dest.writeString(area_name);
        dest.writeString(house_construction);
        dest.writeFloat(house_size);
        dest.writeFloat(house_stuff);
        dest.writeInt(designer);
        dest.writeString(designer_uid);
        dest.writeString(designer_nick);
        dest.writeString(designer_avatar);
    }
}
