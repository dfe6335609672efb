/*
 * Carries an original link and a replacement link through a Parcel, writing and reading the two
 * strings in the same order, origin_link first.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class LinkEvent implements Parcelable {
    public String origin_link;
    public String new_link;
    public ArrayList<Integer> starts;

    /**
     * Reads origin_link then new_link, mirroring writeToParcel; a field added to one side must be
     * added to the other at the same position.
     */
    protected LinkEvent(Parcel in) {
        origin_link = in.readString();
        new_link = in.readString();
    }

    public static final Creator<LinkEvent> CREATOR = new Creator<LinkEvent>() {
        @Override
        public LinkEvent createFromParcel(Parcel in) {
            return new LinkEvent(in);
        }

        @Override
        public LinkEvent[] newArray(int size) {
            return new LinkEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(origin_link);
        dest.writeString(new_link);
    }
}
