/*
 * Holds eight strings (url, source_id, uid, id, obj_id, type, text, toast) plus an int version,
 * and moves them through a Parcel. writeToParcel writes the strings in declaration order with
 * version last, and the Parcel constructor reads them in that same order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UrlEntity implements Parcelable {
    public String url;

    public String source_id;

    public String uid;

    public String id;

    public String obj_id;

    public String type;

    public String text;

    public String toast;

    public int version;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.source_id);
        dest.writeString(this.uid);
        dest.writeString(this.id);
        dest.writeString(this.obj_id);
        dest.writeString(this.type);
        dest.writeString(this.text);
        dest.writeString(this.toast);
        dest.writeInt(this.version);
    }

    public UrlEntity() {
    }

    /**
     * Eight reads in a row are strings, so an out-of-order read would not fail. It would simply
     * put, say, uid into source_id, so keep this list aligned with writeToParcel.
     */
    protected UrlEntity(Parcel in) {
        this.url = in.readString();
        this.source_id = in.readString();
        this.uid = in.readString();
        this.id = in.readString();
        this.obj_id = in.readString();
        this.type = in.readString();
        this.text = in.readString();
        this.toast = in.readString();
        this.version = in.readInt();
    }

    public static final Parcelable.Creator<UrlEntity> CREATOR = new Parcelable.Creator<UrlEntity>() {
        @Override
        public UrlEntity createFromParcel(Parcel source) {
            return new UrlEntity(source);
        }

        @Override
        public UrlEntity[] newArray(int size) {
            return new UrlEntity[size];
        }
    };
}
