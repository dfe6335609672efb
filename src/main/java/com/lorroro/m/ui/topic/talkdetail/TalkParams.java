/*
 * Holds the query for a talk list: topic id, keyword, search and sort type, title and type. It
 * travels between Android components as a Parcelable, and its Gson names map it to JSON keys.
 */
package com.lorroro.m.ui.topic.talkdetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TalkParams implements Parcelable {
    /**
     * Initial value of searchType and sortType while they are unset; type starts at 0 instead.
     */
    public static final int DEFAULT_VALUE = 888;

    /**
     * Rebuilds instances through the protected Parcel constructor below.
     */
    public static final Parcelable.Creator<TalkParams> CREATOR = new Parcelable.Creator<TalkParams>() {
        @Override
        public TalkParams createFromParcel(Parcel source) {
            return new TalkParams(source);
        }

        @Override
        public TalkParams[] newArray(int size) {
            return new TalkParams[size];
        }
    };

    @SerializedName("topic_id")
    public String topicId = "";

    @SerializedName("keyword")
    public String keyword = "";

    @SerializedName("search_type")
    public int searchType = DEFAULT_VALUE;

    @SerializedName("sort_type")
    public int sortType = DEFAULT_VALUE;

    @SerializedName("topic_title")
    public String topicTitle = "";

    @SerializedName("type")
    public int type;

    /**
     * Leaves every field at its default: empty strings, DEFAULT_VALUE for both int fields, and 0
     * for type.
     */
    public TalkParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in TalkParams(Parcel).
        dest.writeString(this.topicId);
        dest.writeInt(this.searchType);
        dest.writeInt(this.sortType);
        dest.writeString(this.topicTitle);
        dest.writeInt(this.type);
        dest.writeString(this.keyword);
    }

    /**
     * Reads follow the same order as writeToParcel: topicId, searchType, sortType, topicTitle, type, keyword.
     */
    protected TalkParams(Parcel in) {
        // A string field written as null reads back as null, not as its "" default.
        this.topicId = in.readString();
        this.searchType = in.readInt();
        this.sortType = in.readInt();
        this.topicTitle = in.readString();
        this.type = in.readInt();
        this.keyword = in.readString();
    }

}
