/*
 * Holds a user's management-page data: home icons, designer functions and auth info, exposure
 * entries, task info, counters, share info and the user record. Part of this data can be passed
 * through Android Parcels. packageUsreInfo copies counter, share_info and task_info onto user_info
 * and returns that same object, so callers get one HZUserInfo that carries all three.
 * writeToParcel and the Parcel constructor must keep the same field order, and CREATOR builds each
 * copy through that constructor.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class UserManagerInfo implements Parcelable {
    @SerializedName("home_look")
    public List<ProfileIconEntity> homeLookList = new ArrayList<>();
    public HZUserInfo.DesignerCommon common_func;
    @SerializedName("auth_info")
    public DesignerAuthInfo designerAuthInfo;
    public List<HZUserInfo.Exposure> exposure_info;
    public HZUserInfo.TaskInfo task_info;

    public int has_new_totem;
    public int obtained_totem_num;
    public ApiShareInfo share_info;
    public String user_creator_level;
    public String user_creator_level_icon;
    public UserCounter counter;
    public HZUserInfo user_info;
    public int is_show_price_alert;

    @Nullable
    public HZUserInfo packageUsreInfo() {
        user_info.counter = counter;
        user_info.share_info = share_info;
        user_info.task_info = task_info;

        return user_info;
    }

    /**
     * The no-arg constructor leaves homeLookList empty and every other field null or 0.
     */
    public UserManagerInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only these seven fields are parcelled, and the Parcel constructor must read them in this same
     * order. task_info and the rest come back null or 0, so packageUsreInfo on such a copy copies
     * a null task_info.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.user_info, flags);
        dest.writeParcelable(this.counter, flags);
        dest.writeTypedList(this.homeLookList);
        dest.writeTypedList(this.exposure_info);
        dest.writeParcelable(this.common_func, flags);
        // designerAuthInfo is written with Java serialization rather than Parcelable, so its class
        // must be Serializable. The constructor casts the result of readSerializable back to that
        // class.
        dest.writeSerializable(this.designerAuthInfo);
        dest.writeParcelable(this.share_info, flags);
    }

    protected UserManagerInfo(Parcel in) {
        this.user_info = in.readParcelable(HZUserInfo.class.getClassLoader());
        this.counter = in.readParcelable(UserCounter.class.getClassLoader());
        this.homeLookList = in.createTypedArrayList(ProfileIconEntity.CREATOR);
        this.exposure_info = in.createTypedArrayList(HZUserInfo.Exposure.CREATOR);
        this.common_func = in.readParcelable(HZUserInfo.DesignerCommon.class.getClassLoader());
        this.designerAuthInfo = (DesignerAuthInfo) in.readSerializable();
        this.share_info = in.readParcelable(ApiShareInfo.class.getClassLoader());
    }

    public static final Creator<UserManagerInfo> CREATOR = new Creator<UserManagerInfo>() {
        @Override
        public UserManagerInfo createFromParcel(Parcel in) {
            return new UserManagerInfo(in);
        }

        @Override
        public UserManagerInfo[] newArray(int size) {
            return new UserManagerInfo[size];
        }
    };
}
