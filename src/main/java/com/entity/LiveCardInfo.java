/*
 * Holds an id string plus three int fields and parcels them as one string followed by three ints,
 * read back in that order by the Parcel constructor.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveCardInfo implements Parcelable {
    public String model_id;
    public int model_type;
    public int model_wiki_type;
    public int room_id;

    public LiveCardInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.model_id);
        // The three ints take the same room in the Parcel, so swapping two of them on one side
        // raises no error; it would quietly exchange the values of model_type, model_wiki_type or
        // room_id.
        dest.writeInt(this.model_type);
        dest.writeInt(this.model_wiki_type);
        dest.writeInt(this.room_id);
    }

    protected LiveCardInfo(Parcel in) {
        this.model_id = in.readString();
        this.model_type = in.readInt();
        this.model_wiki_type = in.readInt();
        this.room_id = in.readInt();
    }

    public static final Parcelable.Creator<LiveCardInfo> CREATOR = new Parcelable.Creator<LiveCardInfo>() {
        @Override
        public LiveCardInfo createFromParcel(Parcel source) {
            return new LiveCardInfo(source);
        }

        @Override
        public LiveCardInfo[] newArray(int size) {
            return new LiveCardInfo[size];
        }
    };
}
