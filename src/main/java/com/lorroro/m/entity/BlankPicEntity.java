/*
 * Describes one picture in content: its note id, remote url, picture id, local file path, size and
 * upload info, plus a photo_state that takes one of the three PHOTO_STATE constants.
 */
package com.lorroro.m.entity;

import com.entity.UploadPicInfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class BlankPicEntity implements Parcelable {


    public static final int PHOTO_STATE_NORMOL = 0;
    public static final int PHOTO_STATE_LOADING = 1;
    public static final int PHOTO_STATE_FAILED = 2;

    @Expose
    public String note_id;
    @Expose
    public String url;
    @Expose
    public String pic_id;

    public String local_path;
    public int photo_state = PHOTO_STATE_NORMOL;
    public int w;
    public int h;
    public UploadPicInfo uploadPicInfo;

    /**
     * Leaves pic_id and uploadPicInfo null, w and h at 0, and photo_state at PHOTO_STATE_NORMOL.
     */
    public BlankPicEntity(String url, String local_path, String note_id) {
        this.note_id = note_id;
        this.url = url;
        this.local_path = local_path;
    }

    protected BlankPicEntity(Parcel in) {
        note_id = in.readString();
        url = in.readString();
        pic_id = in.readString();
        local_path = in.readString();
        w = in.readInt();
        h = in.readInt();
        uploadPicInfo = in.readParcelable(UploadPicInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is note_id, url, pic_id, local_path, w, h, then uploadPicInfo, and the
        // Parcel constructor reads them in that same order.
        dest.writeString(note_id);
        dest.writeString(url);
        dest.writeString(pic_id);
        dest.writeString(local_path);
        dest.writeInt(w);
        dest.writeInt(h);
        dest.writeParcelable(uploadPicInfo, flags);
    }

    public static final Creator<BlankPicEntity> CREATOR = new Creator<BlankPicEntity>() {
        @Override
        public BlankPicEntity createFromParcel(Parcel in) {
            return new BlankPicEntity(in);
        }

        @Override
        public BlankPicEntity[] newArray(int size) {
            return new BlankPicEntity[size];
        }
    };
}
