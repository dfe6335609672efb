/*
 * Holds one question posted in a live room, with its ids, text, point and times all kept as
 * strings, plus the asking user's HZUserInfo. It round-trips through an Android Parcel as eight
 * strings in declaration order followed by the nested user object.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveQuestionInfo implements Parcelable {
    public String id;
    public String uid;
    public String room_id;
    public String group_id;
    public String question;
    public String point;
    public String addtime;
    public String edittime;
    public HZUserInfo user_info;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.uid);
        dest.writeString(this.room_id);
        dest.writeString(this.group_id);
        dest.writeString(this.question);
        dest.writeString(this.point);
        dest.writeString(this.addtime);
        dest.writeString(this.edittime);
        // writeParcelable stores the object's class name before its data, or a null marker, so a
        // missing user_info comes back as null.
        dest.writeParcelable(this.user_info, flags);
    }

    public LiveQuestionInfo() {
    }

    protected LiveQuestionInfo(Parcel in) {
        this.id = in.readString();
        this.uid = in.readString();
        this.room_id = in.readString();
        this.group_id = in.readString();
        this.question = in.readString();
        this.point = in.readString();
        this.addtime = in.readString();
        this.edittime = in.readString();
        // The class loader of HZUserInfo is passed so the class named in the parcel can be found
        // when it is read in another component.
        this.user_info = in.readParcelable(HZUserInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<LiveQuestionInfo> CREATOR = new Parcelable.Creator<LiveQuestionInfo>() {
        @Override
        public LiveQuestionInfo createFromParcel(Parcel source) {
            return new LiveQuestionInfo(source);
        }

        @Override
        public LiveQuestionInfo[] newArray(int size) {
            return new LiveQuestionInfo[size];
        }
    };
}
