/*
 * Holds a page of idea book entries split into a public list and a private list, plus is_over and
 * last_id, and parcels them. IdeabookEntity is not a Parcelable, so each list crosses the parcel
 * as a Gson JSON string and is parsed back with a TypeToken. The int and the string follow the
 * lists in a fixed order that the reader repeats.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class IdeaBookEntityList implements Parcelable {
    /**
     * public and private are Java keywords, so SerializedName maps those JSON keys onto publicList
     * and privateList.
     */
    @SerializedName("public")
    public List<IdeabookEntity> publicList = new ArrayList<>();
    @SerializedName("private")
    public List<IdeabookEntity> privateList = new ArrayList<>();
    public int is_over;
    public String last_id;

    public IdeaBookEntityList() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as the JSON text null, which Gson reads back as a null list
        // rather than an empty one.
        dest.writeString(new Gson().toJson(this.publicList));
        dest.writeString(new Gson().toJson(this.privateList));
        dest.writeInt(this.is_over);
        dest.writeString(this.last_id);
    }

    protected IdeaBookEntityList(Parcel in) {
        // Each list is written as JSON, so it is read back from its JSON form.
        Type listType = new TypeToken<List<IdeabookEntity>>() {}.getType();
        this.publicList = new Gson().fromJson(in.readString(), listType);
        this.privateList = new Gson().fromJson(in.readString(), listType);
        this.is_over = in.readInt();
        this.last_id = in.readString();
    }

    public static final Parcelable.Creator<IdeaBookEntityList> CREATOR = new Parcelable.Creator<IdeaBookEntityList>() {
        @Override
        public IdeaBookEntityList createFromParcel(Parcel source) {
            return new IdeaBookEntityList(source);
        }

        @Override
        public IdeaBookEntityList[] newArray(int size) {
            return new IdeaBookEntityList[size];
        }
    };
}
