/*
 * Holds one chat message with sender nick, avatar, uid and identifier, the content, a string type,
 * an int content_type and a like flag, and parcels them in a fixed order that the Parcel
 * constructor repeats exactly.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveChatInfo implements Parcelable {
    public static final int TYPE_QUESTION = 1;//提问
    public static final int TYPE_COMMENT = 2;//评论
    public String nick;
    public String avatar;
    public String content;
    public String type;//消息类型
    public String uid;
    /**
     * Defaults to false for new instances; across a Parcel it travels as a single byte.
     */
    public boolean showLikeMsg = false;
    public String identifier;
    public int content_type;

    public LiveChatInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nick);
        dest.writeString(this.avatar);
        dest.writeString(this.content);
        dest.writeString(this.type);
        dest.writeString(this.uid);
        // identifier is written after uid and before the flag, and content_type last, which is not
        // declaration order; the constructor follows this write order, not the field order.
        dest.writeString(this.identifier);
        // The flag is encoded as byte 1 for true and 0 for false; the reader maps any nonzero byte
        // to true.
        dest.writeByte(this.showLikeMsg ? (byte)1 : (byte)0);
        dest.writeInt(this.content_type);
    }

    protected LiveChatInfo(Parcel in) {
        this.nick = in.readString();
        this.avatar = in.readString();
        this.content = in.readString();
        this.type = in.readString();
        this.uid = in.readString();
        this.identifier = in.readString();
        this.showLikeMsg = in.readByte() != 0;
        this.content_type = in.readInt();
    }

    public static final Parcelable.Creator<LiveChatInfo> CREATOR = new Parcelable.Creator<LiveChatInfo>() {
        @Override
        public LiveChatInfo createFromParcel(Parcel source) {
            return new LiveChatInfo(source);
        }

        @Override
        public LiveChatInfo[] newArray(int size) {
            return new LiveChatInfo[size];
        }
    };
}
