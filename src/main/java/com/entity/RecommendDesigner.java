/*
 * Carries a list of recommended designer profiles and a link, parcelled as a typed list followed
 * by the link string.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RecommendDesigner implements Parcelable {
    /**
     * Starts empty, but the Parcel constructor replaces it with whatever was written, null
     * included.
     */
    public List<HZUserInfo> recommend_designers = new ArrayList<>();
    public String link;

    public RecommendDesigner() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.recommend_designers);
        dest.writeString(this.link);
    }

    protected RecommendDesigner(Parcel in) {
        // Each profile is rebuilt through HZUserInfo.CREATOR, so HZUserInfo must stay Parcelable
        // and its own write and read must match.
        this.recommend_designers = in.createTypedArrayList(HZUserInfo.CREATOR);
        this.link = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RecommendDesigner> CREATOR = new Creator<RecommendDesigner>() {
        @Override
        public RecommendDesigner createFromParcel(Parcel source) {
            return new RecommendDesigner(source);
        }

        @Override
        public RecommendDesigner[] newArray(int size) {
            return new RecommendDesigner[size];
        }
    };
}
