/*
 * Answer to a question, holding text, flags, images and mentions, that can be passed between
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the same sixteen
 * fields in the same order. The mention and image lists are rebuilt through the CREATOR of AtEvent
 * and PicEntity, and each boolean travels as one byte.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AnswerInfo implements Parcelable {
    /**
     * Kept apart from id on the next line; nothing here keeps the two in step.
     */
    public String answer_id;// 答案id
    public String id;// 答案id
    public String q_id;// 问题id
    public String content;// 普通文本或者下方的图片
    public String is_origin;
    public String addtime;
    public int is_favorited;
    public int is_liked;
    public int sort_id;// 审核排序号
    public String thumb_pic_url;// 压缩后的封面图url
    public List<AtEvent> mention_list = new ArrayList<>();
    public boolean isCollaps;
    public boolean isShowAllText;/*是否展开*/
    public int pin_index;//图片
    public String pin_pic_id;//图片引导id
    public List<PicEntity> imgs = new ArrayList<>();// 多张图片列表

    public AnswerInfo() {
    }

    /**
     * Leaves out id, thumb_pic_url, mention_list, the pin fields and both booleans. imgs prints
     * through each PicEntity's own toString.
     */
    @Override
    public String toString() {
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
        // Writes 1 for true and 0 for false. The reader treats any non-zero byte as true.
        dest.writeByte(this.isCollaps ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowAllText ? (byte) 1 : (byte) 0);
        dest.writeInt(this.pin_index);
        dest.writeString(this.pin_pic_id);
        dest.writeTypedList(this.imgs);
    }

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
        // Builds a new list with AtEvent.CREATOR, replacing the empty list the field initializer
        // already set.
        this.mention_list = in.createTypedArrayList(AtEvent.CREATOR);
        this.isCollaps = in.readByte() != 0;
        this.isShowAllText = in.readByte() != 0;
        this.pin_index = in.readInt();
        this.pin_pic_id = in.readString();
        // Same as for mentions, with PicEntity.CREATOR. It must stay the last read, because imgs
        // is the last write.
        this.imgs = in.createTypedArrayList(PicEntity.CREATOR);
    }

    public static final Creator<AnswerInfo> CREATOR = new Creator<AnswerInfo>() {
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
