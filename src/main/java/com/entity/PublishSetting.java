/*
 * Holds optional guidance for composing a post: a reference text and a list of tip strings,
 * parcelled in that order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PublishSetting implements Parcelable {
    public String content_desc;                 //（optional）“日记内容”参考内容
    public ArrayList<String> suggestion;    //（optional）tips

    public PublishSetting() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content_desc);
        // writeStringList stores the count and then each string; a null list is written as a
        // marker, so createStringArrayList restores null rather than an empty list.
        dest.writeStringList(this.suggestion);
    }

    protected PublishSetting(Parcel in) {
        this.content_desc = in.readString();
        this.suggestion = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PublishSetting> CREATOR = new Creator<PublishSetting>() {
        @Override
        public PublishSetting createFromParcel(Parcel source) {
            return new PublishSetting(source);
        }

        @Override
        public PublishSetting[] newArray(int size) {
            return new PublishSetting[size];
        }
    };
}
