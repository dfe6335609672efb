/*
 * Holds one question's text, status, admin and cover image fields and makes them Parcelable.
 * writeToParcel and the Parcel constructor, used by CREATOR, move all fourteen fields in
 * declaration order. Any new field needs a matching write and read at the same position. toString
 * renders the fields from the first one through banner_id.
 */
package com.lorroro.m.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionInfoBean implements Parcelable {

    public String id;
    public String uid;
    public String title;
    public String content;
    /**
     * addtime is the only int field and goes through writeInt/readInt. edittime is a string and
     * goes through writeString.
     */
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

    @Override
    public String toString() {
        // addtime is quoted like the string fields, so an int 0 shows as addtime='0'.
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

    /**
     * Zero states that the parcelled contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.uid);
        dest.writeString(this.title);
        dest.writeString(this.content);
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
    }

    public QuestionInfoBean() {
    }

    /**
     * Reads four strings, the int addtime, then nine strings, matching writeToParcel. Reading
     * addtime with readString instead would shift every later field.
     */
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
    }

    public static final Parcelable.Creator<QuestionInfoBean> CREATOR = new Parcelable.Creator<QuestionInfoBean>() {
        @Override
        public QuestionInfoBean createFromParcel(Parcel source) {
            return new QuestionInfoBean(source);
        }

        @Override
        public QuestionInfoBean[] newArray(int size) {
            return new QuestionInfoBean[size];
        }
    };
}
