/*
 * Carries a page name and a query string as a Parcelable, so both can be passed between Android
 * components.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description RN组装实体
 */
public class ReactNativeEntity implements Parcelable {

    public String page = "";
    public String query = "";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.page);
        dest.writeString(this.query);
    }

    /**
     * Reads page then query, matching writeToParcel; a null written there comes back null,
     * replacing the empty-string default.
     */
    protected ReactNativeEntity(Parcel in) {
        this.page = in.readString();
        this.query = in.readString();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<ReactNativeEntity> CREATOR = new Parcelable.Creator<ReactNativeEntity>() {
        @Override
        public ReactNativeEntity createFromParcel(Parcel source) {
            return new ReactNativeEntity(source);
        }

        @Override
        public ReactNativeEntity[] newArray(int size) {
            return new ReactNativeEntity[size];
        }
    };

}
