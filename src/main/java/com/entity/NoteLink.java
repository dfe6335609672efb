/*
 * Pairs a pin id with a note id and carries them between Android components as a Parcelable.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class NoteLink implements Parcelable {
    //点点签或者商品
    public String pin_id;
    //笔记id
    public String note_id;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // pin_id is written before note_id, and the Parcel constructor reads them in the same
        // order; either may be null and stays null after the round trip.
        dest.writeString(this.pin_id);
        dest.writeString(this.note_id);
    }

    public NoteLink() {
    }

    protected NoteLink(Parcel in) {
        this.pin_id = in.readString();
        this.note_id = in.readString();
    }

    public static final Parcelable.Creator<NoteLink> CREATOR = new Parcelable.Creator<NoteLink>() {
        @Override
        public NoteLink createFromParcel(Parcel source) {
            return new NoteLink(source);
        }

        @Override
        public NoteLink[] newArray(int size) {
            return new NoteLink[size];
        }
    };
}
