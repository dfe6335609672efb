/*
 * Carries five entry settings between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor handle the fields in one fixed order (sort_type, user_type, type,
 * is_editor_choice, is_owner), and CREATOR calls that constructor, so an added field must go into
 * both at the same position.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MainEntryParams implements Parcelable {

    public int sort_type;
    public int user_type;
    /**
     * Starts as an empty string rather than null; after unparceling it holds whatever string was
     * written.
     */
    public String type = "";
    public int is_editor_choice;//是否有编辑精选功能,0不支持 1支持
    public int is_owner;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.sort_type);
        dest.writeInt(this.user_type);
        dest.writeString(this.type);
        dest.writeInt(this.is_editor_choice);
        dest.writeInt(this.is_owner);
    }

    public MainEntryParams() {
    }

    protected MainEntryParams(Parcel in) {
        this.sort_type = in.readInt();
        this.user_type = in.readInt();
        this.type = in.readString();
        this.is_editor_choice = in.readInt();
        this.is_owner = in.readInt();
    }

    public static final Creator<MainEntryParams> CREATOR = new Creator<MainEntryParams>() {
        @Override
        public MainEntryParams createFromParcel(Parcel source) {
            return new MainEntryParams(source);
        }

        @Override
        public MainEntryParams[] newArray(int size) {
            return new MainEntryParams[size];
        }
    };
}
