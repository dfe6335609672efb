/*
 * Holds an IM user's ids, nick, avatar, admin flag, signature and role, parcels them in
 * declaration order, and offers a static helper that classifies a user by role.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveIMUserInfo implements Parcelable {
    public String uid;
    public String identifier;
    public String nick;
    public String avatar;
    public int is_admin;//是否是管理员
    public String user_sig;
    /**
     * member_role drives isAdmin; is_admin is parceled but not consulted there.
     */
    public int member_role; //0：普通用户 1：主播 2：管理员
    public static int ROLE_NOAMRL = 0;
    public static int ROLE_LORD = 1;
    public static int ROLE_ADMIN = 2;

    public LiveIMUserInfo() {
    }

    /**
     * Returns false for null and true for every role other than ROLE_NOAMRL, so with the values
     * here both 1 and 2 pass; for example member_role 1 gives true and 0 gives false.
     */
    public static boolean isAdmin(LiveIMUserInfo userInfo) {
        return userInfo != null && (userInfo.member_role != ROLE_NOAMRL);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.identifier);
        dest.writeString(this.nick);
        dest.writeString(this.avatar);
        dest.writeInt(this.is_admin);
        dest.writeString(this.user_sig);
        dest.writeInt(this.member_role);
    }

    protected LiveIMUserInfo(Parcel in) {
        this.uid = in.readString();
        this.identifier = in.readString();
        this.nick = in.readString();
        this.avatar = in.readString();
        this.is_admin = in.readInt();
        this.user_sig = in.readString();
        this.member_role = in.readInt();
    }

    public static final Creator<LiveIMUserInfo> CREATOR = new Creator<LiveIMUserInfo>() {
        @Override
        public LiveIMUserInfo createFromParcel(Parcel source) {
            return new LiveIMUserInfo(source);
        }

        @Override
        public LiveIMUserInfo[] newArray(int size) {
            return new LiveIMUserInfo[size];
        }
    };
}
