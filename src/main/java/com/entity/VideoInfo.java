/*
 * Describes one video, which is either remote, with server picture, GIF, play and watermark URLs
 * plus a duration and ids, or picked on the device and held in localVideo. It also carries cover
 * data and upload details, and it can be passed through Android Parcels. isLocal tells the two
 * kinds apart by checking whether localVideo is set. writeToParcel and the Parcel constructor must
 * keep the same order across 24 values, and every field except videoStatus is parcelled.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jzvd.VideoStatus;

import com.lorroro.multimedia2.entity.LocalMedia;

public class VideoInfo implements Parcelable {
    public String pic_url;
    public String new_pic_url;
    public String thumb_pic_url;
    public String ori_pic_url;
    public String o_500_url;
    public String gif_url;
    public String play_url;
    public String water_play_url;
    public String water_pic_url;
    public int duration;
    public boolean is_default;
    public String video_id;

    /**
     * A non-null value marks a video picked on the device. isLocal reads only this field, so
     * setting it to null makes the object count as remote again.
     */
    public LocalMedia localVideo;
    public String cover_url;
    public String cover_id;
    public String coverPath;
    public String cover_pic_id;

    public String user_cover_id;


    public boolean isLarge;

    /**
     * videoStatus is never written to the parcel, so each constructor builds a new one and sets
     * its enabledSound to 1.
     */
    public VideoStatus videoStatus = new VideoStatus();


    public String uploadAddress;
    public String uploadAuth;
    public String requestId;
    public String path;
    public String alVideoId;

    /**
     * A new object starts with sound enabled (enabledSound = 1), and every other field is null, 0
     * or false.
     */
    public VideoInfo() {
        videoStatus.enabledSound = 1;
    }

    public boolean isLocal() {
        return localVideo != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the declaration order: the upload fields sit between
        // cover_id and coverPath, and localVideo comes last. The Parcel constructor follows this
        // same sequence, so any new field must be added in the same position on both sides.
        dest.writeString(this.pic_url);
        dest.writeString(this.new_pic_url);
        dest.writeString(this.thumb_pic_url);
        dest.writeString(this.ori_pic_url);
        dest.writeString(this.o_500_url);
        dest.writeString(this.gif_url);
        dest.writeString(this.play_url);
        dest.writeString(this.water_play_url);
        dest.writeString(this.water_pic_url);
        dest.writeInt(this.duration);
        // Each boolean is written as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.is_default ? (byte) 1 : (byte) 0);
        dest.writeString(this.video_id);
        dest.writeString(this.cover_url);
        dest.writeString(this.cover_id);
        dest.writeString(this.uploadAddress);
        dest.writeString(this.uploadAuth);
        dest.writeString(this.requestId);
        dest.writeString(this.path);
        dest.writeString(this.alVideoId);
        dest.writeString(this.coverPath);
        dest.writeByte(this.isLarge ? (byte) 1 : (byte) 0);
        dest.writeString(this.user_cover_id);
        dest.writeString(this.cover_pic_id);
        // writeParcelable also records the class name, so a null localVideo can be written and
        // reads back as null.
        dest.writeParcelable(localVideo, flags);
    }

    protected VideoInfo(Parcel in) {
        this.videoStatus.enabledSound = 1;
        this.pic_url = in.readString();
        this.new_pic_url = in.readString();
        this.thumb_pic_url = in.readString();
        this.ori_pic_url = in.readString();
        this.o_500_url = in.readString();
        this.gif_url = in.readString();
        this.play_url = in.readString();
        this.water_play_url = in.readString();
        this.water_pic_url = in.readString();
        this.duration = in.readInt();
        this.is_default = in.readByte() != 0;
        this.video_id = in.readString();
        this.cover_url = in.readString();
        this.cover_id = in.readString();
        this.uploadAddress = in.readString();
        this.uploadAuth = in.readString();
        this.requestId = in.readString();
        this.path = in.readString();
        this.alVideoId = in.readString();
        this.coverPath = in.readString();
        this.isLarge = in.readByte() != 0;
        this.user_cover_id = in.readString();
        this.cover_pic_id = in.readString();
        // Reading with LocalMedia's class loader lets the stored class name resolve to the library
        // class that defines it.
        this.localVideo = in.readParcelable(LocalMedia.class.getClassLoader());
    }

    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel source) {
            return new VideoInfo(source);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };
}
