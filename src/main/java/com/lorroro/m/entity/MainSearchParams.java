/*
 * Bundles a search keyword and a selected tab index with a MainEntryParams filter set so all three
 * travel in one Parcel, written and read as keyword, select_tab, params.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MainSearchParams implements Parcelable {

    public MainEntryParams params;
    public String keyword;
    public int select_tab;


    public MainSearchParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.keyword);
        dest.writeInt(this.select_tab);
        // writeParcelable stores the nested object's class name before its fields, or a null
        // marker when params is null.
        dest.writeParcelable(this.params, flags);
    }

    protected MainSearchParams(Parcel in) {
        this.keyword = in.readString();
        this.select_tab = in.readInt();
        // MainEntryParams' class loader is passed so the stored class name can be resolved; params
        // comes back null if it was null when written.
        this.params = in.readParcelable(MainEntryParams.class.getClassLoader());
    }

    public static final Parcelable.Creator<MainSearchParams> CREATOR = new Parcelable.Creator<MainSearchParams>() {
        @Override
        public MainSearchParams createFromParcel(Parcel source) {
            return new MainSearchParams(source);
        }

        @Override
        public MainSearchParams[] newArray(int size) {
            return new MainSearchParams[size];
        }
    };
}
