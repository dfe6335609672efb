/*
 * Describes one banner entry, with id, index, image, link and a stat string, and serializes it to
 * a Parcel as a string, an int, then three strings; the Parcel constructor reads the same
 * sequence.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveBannerInfo implements Parcelable {
    public String id;
    public int index;
    public String banner;
    public String link;
    public String statSign;

    public LiveBannerInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // index is the only int and must stay second on both the write and the read side, because
        // Parcel reads are positional and a shift would make every later read take the wrong
        // value.
        dest.writeInt(this.index);
        dest.writeString(this.banner);
        dest.writeString(this.link);
        dest.writeString(this.statSign);
    }

    protected LiveBannerInfo(Parcel in) {
        this.id = in.readString();
        this.index = in.readInt();
        this.banner = in.readString();
        this.link = in.readString();
        this.statSign = in.readString();
    }

    public static final Parcelable.Creator<LiveBannerInfo> CREATOR = new Parcelable.Creator<LiveBannerInfo>() {
        @Override
        public LiveBannerInfo createFromParcel(Parcel source) {
            return new LiveBannerInfo(source);
        }

        @Override
        public LiveBannerInfo[] newArray(int size) {
            return new LiveBannerInfo[size];
        }
    };
}
