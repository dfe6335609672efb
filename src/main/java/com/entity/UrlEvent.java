/*
 * Carries four strings through a Parcel: type, short_url, wiki_id and ori_url. They are written
 * and read in that declaration order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UrlEvent implements Parcelable {
    public String type;

    public String short_url;

    public String wiki_id;

    public String ori_url;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.short_url);
        dest.writeString(this.wiki_id);
        dest.writeString(this.ori_url);
    }

    public UrlEvent() {
    }

    /**
     * All four reads are strings, so reordering them here would swap values without any error;
     * keep this aligned with writeToParcel.
     */
    protected UrlEvent(Parcel in) {
        this.type = in.readString();
        this.short_url = in.readString();
        this.wiki_id = in.readString();
        this.ori_url = in.readString();
    }

    public static final Parcelable.Creator<UrlEvent> CREATOR = new Parcelable.Creator<UrlEvent>() {
        @Override
        public UrlEvent createFromParcel(Parcel source) {
            return new UrlEvent(source);
        }

        @Override
        public UrlEvent[] newArray(int size) {
            return new UrlEvent[size];
        }
    };
}
