/*
 * Describes one idea book (ids, text, owner nick and avatar, counters, cover images, share info
 * and several int flags) and carries it through a Parcel and a debug string. writeToParcel and the
 * Parcel constructor walk the same 24 fields in the same order. Booleans go as one byte each,
 * cover_img as a string list and share as a nested Parcelable.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class IdeaBookInfo implements Parcelable {

    public String id;
    public String uid;
    public String description;
    public String status;
    public String create_time;
    public String head_word;
    public int count;
    public int follow_count;
    public int limit_show_count;
    public long ideabook_id;
    public String name;
    public String nick;
    /**
     * type starts at 100 for a new object. After a parcel round trip it holds whatever value was
     * written.
     */
    public int type = 100;
    public boolean is_include;
    public boolean is_can;
    public String avatar;
    /**
     * Starts as an empty list, but a list written as null comes back null, because
     * createStringArrayList returns null in that case.
     */
    public List<String> cover_img = new ArrayList<>();
    public ApiShareInfo share;
    public int is_recently_use;
    public int is_follow;
    public int is_recomm;
    public int is_recomm_first;
    public int is_private;
    public int book_type;

    public String statSign;
    @Override
    public String toString() {
        // Prints only some fields, and count appears in quotes even though it is an int, for
        // example count='3'.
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
                ", is_include=" + is_include+
                ", cover_img="+cover_img+
                '}';
    }


    public IdeaBookInfo() {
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
        dest.writeInt(this.follow_count);
        dest.writeInt(this.limit_show_count);
        // ideabook_id is a long, so it needs writeLong and readLong. Reading it as an int would
        // misalign every later field.
        dest.writeLong(this.ideabook_id);
        dest.writeString(this.name);
        dest.writeString(this.nick);
        dest.writeInt(this.type);
        // Each boolean takes one byte, 1 for true and 0 for false. The reader treats any nonzero
        // byte as true.
        dest.writeByte(this.is_include ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_can ? (byte) 1 : (byte) 0);
        dest.writeString(this.avatar);
        dest.writeStringList(this.cover_img);
        // share may be null, in which case Parcel stores a null marker and the reader gets null
        // back.
        dest.writeParcelable(this.share, flags);
        dest.writeInt(this.is_recently_use);
        dest.writeInt(this.is_follow);
        dest.writeInt(this.is_recomm);
        dest.writeInt(this.is_recomm_first);
        dest.writeInt(this.is_private);
        dest.writeInt(this.book_type);
    }

    protected IdeaBookInfo(Parcel in) {
        this.id = in.readString();
        this.uid = in.readString();
        this.description = in.readString();
        this.status = in.readString();
        this.create_time = in.readString();
        this.head_word = in.readString();
        this.count = in.readInt();
        this.follow_count = in.readInt();
        this.limit_show_count = in.readInt();
        this.ideabook_id = in.readLong();
        this.name = in.readString();
        this.nick = in.readString();
        this.type = in.readInt();
        this.is_include = in.readByte() != 0;
        this.is_can = in.readByte() != 0;
        this.avatar = in.readString();
        this.cover_img = in.createStringArrayList();
        // The ApiShareInfo class loader is passed so the stored class name can be resolved.
        this.share = in.readParcelable(ApiShareInfo.class.getClassLoader());
        this.is_recently_use = in.readInt();
        this.is_follow = in.readInt();
        this.is_recomm = in.readInt();
        this.is_recomm_first = in.readInt();
        this.is_private = in.readInt();
        this.book_type= in.readInt();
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
