/*
 * Describes one @-mention target by nick, type and uid, and lets it pass through an Android Parcel
 * in the order nick, type, uid. The public constructor sets only nick and uid, so type stays null
 * until assigned. The @Expose marks let Gson, when set to honour them, read and write just these
 * three fields.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class AtEvent implements Parcelable {

    public static final String LATELY_AT_USER = "LatelyAtUser";
    @Expose
    public String nick;
    @Expose
    public String type;// 1: 品牌馆，2: 好物, 3: 正在直播的活动, 4: 发布状态活动,回车发表时默认@活动的type=4, 删除活动时默认@活动的type=6
    @Expose
    public String uid;

    public AtEvent(String nick, String uid) {
        this.nick = nick;
        this.uid = uid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nick);
        dest.writeString(this.type);
        dest.writeString(this.uid);
    }

    protected AtEvent(Parcel in) {
        this.nick = in.readString();
        this.type = in.readString();
        this.uid = in.readString();
    }

    public static final Creator<AtEvent> CREATOR = new Creator<AtEvent>() {
        @Override
        public AtEvent createFromParcel(Parcel source) {
            return new AtEvent(source);
        }

        @Override
        public AtEvent[] newArray(int size) {
            return new AtEvent[size];
        }
    };
}
