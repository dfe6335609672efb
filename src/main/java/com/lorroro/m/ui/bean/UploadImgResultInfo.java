/*
 * Holds what an image upload returns: the picture id, local path, new and thumbnail URLs, and a
 * position index. It can travel between components as a Parcelable, reading fields back in the
 * order they were written.
 */
package com.lorroro.m.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 上传照片返回信息
 */
public class UploadImgResultInfo implements Parcelable {

    public String pic_id;
    public String imgPath;
    public String new_pic_url;
    public String thumb_pic_url;

    /**
     * Defaults to -1 unless a caller sets it; the value is kept across parceling through
     * writeInt/readInt.
     */
    public int index = -1;

    public UploadImgResultInfo() {}

    /**
     * Must read pic_id, imgPath, new_pic_url, thumb_pic_url, then index, the same order
     * writeToParcel writes them.
     */
    protected UploadImgResultInfo(Parcel in) {
        pic_id = in.readString();
        imgPath = in.readString();
        new_pic_url = in.readString();
        thumb_pic_url = in.readString();
        index = in.readInt();
    }

    /**
     * Emits only pic_id as a JSON-style object, for example pic_id "12" gives {"pic_id":"12"}; a
     * null id appears as "null" inside the quotes.
     */
    @Override
    public String toString() {
        return "{" +
                "\"pic_id\":" +
                "\"" + pic_id + "\""
                + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pic_id);
        dest.writeString(imgPath);
        dest.writeString(new_pic_url);
        dest.writeString(thumb_pic_url);
        dest.writeInt(index);
    }

    public static final Creator<UploadImgResultInfo> CREATOR = new Creator<UploadImgResultInfo>() {
        @Override
        public UploadImgResultInfo createFromParcel(Parcel in) {
            return new UploadImgResultInfo(in);
        }

        @Override
        public UploadImgResultInfo[] newArray(int size) {
            return new UploadImgResultInfo[size];
        }
    };
}
