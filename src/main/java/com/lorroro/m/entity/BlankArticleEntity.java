/*
 * Carries a user's info together with an article detail, and passes user_info through a Parcel
 * using writeParcelable and readParcelable.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.entity.BlankArticleDetail;

public class BlankArticleEntity implements Parcelable {

    public HZUserInfo user_info;
    public BlankArticleDetail blank_info;

    /**
     * This is the only declared constructor, so outside the CREATOR path it can only be called
     * from this package or from subclasses.
     */
    protected BlankArticleEntity(Parcel in) {
        user_info = in.readParcelable(HZUserInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(user_info, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BlankArticleEntity> CREATOR = new Creator<BlankArticleEntity>() {
        @Override
        public BlankArticleEntity createFromParcel(Parcel in) {
            return new BlankArticleEntity(in);
        }

        @Override
        public BlankArticleEntity[] newArray(int size) {
            return new BlankArticleEntity[size];
        }
    };
}
