/*
 * Wraps a LocalImage or a LocalVideo so callers can treat both alike. Folder, path and time
 * queries go to whichever part is present and return empty values when neither is set. Both parts
 * are written to a Parcel in image-then-video order, with an absent part stored as null.
 */
package com.lorroro.multimedia.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.File;

/**
 * @description 数据通用实体
 */
public class MediaData implements Parcelable {
    protected LocalVideo video;
    protected LocalImage image;

    public MediaData() {
    }

    public LocalImage getImage() {
        return image;
    }

    /**
     * Each constructor clears the other field, so isImage and isVideo are never both true for
     * objects built this way.
     */
    public MediaData(LocalImage image) {
        this.image = image;
        this.video = null;
    }

    public MediaData(LocalVideo video) {
        this.video = video;
        this.image = null;
    }

    public boolean isImage() {
        return image != null;
    }

    public boolean isVideo() {
        return video != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Both flags always return false in this class.
     */
    public boolean isOldPic() {
        return false;
    }

    public boolean isWebVideo() {
        return false;
    }

    public String getParentFolder() {
        if (image != null)
            return image.getParentFolder();
        if (video != null)
            return video.getParentFolder();
        return "";
    }

    /**
     * Image paths are returned unchecked, but a video path is returned only if it is non-empty and
     * the file exists on disk at call time; otherwise, or when neither part is set, the result is
     * "". Example: a video whose file was deleted yields "".
     */
    public String getPath() {
        if (image != null)
            return image.getPath();
        if (video != null) {
            String path = video.getPath();
            if (TextUtils.isEmpty(path)) return "";
            File file = new File(path);
            if (file.exists())
                return path;
        }
        return "";
    }

    /**
     * The meaning depends on the type: an image gives its time, a video its duration, and an empty
     * wrapper gives 0.
     */
    public long getTime() {
        if (image != null)
            return image.getTime();
        if (video != null)
            return video.getDuration();
        return 0;
    }

    /**
     * Both slots are written even when null; the Parcel constructor reads them back in the same
     * order with each class's loader.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.image, flags);
        dest.writeParcelable(this.video, flags);
    }

    protected MediaData(Parcel in) {
        this.image = in.readParcelable(LocalImage.class.getClassLoader());
        this.video = in.readParcelable(LocalVideo.class.getClassLoader());
    }

    public static final Creator<MediaData> CREATOR = new Creator<MediaData>() {
        @Override public MediaData createFromParcel(Parcel source) {
            return new MediaData(source);
        }

        @Override public MediaData[] newArray(int size) {
            return new MediaData[size];
        }
    };
    public LocalVideo getVideo() {
        return video;
    }
}
