/*
 * Carries a tag listing response: data holds the activities and tag strings, and time sits
 * alongside them. Both classes implement Parcelable so the result can travel in an Intent or
 * Bundle. The outer class writes data as a nested Parcelable followed by time, and the inner class
 * writes a typed list followed by a string list. Each Parcel constructor reads its fields back in
 * the same order they were written.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AllTagEntity extends BaseEntity implements Parcelable {

    public AllTagInfo data;
    public String time;

    public AllTagEntity(){

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.time);
    }

    /**
     * Reads in write order, data then time; reordering either side would mix up the fields.
     */
    protected AllTagEntity(Parcel in) {
        this.data = in.readParcelable(AllTagInfo.class.getClassLoader());
        this.time = in.readString();
    }

    public static final Creator<AllTagEntity> CREATOR = new Creator<AllTagEntity>() {
        public AllTagEntity createFromParcel(Parcel source) {
            return new AllTagEntity(source);
        }

        public AllTagEntity[] newArray(int size) {
            return new AllTagEntity[size];
        }
    };

    public static class AllTagInfo implements Parcelable {

        public List<InjoyActivity> activitys;
        public List<String> tags;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // activitys is written with writeTypedList, so InjoyActivity.CREATOR is what rebuilds
            // it in the constructor below.
            dest.writeTypedList(this.activitys);
            dest.writeStringList(this.tags);
        }

        public AllTagInfo() {
        }

        protected AllTagInfo(Parcel in) {
            this.activitys = in.createTypedArrayList(InjoyActivity.CREATOR);
            this.tags = in.createStringArrayList();
        }

        public static final Creator<AllTagInfo> CREATOR = new Creator<AllTagInfo>() {
            public AllTagInfo createFromParcel(Parcel source) {
                return new AllTagInfo(source);
            }

            public AllTagInfo[] newArray(int size) {
                return new AllTagInfo[size];
            }
        };
    }
}
