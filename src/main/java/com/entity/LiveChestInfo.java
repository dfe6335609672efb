/*
 * Holds a list of chest items, each with a start index, an int type and its own list of
 * ContentInfo. Writing nests the same way: the outer writeTypedList calls each Item's
 * writeToParcel, and the outer constructor rebuilds Items through Item.CREATOR, which in turn
 * rebuilds the ContentInfo entries.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LiveChestInfo implements Parcelable {
    public List<Item> chest_list = new ArrayList<>();

    public LiveChestInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.chest_list);
    }

    protected LiveChestInfo(Parcel in) {
        // Uses the nested Item.CREATOR, the counterpart of the Item objects written by
        // writeTypedList above.
        this.chest_list = in.createTypedArrayList(LiveChestInfo.Item.CREATOR);
    }

    public static final Creator<LiveChestInfo> CREATOR = new Creator<LiveChestInfo>() {
        @Override
        public LiveChestInfo createFromParcel(Parcel source) {
            return new LiveChestInfo(source);
        }

        @Override
        public LiveChestInfo[] newArray(int size) {
            return new LiveChestInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public static class Item implements Parcelable {

        /**
         * -1 is the value before any index is set; it is parceled like any other int, so a round
         * trip keeps -1 as -1.
         */
        public int startIndex = -1;
        public int type;//宝箱类型
        public List<ContentInfo> list = new ArrayList<>();

        public Item() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.startIndex);
            dest.writeInt(this.type);
            // The list goes last, after the two ints, matching the read order in the Item Parcel
            // constructor.
            dest.writeTypedList(this.list);
        }

        protected Item(Parcel in) {
            this.startIndex = in.readInt();
            this.type = in.readInt();
            this.list = in.createTypedArrayList(ContentInfo.CREATOR);
        }

        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel source) {
                return new Item(source);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };
    }
}
