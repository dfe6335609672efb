/*
 * Parcelable, cloneable model of an activity tag that can carry its identifier in either id or
 * activity_id. getId reads whichever field is set, and setId writes both, so callers see one id no
 * matter which field the data filled. writeToParcel and the Parcel constructor must list the
 * fields in the same order. ActivityTagList wraps a list of tags together with an is_over flag.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityTag implements Parcelable, Cloneable {
    public String id = "";
    public String activity_id = "";
    public int join_num;
    public String title = "";
    /**
     * Default text color in hex; the Parcel constructor replaces it with whatever was written,
     * including null.
     */
    public String desc_color = "#b5b5b5";
    public String cover_pic_url;
    public int is_hot;
    public int is_reward;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Prefers id and falls back to activity_id when id is null or empty; for example, id "" with
     * activity_id "7" gives "7".
     */
    public String getId() {
        return TextUtils.isEmpty(id)?activity_id:id;
    }

    /**
     * Writes both fields so that getId and the parceled data agree, whichever field a reader
     * checks.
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

    public ActivityTag() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later field into the wrong slot.
     */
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

    public static final Creator<ActivityTag> CREATOR = new Creator<ActivityTag>() {
        @Override
        public ActivityTag createFromParcel(Parcel source) {
            return new ActivityTag(source);
        }

        @Override
        public ActivityTag[] newArray(int size) {
            return new ActivityTag[size];
        }
    };
    public static class ActivityTagList{
        public int is_over;
        public List<ActivityTag> list = new ArrayList<>();
    }
}
