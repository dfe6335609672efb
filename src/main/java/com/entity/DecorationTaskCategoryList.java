/*
 * Wraps a list of DecorationTaskCategory so it can pass through an Android Parcel. Unlike the
 * typed lists used elsewhere, it uses writeList and readList, which tag each element with its
 * class.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DecorationTaskCategoryList implements Parcelable{
    public List<DecorationTaskCategory> all_category;

    public DecorationTaskCategoryList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes every element through writeValue, which stores a type marker and the
        // Parcelable class name before each category. This costs more space than writeTypedList.
        dest.writeList(this.all_category);
    }

    protected DecorationTaskCategoryList(Parcel in) {
        // readList fills a list that the caller passes in rather than returning a new one, so the
        // list must exist before the call. The category class loader lets Parcel resolve the
        // stored class names.
        this.all_category = new ArrayList<DecorationTaskCategory>();
        in.readList(this.all_category, DecorationTaskCategory.class.getClassLoader());
    }

    public static final Creator<DecorationTaskCategoryList> CREATOR = new Creator<DecorationTaskCategoryList>() {
        @Override
        public DecorationTaskCategoryList createFromParcel(Parcel source) {
            return new DecorationTaskCategoryList(source);
        }

        @Override
        public DecorationTaskCategoryList[] newArray(int size) {
            return new DecorationTaskCategoryList[size];
        }
    };
}
