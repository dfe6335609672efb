/*
 * Wraps one photo post for list display: the PhotoInfo itself, its author, counters, share data
 * and related questions, plus UI flags for deletion, selection, full text, pictures and collapse.
 * As a Parcelable, its Parcel constructor reads exactly what writeToParcel writes, in the same
 * order. Nested objects are written and read through their own Parcelable code.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PhotoListInfo implements Parcelable {
    public String id;// 标识
    public HZUserInfo user_info;// 用户信息
    public PhotoInfo photo_info;// 晒单信息
    public PhotoDeedInfo counter;// 晒单相关的计数
    public int is_over;// 是否结束相关的操作
    public ApiShareInfo share_info;// 分享数据

    public boolean is_del;// 是否已经被删除
    public boolean isSelected;//是否被选中
    /**
     * editMode and showCollect are not written to the Parcel, so a copy rebuilt from it always has
     * editMode false and showCollect true, taken from the field defaults.
     */
    public boolean editMode;

    public boolean showAll;//是否展示全部文字

    /**
     * Defaults to true; it is parcelled, so a false value survives the round trip.
     */
    public boolean showPic = true;//是否显示图片

    public boolean isCollaps;//是否折叠
    public ArrayList<TopicListInfo> relative_question_list = new ArrayList<>();//相关的提问数据
    public boolean showCollect = true;

    public PhotoListInfo() {
    }

    protected PhotoListInfo(Parcel in) {
        id = in.readString();
        user_info = in.readParcelable(HZUserInfo.class.getClassLoader());
        photo_info = in.readParcelable(PhotoInfo.class.getClassLoader());
        counter = in.readParcelable(PhotoDeedInfo.class.getClassLoader());
        is_over = in.readInt();
        share_info = in.readParcelable(ApiShareInfo.class.getClassLoader());
        is_del = in.readByte() != 0;
        isSelected = in.readByte() != 0;
        showAll = in.readByte() != 0;
        showPic = in.readByte() != 0;
        isCollaps = in.readByte() != 0;
        // Replaces the initializer's empty list; a list written as null comes back as null.
        relative_question_list = in.createTypedArrayList(TopicListInfo.CREATOR);
    }

    public static final Creator<PhotoListInfo> CREATOR = new Creator<PhotoListInfo>() {
        @Override
        public PhotoListInfo createFromParcel(Parcel in) {
            return new PhotoListInfo(in);
        }

        @Override
        public PhotoListInfo[] newArray(int size) {
            return new PhotoListInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor; each nested object is written by its own
        // writeToParcel with the same flags.
        dest.writeString(id);
        dest.writeParcelable(user_info, flags);
        dest.writeParcelable(photo_info, flags);
        dest.writeParcelable(counter, flags);
        dest.writeInt(is_over);
        dest.writeParcelable(share_info, flags);
        dest.writeByte((byte) (is_del ? 1 : 0));
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (showAll ? 1 : 0));
        dest.writeByte((byte) (showPic ? 1 : 0));
        dest.writeByte((byte) (isCollaps ? 1 : 0));
        dest.writeTypedList(relative_question_list);
    }
}
