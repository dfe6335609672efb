/*
 * Carries one picked image or video as plain mutable fields and moves it between components
 * through Parcelable. Type checks use the mime type, and the video check falls back to duration
 * when the mime type is empty. The parcel constructor and writeToParcel must keep the same field
 * order.
 */
package com.lorroro.multimedia2.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 相册选择的一张图片或一段视频：path 是选择时的路径（可为 content:// uri），realPath 是文件路径，
 * 视频另有时长（毫秒）和封面 thumbPath。
 */
public class LocalMedia implements Parcelable {
    private String path;
    private String realPath;
    private String thumbPath;
    private String mimeType;
    private long duration;
    private long size;
    /**
     * Width and height stay 0 unless a setter fills them. MediaLoader never sets them, and
     * ImageRatioUtils treats 0 as unknown and returns a ratio of 1.
     */
    private int width;
    private int height;

    public LocalMedia() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * A null mime type gives false, so an item without one never counts as an image.
     */
    public boolean isImage() {
        return mimeType != null && mimeType.startsWith("image");
    }

    // 裁剪后的视频只带时长，没有 mimeType
    public boolean isVideo() {
        // With a null or empty mime type, the item counts as video when its duration is above 0:
        // duration 3000 gives true, 0 gives false. Otherwise only a mime type starting with
        // "video" counts.
        return TextUtils.isEmpty(mimeType) ? duration > 0 : mimeType.startsWith("video");
    }

    public boolean isOldPic() {
        return false;
    }

    public boolean isWebVideo() {
        return false;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering or adding a
     * field on only one side shifts every later value.
     */
    protected LocalMedia(Parcel in) {
        path = in.readString();
        realPath = in.readString();
        thumbPath = in.readString();
        mimeType = in.readString();
        duration = in.readLong();
        size = in.readLong();
        width = in.readInt();
        height = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(realPath);
        dest.writeString(thumbPath);
        dest.writeString(mimeType);
        dest.writeLong(duration);
        dest.writeLong(size);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel source) {
            return new LocalMedia(source);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
