/*
 * Models a list of packages, where each package has an id, a title and a list of SKUs, and each
 * SKU carries an id and a thumbnail image. The outer class is not Parcelable, but both nested
 * classes are. PackageList writes its two strings and then its SKU list, and it rebuilds that list
 * through SkuList.CREATOR, so SkuList's write and read orders must stay matched for a package to
 * unparcel correctly.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PackageListEntity {
    public ArrayList<PackageList> package_list = new ArrayList<>();


    public static class PackageList implements Parcelable {
        public String package_id;
        public String package_title;
        public ArrayList<SkuList> sku_list = new ArrayList<>();

        public PackageList() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.package_id);
            dest.writeString(this.package_title);
            // writeTypedList writes the count and then each SKU through SkuList.writeToParcel; a
            // null list is written as -1.
            dest.writeTypedList(this.sku_list);
        }

        protected PackageList(Parcel in) {
            this.package_id = in.readString();
            this.package_title = in.readString();
            // Returns null when -1 was written, which replaces the empty list from the field
            // initializer.
            this.sku_list = in.createTypedArrayList(SkuList.CREATOR);
        }

        public static final Parcelable.Creator<PackageList> CREATOR = new Parcelable.Creator<PackageList>() {
            @Override
            public PackageList createFromParcel(Parcel source) {
                return new PackageList(source);
            }

            @Override
            public PackageList[] newArray(int size) {
                return new PackageList[size];
            }
        };
    }

    public static class SkuList implements Parcelable {
        public String sku_id;
        public String thumb_cover_img;

        public SkuList() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.sku_id);
            // This order must match the reads in SkuList(Parcel): the id first, then the
            // thumbnail.
            dest.writeString(this.thumb_cover_img);
        }

        protected SkuList(Parcel in) {
            this.sku_id = in.readString();
            this.thumb_cover_img = in.readString();
        }

        public static final Parcelable.Creator<SkuList> CREATOR = new Parcelable.Creator<SkuList>() {
            @Override
            public SkuList createFromParcel(Parcel source) {
                return new SkuList(source);
            }

            @Override
            public SkuList[] newArray(int size) {
                return new SkuList[size];
            }
        };
    }
}
