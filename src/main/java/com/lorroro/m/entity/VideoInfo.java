/*
 * Describes one video by several URLs, a duration and an id, and may point at a local media item
 * instead; isLocal tells the two apart by whether localVideo is set. The object also owns a player
 * status object whose enabledSound both constructors set to 1. Parcelling carries every field
 * except videoStatus, which the Parcel constructor gets fresh from the field initializer.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorroro.m.utils.LocalMediaHelper;

public class VideoInfo implements Parcelable {

    public String pic_url;
    public String new_pic_url;
    public String thumb_pic_url;
    public String ori_pic_url;
    public String o_500_url;
    public String gif_url;
    public String play_url;
    public String water_play_url;
    public int duration;
    public boolean is_default;
    public String video_id;
    /**
     * Not written to the Parcel, so any state held here is lost on a round trip; only enabledSound
     * is set back to 1.
     */
    public cn.jzvd.VideoInfo videoStatus = new cn.jzvd.VideoInfo();
    public LocalMediaHelper.MediaData localVideo;

    /**
     * True only when localVideo is non-null, whatever the URL fields hold.
     */
    public boolean isLocal() {
        return null != localVideo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public VideoInfo() {
        videoStatus.enabledSound = 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pic_url);
        dest.writeString(this.new_pic_url);
        dest.writeString(this.thumb_pic_url);
        dest.writeString(this.ori_pic_url);
        dest.writeString(this.o_500_url);
        dest.writeString(this.gif_url);
        dest.writeString(this.play_url);
        dest.writeString(this.water_play_url);
        dest.writeInt(this.duration);
        // is_default goes into the Parcel as one byte, 1 or 0, and any nonzero byte reads back as
        // true.
        dest.writeByte(this.is_default ? (byte) 1 : (byte) 0);
        dest.writeString(this.video_id);
        // Written last. A null localVideo reads back as null, so isLocal stays false after
        // unparcelling.
        dest.writeParcelable(localVideo, flags);
    }

    protected VideoInfo(Parcel in) {
        // The field initializer has already built videoStatus before this body runs, so
        // enabledSound can be set directly, matching the no-arg constructor.
        this.videoStatus.enabledSound = 1;
        this.pic_url = in.readString();
        this.new_pic_url = in.readString();
        this.thumb_pic_url = in.readString();
        this.ori_pic_url = in.readString();
        this.o_500_url = in.readString();
        this.gif_url = in.readString();
        this.play_url = in.readString();
        this.water_play_url = in.readString();
        this.duration = in.readInt();
        this.is_default = in.readByte() != 0;
        this.video_id = in.readString();
        this.localVideo = in.readParcelable(LocalMediaHelper.MediaData.class.getClassLoader());
    }

    public static final Parcelable.Creator<VideoInfo> CREATOR = new Parcelable.Creator<VideoInfo>() {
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
