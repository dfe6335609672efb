/*
 * Bundles search input (keyword, selected tab, prior ids and a nested MainEntryParams) so it can
 * be passed as a Parcelable. Fields are written and read in one fixed order, with params nested
 * through writeParcelable.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MainSearchParams implements Parcelable {

    public String keyword;
    public int select_tab;
    //是否立即搜索
    public int immediateSearch = 0;
    public String preId;
    public String searchItem;
    public MainEntryParams params;

    public String hintStatSign = "";//坑位id

    public String type = "";//保留字段


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.keyword);
        dest.writeInt(this.select_tab);
        dest.writeInt(this.immediateSearch);
        dest.writeString(this.preId);
        dest.writeString(this.searchItem);
        // The nested object is written with its class name and its own fields; a null params is
        // written as a null marker and comes back as null.
        dest.writeParcelable(this.params, flags);
        dest.writeString(this.hintStatSign);
        dest.writeString(this.type);
    }

    public MainSearchParams() {
    }

    protected MainSearchParams(Parcel in) {
        this.keyword = in.readString();
        this.select_tab = in.readInt();
        this.immediateSearch = in.readInt();
        this.preId = in.readString();
        this.searchItem = in.readString();
        // Reads params with the MainEntryParams class loader so its CREATOR can be found; this
        // read must stay between searchItem and hintStatSign to match the write order.
        this.params = in.readParcelable(MainEntryParams.class.getClassLoader());
        this.hintStatSign = in.readString();
        this.type = in.readString();
    }

    public static final Creator<MainSearchParams> CREATOR = new Creator<MainSearchParams>() {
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
