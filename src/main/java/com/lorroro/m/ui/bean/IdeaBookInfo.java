/*
 * Describes one idea book entry and makes it Parcelable. It has text fields, a numeric
 * ideabook_id, an is_include flag and a list of cover image strings. writeToParcel and the Parcel
 * constructor, used by CREATOR, move the fields in one shared order. A field added to one must be
 * added to the other at the same position. toString builds readable text from most fields.
 */
package com.lorroro.m.ui.bean;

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
    public String count;
    public long ideabook_id;
    public String name;
    public String user_type;
    public boolean is_include;
    public List<String> cover_img = new ArrayList<>();

    public IdeaBookInfo() {
    }

    /**
     * Order mirrors writeToParcel: seven strings, the long ideabook_id, two strings, the
     * is_include byte, then the string list. A mismatch in order or type misreads every later
     * field.
     */
    protected IdeaBookInfo(Parcel in) {
        id = in.readString();
        uid = in.readString();
        description = in.readString();
        status = in.readString();
        create_time = in.readString();
        head_word = in.readString();
        count = in.readString();
        ideabook_id = in.readLong();
        name = in.readString();
        user_type = in.readString();
        // The boolean travels as a byte: writeToParcel stores 1 or 0, and any nonzero byte reads
        // back as true.
        is_include = in.readByte() != 0;
        // createStringArrayList returns null when a null list was written. So cover_img can be
        // null after unparcelling, even though it starts as an empty list.
        cover_img = in.createStringArrayList();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(uid);
        dest.writeString(description);
        dest.writeString(status);
        dest.writeString(create_time);
        dest.writeString(head_word);
        dest.writeString(count);
        dest.writeLong(ideabook_id);
        dest.writeString(name);
        dest.writeString(user_type);
        dest.writeByte((byte) (is_include ? 1 : 0));
        dest.writeStringList(cover_img);
    }

    public static final Creator<IdeaBookInfo> CREATOR = new Creator<IdeaBookInfo>() {
        @Override
        public IdeaBookInfo createFromParcel(Parcel in) {
            return new IdeaBookInfo(in);
        }

        @Override
        public IdeaBookInfo[] newArray(int size) {
            return new IdeaBookInfo[size];
        }
    };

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
}
