/*
 * Holds one diary entry with its stage, times, remark, picture list and date, and moves it through
 * a Parcel. The parcel order differs from declaration order: addtime is written before remark, and
 * the constructor reads in that same order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RecordInfo implements Parcelable {

    /**
     * diary_id : 1
     * stage_name : 阶段
     * diary_time : 时间
     * pioneer_diary_time : 先锋用户时间
     * remark : 备注
     */
    public String diary_id;
    public String stage_name;
    public String diary_time;
    public String pioneer_diary_time;
    /**
     * Defaults to an empty string, yet a null remark written to a Parcel reads back as null.
     */
    public String remark = "";
    public ArrayList<PicEntity> image_list = new ArrayList<>();
    public String addtime;
    public String diary_date;

    public RecordInfo() {
    }

    /**
     * Delegates to Object.equals, so two entries are equal only when they are the same instance,
     * even with the same diary_id.
     */
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.diary_id);
        dest.writeString(this.stage_name);
        dest.writeString(this.diary_time);
        dest.writeString(this.pioneer_diary_time);
        dest.writeString(this.addtime);
        dest.writeString(this.remark);
        dest.writeTypedList(this.image_list);
        dest.writeString(this.diary_date);
    }

    protected RecordInfo(Parcel in) {
        this.diary_id = in.readString();
        this.stage_name = in.readString();
        this.diary_time = in.readString();
        this.pioneer_diary_time = in.readString();
        this.addtime = in.readString();
        this.remark = in.readString();
        // Pictures are rebuilt through PicEntity.CREATOR, replacing the empty default list.
        this.image_list = in.createTypedArrayList(PicEntity.CREATOR);
        this.diary_date = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RecordInfo> CREATOR = new Creator<RecordInfo>() {
        @Override
        public RecordInfo createFromParcel(Parcel source) {
            return new RecordInfo(source);
        }

        @Override
        public RecordInfo[] newArray(int size) {
            return new RecordInfo[size];
        }
    };
}
