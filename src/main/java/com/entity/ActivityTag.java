/*
 * Activity tag that can be copied with clone and passed between components as a Parcelable. It
 * keeps two id fields: setId writes the same value to both, and getId prefers id and falls back to
 * activity_id. A tag filled in only one of them still gives an id. The nested ActivityTagList
 * holds a batch of tags with an is_over flag, where 0 means more remain.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityTag implements Parcelable, Cloneable {
    public String id = "";
    public String activity_id = "";
    public int join_num;// 0 没有
    public String title = "";
    public String desc_color = "#b5b5b5";
    public String cover_pic_url;
    public int is_hot;
    public int is_reward;

    public ActivityTag() {
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getId() {
        // A null or empty id returns activity_id, which may itself be empty or null. For example,
        // id "" with activity_id "7" gives "7".
        return TextUtils.isEmpty(id) ? activity_id : id;
    }

    /**
     * Writing both fields keeps them equal, so getId gives the same result whichever one it reads.
     */
    public void setId(String id) {
        this.id = id;
        this.activity_id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.activity_id);
        dest.writeInt(this.join_num);
        dest.writeString(this.title);
        dest.writeString(this.desc_color);
        dest.writeString(this.cover_pic_url);
        dest.writeInt(this.is_hot);
        dest.writeInt(this.is_reward);
    }

    protected ActivityTag(Parcel in) {
        this.id = in.readString();
        this.activity_id = in.readString();
        this.join_num = in.readInt();
        this.title = in.readString();
        this.desc_color = in.readString();
        this.cover_pic_url = in.readString();
        this.is_hot = in.readInt();
        this.is_reward = in.readInt();
    }

    public static final Parcelable.Creator<ActivityTag> CREATOR = new Parcelable.Creator<ActivityTag>() {
        @Override
        public ActivityTag createFromParcel(Parcel source) {
            return new ActivityTag(source);
        }

        @Override
        public ActivityTag[] newArray(int size) {
            return new ActivityTag[size];
        }
    };

    public static class ActivityTagList {
        public List<ActivityTag> list = new ArrayList<>();
        public int is_over;// 0 还有更多
    }
}
