/*
 * Holds one city or area entry of a house-sharing request, with its selected items, and passes it
 * between Android components as a Parcelable. A Parcel stores no field names, so writeToParcel and
 * the Parcel constructor must handle the fields in the same order. CREATOR is how the platform
 * reaches that constructor. Fields marked @Expose are the only ones Gson keeps when it is set to
 * require that annotation.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class ShareHouseRequestInfo implements Parcelable {
    @Expose
    public String lid;
    @Expose
    public String area_code;
    @Expose
    public int order_type = 1;
    @Expose
    public String request_id;
    @Expose
    public String city_name;
    @Expose
    public String area_name;
    @Expose
    public ArrayList<SpecialHouseEntity> mSelectList = new ArrayList<>();
    public ArrayList<SpecialHouseEntity> params = new ArrayList<>();

    /**
     * Boxed Boolean, so writeValue and readValue carry null as well as true or false.
     */
    public Boolean isExpand = false;

    @Override
    public String toString() {
        return "ShareHouseRequestInfo{" +
                "lid='" + lid + '\'' +
                ", order_type=" + order_type +
                ", request_id='" + request_id + '\'' +
                ", city_name='" + city_name + '\'' +
                ", mSelectList=" + mSelectList +
                ", isExpand=" + isExpand +
                '}';
    }

    public ShareHouseRequestInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lid);
        dest.writeString(this.area_code);
        dest.writeInt(this.order_type);
        dest.writeString(this.request_id);
        dest.writeString(this.city_name);
        dest.writeString(this.area_name);
        dest.writeValue(this.isExpand);
        dest.writeTypedList(this.mSelectList);
        dest.writeTypedList(this.params);
    }

    protected ShareHouseRequestInfo(Parcel in) {
        this.lid = in.readString();
        this.area_code = in.readString();
        this.order_type = in.readInt();
        this.request_id = in.readString();
        this.city_name = in.readString();
        this.area_name = in.readString();
        // readValue returns the value tagged by writeValue, so the cast to Boolean matches the
        // writing side.
        this.isExpand = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // createTypedArrayList rebuilds each element through SpecialHouseEntity.CREATOR. If a null
        // list was written, it returns null instead of an empty list.
        this.mSelectList = in.createTypedArrayList(SpecialHouseEntity.CREATOR);
        this.params = in.createTypedArrayList(SpecialHouseEntity.CREATOR);
    }

    public static final Parcelable.Creator<ShareHouseRequestInfo> CREATOR = new Parcelable.Creator<ShareHouseRequestInfo>() {
        @Override
        public ShareHouseRequestInfo createFromParcel(Parcel source) {
            return new ShareHouseRequestInfo(source);
        }

        @Override
        public ShareHouseRequestInfo[] newArray(int size) {
            return new ShareHouseRequestInfo[size];
        }
    };
}
