/*
 * Extends LocalMedia to wrap either an existing PicEntity or a PhotoInfo web video, and reports
 * which one is held through isOldPic and isWebVideo. The public constructor sets only picEntity,
 * so webVideo gets a value only when an instance is rebuilt from a Parcel. Both references are
 * parcelled in a fixed order, and a null one survives the round trip as null. A static helper
 * resolves a video folder on disk, and getPath and getParentFolder return empty strings.
 */
package com.entity;

import android.content.Context;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;

import com.lorroro.multimedia2.entity.LocalMedia;

import java.io.File;

public class MediaDataDelegate extends LocalMedia {

    private PhotoInfo webVideo;
    private PicEntity picEntity;

    public MediaDataDelegate(PicEntity picEntity) {
        this.picEntity = picEntity;
    }

    // Uses external app storage when mounted, otherwise internal files dir; creates the folder if missing
    public static String getFinalVideoDir(Context context) {
        String dirPath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalFilesDir("video") already names a video folder, so the path here nests a
            // second one, for example <external files>/video/video.
            dirPath = context.getExternalFilesDir("video") + File.separator + "video";
        } else {
            dirPath = context.getFilesDir() + File.separator + "video";
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            // mkdirs also creates any missing parent folders, and the path is returned whether or
            // not creation succeeded.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    @Override
    public boolean isOldPic() {
        // True whenever a PicEntity was supplied, whether through the constructor or from a
        // Parcel.
        return picEntity != null;
    }

    @Override
    public boolean isWebVideo() {
        return webVideo != null;
    }

    public PicEntity getOldPic() {
        return picEntity;
    }

    public PhotoInfo getWebVideo() {
        return webVideo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes a marker for null, so an absent picEntity or webVideo reads back
        // as null and isOldPic and isWebVideo give the same answers after unparcelling.
        dest.writeParcelable(this.picEntity, flags);
        dest.writeParcelable(this.webVideo, flags);
    }

    protected MediaDataDelegate(Parcel in) {
        // Reads must follow the write order, picEntity first and then webVideo, and each uses its
        // own class's loader so the nested type can be resolved.
        this.picEntity = in.readParcelable(PicEntity.class.getClassLoader());
        this.webVideo = in.readParcelable(PhotoInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<MediaDataDelegate> CREATOR = new Parcelable.Creator<MediaDataDelegate>() {
        @Override
        public MediaDataDelegate createFromParcel(Parcel source) {
            return new MediaDataDelegate(source);
        }

        @Override
        public MediaDataDelegate[] newArray(int size) {
            return new MediaDataDelegate[size];
        }
    };


    public String getPath(Context context) {
        // Returns an empty string whatever context is passed.
        return "";
    }

    public String getParentFolder() {
        return "";
    }
}
