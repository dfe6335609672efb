/*
 * Parcelable model of an answer to a question, holding its text, its flags, its mentions, its
 * attached pictures and two extra booleans. writeToParcel and the Parcel constructor mirror each
 * other. Strings and ints are written directly, booleans are packed as single bytes, and the typed
 * lists are rebuilt through the AtEvent and PicEntity creators. The field order on both sides must
 * therefore stay in step.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorroro.m.event.AtEvent;

import java.util.ArrayList;
import java.util.List;

public class AnswerInfo implements Parcelable {
    public String answer_id;
    public String id;
    public String q_id;
    public String content;
    public String is_origin;
    public String addtime;
    public int is_favorited;
    public int is_liked;
    public int sort_id;
    public String thumb_pic_url;
    public List<AtEvent> mention_list = new ArrayList<>();
    public boolean isCollaps;
    public boolean isShowAllText;

    public int pin_index;
    public String pin_pic_id;
    public List<PicEntity> imgs = new ArrayList<>();

    @Override
    public String toString() {
        // Builds debug text from only some of the fields; it leaves out id, thumb_pic_url,
        // mention_list, the pin fields and the two booleans.
        return "AnswerInfo{" +
                "answer_id='" + answer_id + '\'' +
                ", q_id='" + q_id + '\'' +
                ", content='" + content + '\'' +
                ", is_origin='" + is_origin + '\'' +
                ", addtime='" + addtime + '\'' +
                ", is_favorited=" + is_favorited +
                ", is_liked=" + is_liked +
                ", sort_id=" + sort_id +
                ", imgs=" + imgs +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.answer_id);
        dest.writeString(this.id);
        dest.writeString(this.q_id);
        dest.writeString(this.content);
        dest.writeString(this.is_origin);
        dest.writeString(this.addtime);
        dest.writeInt(this.is_favorited);
        dest.writeInt(this.is_liked);
        dest.writeInt(this.sort_id);
        dest.writeString(this.thumb_pic_url);
        dest.writeTypedList(this.mention_list);
        // Each boolean is written as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isCollaps ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowAllText ? (byte) 1 : (byte) 0);
        dest.writeInt(this.pin_index);
        dest.writeString(this.pin_pic_id);
        dest.writeTypedList(this.imgs);
    }

    public AnswerInfo() {
    }

    /**
     * The Parcel constructor replaces the empty lists set by the field initializers with lists
     * created from the parcel; a null list written by writeTypedList comes back as null rather
     * than empty.
     */
    protected AnswerInfo(Parcel in) {
        this.answer_id = in.readString();
        this.id = in.readString();
        this.q_id = in.readString();
        this.content = in.readString();
        this.is_origin = in.readString();
        this.addtime = in.readString();
        this.is_favorited = in.readInt();
        this.is_liked = in.readInt();
        this.sort_id = in.readInt();
        this.thumb_pic_url = in.readString();
        this.mention_list = in.createTypedArrayList(AtEvent.CREATOR);
        this.isCollaps = in.readByte() != 0;
        this.isShowAllText = in.readByte() != 0;
        this.pin_index = in.readInt();
        this.pin_pic_id = in.readString();
        this.imgs = in.createTypedArrayList(PicEntity.CREATOR);
    }

    public static final Parcelable.Creator<AnswerInfo> CREATOR = new Parcelable.Creator<AnswerInfo>() {
        @Override
        public AnswerInfo createFromParcel(Parcel source) {
            return new AnswerInfo(source);
        }

        @Override
        public AnswerInfo[] newArray(int size) {
            return new AnswerInfo[size];
        }
    };
}
