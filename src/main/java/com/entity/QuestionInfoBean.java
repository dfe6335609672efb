/*
 * Holds one question record, with its author id, title, content, timestamps, status, moderation
 * fields and three picture URLs, and moves it through a Parcel. Almost every value is a string;
 * only addtime is an int, written and read with writeInt and readInt at the fifth slot.
 * writeToParcel and the Parcel constructor list all fifteen fields in the same order, and toString
 * prints the first twelve.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionInfoBean implements Parcelable {

    /**
     * id : 1
     * uid : 1184
     * title : 如何看待这个新平台？
     * content : 如何看待
     * addtime : 1450754905
     * edittime : 1450754905
     * status : 0
     * add_ip : 203.0.113.40
     * admin_tag : [test2, 测试1]
     * admin_score : 0
     * admin_id : 2
     * banner_id : 1
     */

    public String id;//为什么是string，还null
    public String uid;
    public String title;
    public String content;
    /**
     * Unlike edittime this is an int; the sample value 1450754905 fits below the int limit of
     * 2147483647.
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
    public String background_pic_url;

    @Override
    public String toString() {
        // Wraps every value, including the int addtime, in single quotes; the three picture URL
        // fields are not printed.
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format: adding a field means putting the matching write and
        // read at the same position on both sides.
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
        dest.writeString(this.background_pic_url);
    }

    public QuestionInfoBean() {
    }

    /**
     * Must read in exactly the order writeToParcel wrote, or later fields receive bytes meant for
     * others; addtime in particular must be read with readInt.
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
        this.background_pic_url = in.readString();
    }

    public static final Parcelable.Creator<QuestionInfoBean> CREATOR = new Parcelable.Creator<QuestionInfoBean>() {
        public QuestionInfoBean createFromParcel(Parcel source) {
            return new QuestionInfoBean(source);
        }

        public QuestionInfoBean[] newArray(int size) {
            return new QuestionInfoBean[size];
        }
    };
}
