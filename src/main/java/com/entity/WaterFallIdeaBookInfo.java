/*
 * Idea book entry for a waterfall feed: id, title, highlight, type, cover images, owner fields and
 * a count. It passes through Android Parcels as nine values in a fixed order. getIdeaBookInfo
 * turns one entry into a minimal IdeaBookInfo that carries only the numeric id.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class WaterFallIdeaBookInfo implements Parcelable{

    public String idea_book_id;//": 113138,       // 美集id
    public String title;//": 美丽的房子
    public String highlight;//": 只有几张黑板是的哦
    public String type;//": 课堂实景,        // 推荐类型
    /**
     * Starts as an empty list. After a parcel round trip it becomes whatever createStringArrayList
     * returns, which is null if a null list was written.
     */
    public List<String> cover_img = new ArrayList<>();
    public String uid;
    public String nick;
    public String avatar;
    public String count;

    public WaterFallIdeaBookInfo() {
    }

    /**
     * Returns null for null input. Otherwise it parses idea_book_id as a long, so "113138" becomes
     * 113138, and every other IdeaBookInfo field keeps its default. A null or non-numeric id makes
     * Long.parseLong throw NumberFormatException.
     */
    public static IdeaBookInfo getIdeaBookInfo(WaterFallIdeaBookInfo ideaBookInfo) {
        if (ideaBookInfo != null) {
            IdeaBookInfo book = new IdeaBookInfo();
            book.ideabook_id = Long.parseLong(ideaBookInfo.idea_book_id);
            return book;
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.idea_book_id);
        dest.writeString(this.title);
        dest.writeString(this.highlight);
        dest.writeString(this.type);
        // The cover list is written as a string list so that createStringArrayList can rebuild it
        // at the same position in the constructor.
        dest.writeStringList(this.cover_img);
        dest.writeString(this.uid);
        dest.writeString(this.nick);
        dest.writeString(this.avatar);
        dest.writeString(this.count);
    }


    protected WaterFallIdeaBookInfo(Parcel in) {
        this.idea_book_id = in.readString();
        this.title = in.readString();
        this.highlight = in.readString();
        this.type = in.readString();
        this.cover_img = in.createStringArrayList();
        this.uid = in.readString();
        this.nick = in.readString();
        this.avatar = in.readString();
        this.count = in.readString();
    }

    public static final Creator<WaterFallIdeaBookInfo> CREATOR = new Creator<WaterFallIdeaBookInfo>() {
        @Override
        public WaterFallIdeaBookInfo createFromParcel(Parcel source) {
            return new WaterFallIdeaBookInfo(source);
        }

        @Override
        public WaterFallIdeaBookInfo[] newArray(int size) {
            return new WaterFallIdeaBookInfo[size];
        }
    };
}
