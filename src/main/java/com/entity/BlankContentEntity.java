/*
 * One block of an article body, tagged by type, with one optional payload per kind: text, divider,
 * picture, video or goods item. Gson includes the @Expose fields when it is built with
 * excludeFieldsWithoutExposeAnnotation. cursorIndex, isEnter and photo_id carry editor state and
 * lack that annotation. The parcel order is type, cursorIndex, the four nested payloads, isEnter,
 * photo_id, then wiki_info, and the Parcel constructor mirrors it.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * 空间文章实体
 */

public class BlankContentEntity implements Parcelable {
    /**
     * 图文类型（1文字2标题3图片）
     */
    public static final int ITEM_TYPE_TEXT = 1;         //仅仅文本内容
    public static final int ITEM_TYPE_TITLE = 2;
    public static final int ITEM_TYPE_PHOTO = 3;         //文字  图片
    public static final int ITEM_TYPE_VIDEO = 4;         //视频
    public static final int ITEM_TYPE_LINE = 5;          //分割线也是一个类型
    public static final int ITEM_TYPE_BLANK_TITLE = 5;    //文章标题
    public static final int ITEM_TYPE_WIKI = 6;          //干货


    @Expose
    public int type;//类型，取值见 ITEM_TYPE_*
    @Expose
    public BlankTextEntity content; //文字内容
    @Expose
    public BlankLineEntity line;
    @Expose
    public BlankPicEntity pic;

    @Expose
    public BlankVideoEntity video;
    /**
     * Starts at 0, the start of the block's text.
     */
    public int cursorIndex = 0;//光标初始位置

    @Expose
    public MallGoodsInfo wiki_info; //干货信息
    public boolean isEnter = false; //是否要在末尾输入数据

    public String photo_id;

    public BlankContentEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The writes do not follow field declaration order: pic comes before line, and wiki_info comes
     * last. The reader must follow this write order, not the declaration order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeInt(this.cursorIndex);
        dest.writeParcelable(this.content, flags);
        dest.writeParcelable(this.pic, flags);
        dest.writeParcelable(this.line, flags);
        dest.writeParcelable(this.video, flags);
        // Stored as one byte, 1 or 0. The reader treats any nonzero byte as true.
        dest.writeByte(this.isEnter ? (byte) 1 : (byte) 0);
        dest.writeString(this.photo_id);
        dest.writeParcelable(this.wiki_info, flags);
    }

    protected BlankContentEntity(Parcel in) {
        this.type = in.readInt();
        this.cursorIndex = in.readInt();
        this.content = in.readParcelable(BlankTextEntity.class.getClassLoader());
        this.pic = in.readParcelable(BlankPicEntity.class.getClassLoader());
        this.line = in.readParcelable(BlankLineEntity.class.getClassLoader());
        this.video = in.readParcelable(BlankVideoEntity.class.getClassLoader());
        this.isEnter = in.readByte() != 0;
        this.photo_id = in.readString();
        this.wiki_info = in.readParcelable(MallGoodsInfo.class.getClassLoader());
    }

    public static final Creator<BlankContentEntity> CREATOR = new Creator<BlankContentEntity>() {
        @Override
        public BlankContentEntity createFromParcel(Parcel source) {
            return new BlankContentEntity(source);
        }

        @Override
        public BlankContentEntity[] newArray(int size) {
            return new BlankContentEntity[size];
        }
    };
}
