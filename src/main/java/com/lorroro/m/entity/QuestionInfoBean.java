/*
 * Holds one question record as plain public fields and carries it through Android parcels.
 * writeToParcel and the Parcel constructor move the same fifteen values in the same order:
 * fourteen strings, with the int addtime fifth. CREATOR is the hook the platform calls to rebuild
 * an instance from a parcel.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionInfoBean implements Parcelable {
    public String id;
    public String uid;
    public String title;
    public String content;
    public int addtime;
    public String edittime;
    public String status;
    public String add_ip;
    public String admin_tag;
    public String admin_score;
    public String admin_id;
    public String banner_id;
    public String cover_pic_url;
    public String cover_pic_2_0_url;
    public String  background_pic_url;

    /**
     * Builds a debug string from the fields up to banner_id and leaves out the three picture URL
     * fields. addtime is wrapped in quotes just like the string fields.
     */
    @Override public String toString() {
        return "QuestionInfoBean{" +
                "id='" + id + '\'' +
                ", uid='" + uid + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", addtime='" + addtime + '\'' +
                ", edittime='" + edittime + '\'' +
                ", status='" + status + '\'' +
                ", add_ip='" + add_ip + '\'' +
                ", admin_tag='" + admin_tag + '\'' +
                ", admin_score='" + admin_score + '\'' +
                ", admin_id='" + admin_id + '\'' +
                ", banner_id='" + banner_id + '\'' +
                '}';
    }

    public QuestionInfoBean() {
    }

    @Override public int describeContents() { return 0; }

    /**
     * The write order here is the wire format. The Parcel constructor reads values back by
     * position, so adding, removing or reordering a field must happen in both places, or every
     * later field is read from the wrong slot.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.uid);
        dest.writeString(this.title);
        dest.writeString(this.content);
        // addtime is the only int, so it must be read with readInt at this same position, between
        // content and edittime.
        dest.writeInt(this.addtime);
        dest.writeString(this.edittime);
        dest.writeString(this.status);
        dest.writeString(this.add_ip);
        dest.writeString(this.admin_tag);
        dest.writeString(this.admin_score);
        dest.writeString(this.admin_id);
        dest.writeString(this.banner_id);
        dest.writeString(this.cover_pic_url);
        dest.writeString(this.cover_pic_2_0_url);
        dest.writeString(this.background_pic_url);
    }

    protected QuestionInfoBean(Parcel in) {
        this.id = in.readString();
        this.uid = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.addtime = in.readInt();
        this.edittime = in.readString();
        this.status = in.readString();
        this.add_ip = in.readString();
        this.admin_tag = in.readString();
        this.admin_score = in.readString();
        this.admin_id = in.readString();
        this.banner_id = in.readString();
        this.cover_pic_url = in.readString();
        this.cover_pic_2_0_url = in.readString();
        this.background_pic_url = in.readString();
    }

    /**
     * Platform entry point for unparcelling. newArray only allocates an array of the given size
     * whose slots are all null.
     */
    public static final Creator<QuestionInfoBean> CREATOR = new Creator<QuestionInfoBean>() {
        @Override public QuestionInfoBean createFromParcel(Parcel source) {
            return new QuestionInfoBean(source);
        }

        @Override public QuestionInfoBean[] newArray(int size) {
            return new QuestionInfoBean[size];
        }
    };
}
