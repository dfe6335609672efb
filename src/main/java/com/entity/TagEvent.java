/*
 * Pairs a tag string with a type string, parceled in that order; both fields carry Gson's Expose
 * mark, so they stay in when Gson is set to skip unmarked fields.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class TagEvent implements Parcelable {

    @Expose
    public String tag;

    @Expose
    public String type;

    /**
     * The only constructor; outside the package and subclasses, instances come from CREATOR.
     */
    protected TagEvent(Parcel in) {
        tag = in.readString();
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tag);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TagEvent> CREATOR = new Creator<TagEvent>() {
        @Override
        public TagEvent createFromParcel(Parcel in) {
            return new TagEvent(in);
        }

        @Override
        public TagEvent[] newArray(int size) {
            return new TagEvent[size];
        }
    };
}
