package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class IdeaBookEntityList implements Parcelable {
    /**
     * "public" and "private" are Java keywords, so the JSON keys are mapped onto publicList and
     * privateList.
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
        dest.writeList(this.publicList);
        dest.writeList(this.privateList);
        dest.writeInt(this.is_over);
        dest.writeString(this.last_id);
    }

    protected IdeaBookEntityList(Parcel in) {
        // readList appends into the list it is given, so a fresh list is created before each read.
        this.publicList = new ArrayList<>();
        in.readList(this.publicList, IdeabookEntity.class.getClassLoader());
        this.privateList = new ArrayList<>();
        in.readList(this.privateList, IdeabookEntity.class.getClassLoader());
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
