/*
 * Holds one content block whose type is one of the ITEM_TYPE constants, alongside text, picture,
 * line and video pieces that may each be null, plus editor state such as the cursor position. The
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them: type,
 * cursorIndex, the four pieces, isEnter, then photo_id.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class BlankContentEntity implements Parcelable {
    public static final int ITEM_TYPE_TEXT = 1;
    public static final int ITEM_TYPE_TITLE = 2;
    public static final int ITEM_TYPE_PHOTO = 3;
    public static final int ITEM_TYPE_VIDEO = 4;
    public static final int ITEM_TYPE_LINE = 5;
    public static final int ITEM_TYPE_BLANK_TITLE = 5;

    @Expose
    public BlankTextEntity content;
    @Expose
    public BlankPicEntity pic;
    @Expose
    public BlankLineEntity line;
    @Expose
    public BlankVideoEntity video;

    //保存光标的位置
    public int cursorIndex = 0;
    @Expose
    public int type;
    public boolean isEnter = false;
    public String photo_id;

    public BlankContentEntity() {
    }

    protected BlankContentEntity(Parcel in) {
        type = in.readInt();
        cursorIndex = in.readInt();
        content = in.readParcelable(BlankTextEntity.class.getClassLoader());
        pic = in.readParcelable(BlankPicEntity.class.getClassLoader());
        line = in.readParcelable(BlankLineEntity.class.getClassLoader());
        video = in.readParcelable(BlankVideoEntity.class.getClassLoader());
        // isEnter travels as a single byte, 1 for true and 0 for false, and any non-zero byte
        // reads back as true.
        isEnter = in.readByte() != 0;
        photo_id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(cursorIndex);
        // Any of these four pieces may be null; writeParcelable records the null and
        // readParcelable returns null for it.
        dest.writeParcelable(content, flags);
        dest.writeParcelable(pic, flags);
        dest.writeParcelable(line, flags);
        dest.writeParcelable(video, flags);
        dest.writeByte(isEnter ? (byte) 1 : (byte) 0);
        dest.writeString(photo_id);
    }

    public static final Creator<BlankContentEntity> CREATOR = new Creator<BlankContentEntity>() {
        @Override
        public BlankContentEntity createFromParcel(Parcel in) {
            return new BlankContentEntity(in);
        }

        @Override
        public BlankContentEntity[] newArray(int size) {
            return new BlankContentEntity[size];
        }
    };

}
