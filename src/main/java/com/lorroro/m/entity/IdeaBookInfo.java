/*
 * Describes one idea book entry and moves it through a Parcel. Strings, numbers, two booleans, the
 * cover image list and a nested share object are written in one fixed sequence, and the Parcel
 * constructor reads them back in that sequence. The write order does not follow field declaration
 * order, so any change must be mirrored line for line in both methods.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class IdeaBookInfo implements Parcelable {

    /**
     * Defaults to 100 for instances built with the no-arg constructor; a parcel round trip carries
     * whatever value was set.
     */
    public int type = 100;

    public String id;
    public String uid;
    public String description;
    public String status;

    public String create_time;
    public String head_word;

    public int count;

    public long ideabook_id;

    public String name;
    public int is_recently_use;

    //用户标记所摘录的案例是否在此灵感集中
    public boolean is_include;
    /**
     * Like is_include, this is written as one byte: true becomes 1, and on reading any non-zero
     * byte becomes true.
     */
    public boolean is_can;

    public ApiShareInfo share;

    /**
     * Starts empty, but the Parcel constructor replaces it with the list read back, which is null
     * if null was written.
     */
    public List<String> cover_img = new ArrayList<>();


    @Override
    public String toString() {
        return "IdeaBookInfo{" +
                "id='" + id + '\'' +
                ", uid='" + uid + '\'' +
                ", description='" + description + '\'' +
                ", status='" + status + '\'' +
                ", create_time='" + create_time + '\'' +
                ", head_word='" + head_word + '\'' +
                ", count='" + count + '\'' +
                ", ideabook_id=" + ideabook_id +
                ", name='" + name + '\'' +
                ", is_include=" + is_include +
                ", cover_img=" + cover_img +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.uid);
        dest.writeString(this.description);
        dest.writeString(this.status);
        dest.writeString(this.create_time);
        dest.writeString(this.head_word);
        dest.writeInt(this.count);
        dest.writeLong(this.ideabook_id);
        dest.writeString(this.name);
        // type is written here, after name, not where it is declared; the constructor reads it at
        // the same position.
        dest.writeInt(this.type);
        dest.writeByte(this.is_include ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_can ? (byte) 1 : (byte) 0);
        // writeStringList writes the length first, -1 for a null list, then each string.
        dest.writeStringList(this.cover_img);
        dest.writeParcelable(this.share, flags);
        dest.writeInt(this.is_recently_use);
    }

    public IdeaBookInfo() {
    }

    protected IdeaBookInfo(Parcel in) {
        this.id = in.readString();
        this.uid = in.readString();
        this.description = in.readString();
        this.status = in.readString();
        this.create_time = in.readString();
        this.head_word = in.readString();
        this.count = in.readInt();
        this.ideabook_id = in.readLong();
        this.name = in.readString();
        this.type = in.readInt();
        this.is_include = in.readByte() != 0;
        this.is_can = in.readByte() != 0;
        // A length of -1 in the parcel makes this return null, so cover_img can be null after a
        // round trip even though it starts empty.
        this.cover_img = in.createStringArrayList();
        this.share = in.readParcelable(ApiShareInfo.class.getClassLoader());
        // Read last because writeToParcel writes it last.
        this.is_recently_use = in.readInt();
    }

    public static final Parcelable.Creator<IdeaBookInfo> CREATOR = new Parcelable.Creator<IdeaBookInfo>() {
        @Override
        public IdeaBookInfo createFromParcel(Parcel source) {
            return new IdeaBookInfo(source);
        }

        @Override
        public IdeaBookInfo[] newArray(int size) {
            return new IdeaBookInfo[size];
        }
    };
}
