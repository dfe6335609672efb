/*
 * Carries the picked video and the picker's params through a Parcel. writeToParcel writes media
 * and then entryParams. The Parcel constructor, which CREATOR calls, reads them back in that same
 * order, each with its own class's loader.
 */
package com.lorroro.m.ui.publish.video.trim.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorroro.m.multimedia.activity.ChoosePhotoEntryParams;
import com.lorroro.multimedia2.entity.LocalMedia;

/**
 * What the trim screen is opened with: the picked video and the picker's params.
 */
public class EntryParams implements Parcelable {

    public LocalMedia media;
    public ChoosePhotoEntryParams entryParams;

    public EntryParams(LocalMedia media, ChoosePhotoEntryParams entryParams) {
        this.media = media;
        this.entryParams = entryParams;
    }

    protected EntryParams(Parcel in) {
        // Reads must follow the write order in writeToParcel; swapping the two would decode each
        // field from the other's bytes.
        media = in.readParcelable(LocalMedia.class.getClassLoader());
        entryParams = in.readParcelable(ChoosePhotoEntryParams.class.getClassLoader());
    }

    public LocalMedia getMedia() {
        return media;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The same flags are passed on to both nested parcelables.
        dest.writeParcelable(media, flags);
        dest.writeParcelable(entryParams, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EntryParams> CREATOR = new Creator<EntryParams>() {
        @Override
        public EntryParams createFromParcel(Parcel source) {
            // Every unparcelled instance goes through the protected Parcel constructor.
            return new EntryParams(source);
        }

        @Override
        public EntryParams[] newArray(int size) {
            return new EntryParams[size];
        }
    };
}
