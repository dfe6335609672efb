/*
 * Describes one selectable filter option, an id, type and name plus two selection flags, and moves
 * it through an Android Parcel. The only declared constructor reads from a Parcel and is used by
 * CREATOR. Write and read follow the order id, type, name, isSelect, isCheck.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 选择列表实体
 */
public class ArticleSelectEntity implements Parcelable {

    public String id;
    public String type;
    public String name;
    public boolean isSelect = false;

    /**
     * 最新分享的选择实体
     */
    public boolean isCheck = false;

    @Override
    public int describeContents() {
        return 0;
    }

    protected ArticleSelectEntity(Parcel in) {
        this.id = in.readString();
        this.type = in.readString();
        this.name = in.readString();
        this.isSelect = in.readByte() != 0;
        this.isCheck = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeString(this.name);
        // Each flag is stored as a single byte, 1 for true and 0 for false; the constructor treats
        // any non-zero byte as true.
        dest.writeByte((byte) (this.isSelect ? 1 : 0));
        dest.writeByte((byte) (this.isCheck ? 1 : 0));
    }

    public static final Parcelable.Creator<ArticleSelectEntity> CREATOR = new Parcelable.Creator<ArticleSelectEntity>() {
        @Override
        public ArticleSelectEntity createFromParcel(Parcel source) {
            return new ArticleSelectEntity(source);
        }

        @Override
        public ArticleSelectEntity[] newArray(int size) {
            return new ArticleSelectEntity[size];
        }
    };
}
