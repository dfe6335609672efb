/*
 * Carries a list of recommended designer users plus a link through Android parcels, writing the
 * list first, then the link, and reading them back in that order.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RecommendDesigner implements Parcelable {

    /**
     * The Parcel constructor replaces this empty list with whatever createTypedArrayList returns,
     * which is null if a null list was written.
     */
    public List<HZUserInfo> recommend_designers = new ArrayList<>();
    public String link;

    public RecommendDesigner() {
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.recommend_designers);
        dest.writeString(this.link);
    }

    protected RecommendDesigner(Parcel in) {
        this.recommend_designers = in.createTypedArrayList(HZUserInfo.CREATOR);
        this.link = in.readString();
    }

    public static final Creator<RecommendDesigner> CREATOR = new Creator<RecommendDesigner>() {
        @Override public RecommendDesigner createFromParcel(Parcel source) {
            return new RecommendDesigner(source);
        }

        @Override public RecommendDesigner[] newArray(int size) {
            return new RecommendDesigner[size];
        }
    };
}
