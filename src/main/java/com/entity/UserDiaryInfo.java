/*
 * Carries a user's diary summary (id, nick, avatar, diary count, house type, link and title)
 * across Android Parcels. writeToParcel and the Parcel constructor move all seven fields in one
 * fixed order, and CREATOR sends createFromParcel to that constructor.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserDiaryInfo implements Parcelable {
    public String uid;
    public String nick;
    public String avatar;
    public int diary_count;
    public String house_type;
    public String link;
    public String title;

    public static final Creator<UserDiaryInfo> CREATOR = new Creator<UserDiaryInfo>() {
        @Override
        public UserDiaryInfo createFromParcel(Parcel in) {
            return new UserDiaryInfo(in);
        }

        @Override
        public UserDiaryInfo[] newArray(int size) {
            return new UserDiaryInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor. diary_count is the
        // only int here, so moving it shifts every string read after it.
        dest.writeString(uid);
        dest.writeString(nick);
        dest.writeString(avatar);
        dest.writeInt(diary_count);
        dest.writeString(house_type);
        dest.writeString(link);
        dest.writeString(title);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. A string that was null
     * when written comes back as null.
     */
    protected UserDiaryInfo(Parcel in) {
        uid = in.readString();
        nick = in.readString();
        avatar = in.readString();
        diary_count = in.readInt();
        house_type = in.readString();
        link = in.readString();
        title = in.readString();
    }

}
