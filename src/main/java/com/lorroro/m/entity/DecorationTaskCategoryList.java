/*
 * Holds the full list of task categories and parcels it with the untyped writeList and readList
 * pair rather than with typed lists.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DecorationTaskCategoryList implements Parcelable {

    public List<DecorationTaskCategory> all_category;

    public DecorationTaskCategoryList() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each element's class along with its data, so readList can rebuild
        // DecorationTaskCategory objects through the loader given on the read side.
        dest.writeList(this.all_category);
    }

    protected DecorationTaskCategoryList(Parcel in) {
        // readList appends into an existing list, which is why an empty ArrayList is created
        // first.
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
