/*
 * Describes one picture in a shared blank note, pairing the server address and id with a local
 * file path, pixel size and an upload state. Gson includes only the fields marked @Expose when it
 * is configured to require that annotation. writeToParcel and the Parcel constructor move note_id,
 * url, pic_id, local_path, w, h and uploadPicInfo in that order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * 空白笔记分享图片类
 */

public class BlankPicEntity implements Parcelable {

    @Expose
    public String note_id;

    @Expose
    public String url;//服务器返回的图片地址

    @Expose
    public String pic_id;//图片id

    public int w;//图片的宽

    public int h;//图片的高

    public static final int PHOTO_STATE_NORMOL = 0;//普通状态
    public static final int PHOTO_STATE_LOADING = 1;//上传中
    public static final int PHOTO_STATE_FAILED = 2;//上传失败
    /**
     * photo_state holds one of the three PHOTO_STATE constants. It is not written to the Parcel,
     * so an instance rebuilt from one starts at PHOTO_STATE_NORMOL.
     */
    public int photo_state = PHOTO_STATE_NORMOL;

    public String local_path;//本地路径

    public UploadPicInfo uploadPicInfo;

    /**
     * pic_id, w, h and uploadPicInfo stay at null or 0 here until assigned.
     */
    public BlankPicEntity(String url, String local_path, String note_id) {
        this.note_id = note_id;
        this.url = url;
        this.local_path = local_path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.note_id);
        dest.writeString(this.url);
        dest.writeString(this.pic_id);
        dest.writeString(this.local_path);
        dest.writeInt(this.w);
        dest.writeInt(this.h);
        dest.writeParcelable(this.uploadPicInfo, flags);
    }

    protected BlankPicEntity(Parcel in) {
        this.note_id = in.readString();
        this.url = in.readString();
        this.pic_id = in.readString();
        this.local_path = in.readString();
        this.w = in.readInt();
        this.h = in.readInt();
        this.uploadPicInfo =  in.readParcelable(UploadPicInfo.class.getClassLoader());
    }

    public static final Creator<BlankPicEntity> CREATOR = new Creator<BlankPicEntity>() {
        @Override
        public BlankPicEntity createFromParcel(Parcel source) {
            return new BlankPicEntity(source);
        }

        @Override
        public BlankPicEntity[] newArray(int size) {
            return new BlankPicEntity[size];
        }
    };
}
