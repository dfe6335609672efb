/*
 * Holds what a live broadcast needs when it starts (push URL, admins, time span, group id, share
 * and banner data, quality, lianmai ids, hot and level) and sends it through an Android Parcel.
 * The nested share_info, banner and level_info go by writeParcelable, and admin_info by a typed
 * list read back with LiveIMUserInfo.CREATOR.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LiveStartInfo  implements Parcelable{
    public ApiShareInfo share_info;
    public String push_url;
    public List<LiveIMUserInfo> admin_info = new ArrayList<>();
    public long start_time;
    public long end_time;
    public String group_id;
    public int video_quality;
    public LiveBannerInfo banner;
    public int hot;
    public int is_full_screen;
    /**
     * Both lianmai fields start as empty strings, but a parcel can restore them as null if null
     * was written.
     */
    public String lianmai_uid = "";
    public String lianmai_identifier = "";
    public LiveLevel level_info;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order differs from declaration order; for example, share_info goes sixth. The
        // Parcel constructor reads in exactly this order, so the two must change together.
        dest.writeString(this.push_url);
        // A null admin list is written as -1 and comes back as null rather than an empty list.
        dest.writeTypedList(this.admin_info);
        dest.writeLong(this.start_time);
        dest.writeLong(this.end_time);
        dest.writeString(this.group_id);
        dest.writeParcelable(this.share_info, flags);
        dest.writeInt(this.video_quality);
        dest.writeParcelable(this.banner, flags);
        dest.writeString(this.lianmai_uid);
        dest.writeString(this.lianmai_identifier);
        dest.writeInt(this.hot);
        dest.writeInt(this.is_full_screen);
        dest.writeParcelable(this.level_info, flags);
    }

    public LiveStartInfo() {
    }

    protected LiveStartInfo(Parcel in) {
        this.push_url = in.readString();
        this.admin_info = in.createTypedArrayList(LiveIMUserInfo.CREATOR);
        this.start_time = in.readLong();
        this.end_time = in.readLong();
        this.group_id = in.readString();
        this.share_info = in.readParcelable(ApiShareInfo.class.getClassLoader());
        this.video_quality = in.readInt();
        this.banner = in.readParcelable(LiveBannerInfo.class.getClassLoader());
        this.lianmai_uid = in.readString();
        this.lianmai_identifier = in.readString();
        this.hot = in.readInt();
        this.is_full_screen = in.readInt();
        this.level_info = in.readParcelable(LiveLevel.class.getClassLoader());
    }

    public static final Parcelable.Creator<LiveStartInfo> CREATOR = new Parcelable.Creator<LiveStartInfo>() {
        @Override
        public LiveStartInfo createFromParcel(Parcel source) {
            return new LiveStartInfo(source);
        }

        @Override
        public LiveStartInfo[] newArray(int size) {
            return new LiveStartInfo[size];
        }
    };
}
