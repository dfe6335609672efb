/*
 * Pairs an article's author with its detail record. Its Parcelable code writes and reads
 * user_info. The framework recreates instances through CREATOR and the protected Parcel
 * constructor.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 记录文章实体
 */

public class BlankArticleEntity implements Parcelable {
    public HZUserInfo     user_info;
    public BlankArticleDetail blank_info;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.user_info, flags);
    }

    /**
     * Reads user_info with HZUserInfo's class loader so its CREATOR can be resolved.
     */
    protected BlankArticleEntity(Parcel in) {
        this.user_info = in.readParcelable(HZUserInfo.class.getClassLoader());
    }

    public static final Creator<BlankArticleEntity> CREATOR = new Creator<BlankArticleEntity>() {
        @Override
        public BlankArticleEntity createFromParcel(Parcel source) {
            return new BlankArticleEntity(source);
        }

        @Override
        public BlankArticleEntity[] newArray(int size) {
            return new BlankArticleEntity[size];
        }
    };
}
