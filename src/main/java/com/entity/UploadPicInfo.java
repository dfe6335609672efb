/*
 * Holds one picture's local paths, int fields, tags and request fields, and can cross a Parcel.
 * The @Expose marks pick the fields Gson includes when it is configured to honor that annotation.
 * The unmarked paths, local_id, photoTags and isPicCover are then left out of JSON. writeToParcel
 * and the Parcel constructor cover every field in one fixed sequence.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class UploadPicInfo implements Parcelable {

    /**
     * These path strings default to "" rather than null, so a new instance can be compared or
     * concatenated without null checks. Values read from a Parcel replace these defaults.
     */
    public String filePath = "";//仅保存文件名

    public String corpPath = "";//仅保存文件名

    public String fontPath = "";//缩略图的存储位置

    public String realPath = "";//原始图片的路径

    @Expose
    public int x;

    @Expose
    public int y;

    @Expose
    public int w;

    @Expose
    public int h;

    @Expose
    public int angel;

    public String local_id = "";

    @Expose
    public int android_pos;

    /**
     * Initialized empty; the Parcel constructor replaces it with a list created from
     * PhotoTag.CREATOR.
     */
    public ArrayList<PhotoTag> photoTags  = new ArrayList<>();

    @Expose
    public String hhz_access_id;

    @Expose
    public String module;

    @Expose
    public int signature_nonce;

    @Expose
    public String signature;

    @Expose
    public String uid;

    @Expose
    public String file_path;

    //是否是封面
    public boolean isPicCover;

    @Expose
    public String thumbPath;

    @Expose
    public int just_save = 0;

    public UploadPicInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.filePath);
        dest.writeString(this.corpPath);
        dest.writeString(this.fontPath);
        dest.writeString(this.realPath);
        dest.writeInt(this.x);
        dest.writeInt(this.y);
        dest.writeInt(this.w);
        dest.writeInt(this.h);
        dest.writeInt(this.angel);
        dest.writeString(this.local_id);
        dest.writeInt(this.android_pos);
        dest.writeTypedList(this.photoTags);
        dest.writeString(this.hhz_access_id);
        dest.writeString(this.module);
        dest.writeInt(this.signature_nonce);
        dest.writeString(this.signature);
        dest.writeString(this.uid);
        dest.writeString(this.file_path);
        // isPicCover is stored as a byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.isPicCover ? (byte) 1 : (byte) 0);
        dest.writeString(this.thumbPath);
        dest.writeInt(this.just_save);
    }

    /**
     * Reads in exactly the write order, so adding a field means inserting it at the same position
     * in both methods.
     */
    protected UploadPicInfo(Parcel in) {
        this.filePath = in.readString();
        this.corpPath = in.readString();
        this.fontPath = in.readString();
        this.realPath = in.readString();
        this.x = in.readInt();
        this.y = in.readInt();
        this.w = in.readInt();
        this.h = in.readInt();
        this.angel = in.readInt();
        this.local_id = in.readString();
        this.android_pos = in.readInt();
        this.photoTags = in.createTypedArrayList(PhotoTag.CREATOR);
        this.hhz_access_id = in.readString();
        this.module = in.readString();
        this.signature_nonce = in.readInt();
        this.signature = in.readString();
        this.uid = in.readString();
        this.file_path = in.readString();
        this.isPicCover = in.readByte() != 0;
        this.thumbPath = in.readString();
        this.just_save = in.readInt();
    }

    public static final Creator<UploadPicInfo> CREATOR = new Creator<UploadPicInfo>() {
        @Override
        public UploadPicInfo createFromParcel(Parcel source) {
            return new UploadPicInfo(source);
        }

        @Override
        public UploadPicInfo[] newArray(int size) {
            return new UploadPicInfo[size];
        }
    };
}
