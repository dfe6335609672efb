/*
 * Bundles an int code, a list of UploadImgInfo, a single UploadImgInfo, a PhotoInfo, a msg string
 * and a video id and path, and carries them through a Parcel. writeToParcel and the Parcel
 * constructor share one sequence: code, list, photoInfo, videoId, videoPath, single image, msg.
 * This sequence differs from the declaration order, so both methods must be edited together.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UploadInfoData implements Parcelable {

    public int code = 0;

    /**
     * Starts empty rather than null, so a fresh instance can be added to directly. Unparceling
     * replaces it with the list built by createTypedArrayList.
     */
    public ArrayList<UploadImgInfo> uploadImgInfos = new ArrayList<>();

    public PhotoInfo photoInfo;

    public String msg;

    public String videoId;

    public String videoPath;

    public UploadImgInfo uploadImgInfoSingle;

    public UploadInfoData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeTypedList(this.uploadImgInfos);
        dest.writeParcelable(this.photoInfo, flags);
        dest.writeString(this.videoId);
        dest.writeString(videoPath);
        dest.writeParcelable(uploadImgInfoSingle, flags);
        dest.writeString(this.msg);
    }

    protected UploadInfoData(Parcel in) {
        this.code = in.readInt();
        // Needs UploadImgInfo.CREATOR because writeTypedList stores elements without their class
        // names, so the reader must supply the element type.
        this.uploadImgInfos = in.createTypedArrayList(UploadImgInfo.CREATOR);
        this.photoInfo = in.readParcelable(PhotoInfo.class.getClassLoader());
        this.videoId = in.readString();
        this.videoPath = in.readString();
        this.uploadImgInfoSingle = in.readParcelable(UploadImgInfo.class.getClassLoader());
        this.msg = in.readString();
    }

    public static final Creator<UploadInfoData> CREATOR = new Creator<UploadInfoData>() {
        @Override
        public UploadInfoData createFromParcel(Parcel source) {
            return new UploadInfoData(source);
        }

        @Override
        public UploadInfoData[] newArray(int size) {
            return new UploadInfoData[size];
        }
    };
}
