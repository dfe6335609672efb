/*
 * Holds an integer clipping rectangle as x and y minimums and maximums, all zero by default, and
 * passes it between Android components as a Parcelable. writeToParcel writes xmin, xmax, ymin,
 * ymax, and the Parcel constructor reads them back in that same order. Changing either sequence
 * alone would mix up the values.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ClipImageInfo implements Parcelable{
    /**
     * Nothing here checks that xmin is at most xmax or that ymin is at most ymax.
     */
    public int xmin = 0;
    public int xmax =0;
    public int ymin=0;
    public int ymax=0;

    public ClipImageInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.xmin);
        dest.writeInt(this.xmax);
        dest.writeInt(this.ymin);
        dest.writeInt(this.ymax);
    }

    protected ClipImageInfo(Parcel in) {
        this.xmin = in.readInt();
        this.xmax = in.readInt();
        this.ymin = in.readInt();
        this.ymax = in.readInt();
    }

    public static final Parcelable.Creator<ClipImageInfo> CREATOR = new Parcelable.Creator<ClipImageInfo>() {
        @Override
        public ClipImageInfo createFromParcel(Parcel source) {
            return new ClipImageInfo(source);
        }

        @Override
        public ClipImageInfo[] newArray(int size) {
            return new ClipImageInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
