/*
 * Carries one local video between Android components as a Parcelable. writeToParcel writes the six
 * fields in a fixed order, and the Parcel constructor reads them back in that same order. CREATOR
 * is the static entry point the platform uses to rebuild single instances and arrays.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 相册中的一个本地视频：路径、所在文件夹、封面、时长（毫秒）和添加时间
 */
public class LocalVideoModel implements Parcelable {
    private String videoPath;
    private String videoName;
    private String videoFolderPath;
    private String thumbPath;
    private int duration;
    private long modifyTime;

    public LocalVideoModel() {
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoFolderPath() {
        return videoFolderPath;
    }

    public void setVideoFolderPath(String videoFolderPath) {
        this.videoFolderPath = videoFolderPath;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    /**
     * Reads must mirror writeToParcel exactly: four strings, then the int, then the long. Adding
     * or reordering a field means changing both methods, or every later field is read from the
     * wrong slot.
     */
    protected LocalVideoModel(Parcel in) {
        videoPath = in.readString();
        videoName = in.readString();
        videoFolderPath = in.readString();
        thumbPath = in.readString();
        duration = in.readInt();
        modifyTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoPath);
        dest.writeString(videoName);
        dest.writeString(videoFolderPath);
        dest.writeString(thumbPath);
        dest.writeInt(duration);
        dest.writeLong(modifyTime);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Parcel looks this field up by name when it rebuilds the object, so it has to stay public,
     * static, final and named CREATOR.
     */
    public static final Creator<LocalVideoModel> CREATOR = new Creator<LocalVideoModel>() {
        @Override
        public LocalVideoModel createFromParcel(Parcel source) {
            return new LocalVideoModel(source);
        }

        @Override
        public LocalVideoModel[] newArray(int size) {
            // Returns an array of nulls of the requested size; the caller fills it.
            return new LocalVideoModel[size];
        }
    };
}
