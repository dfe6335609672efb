/*
 * Groups the options of one search condition under a name and type, with type_select telling
 * single from multiple choice, and makes the group parcelable. option_list holds
 * ArticleSelectEntity items, written as a typed list and rebuilt with that class's CREATOR.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 作品库搜索条件列表
 */
public class ArticleSelectList implements Parcelable {

    public String name;
    public String type;
    public int type_select = 0;// 0-单选 1-多选
    public List<ArticleSelectEntity> option_list = new ArrayList<>();

    public ArticleSelectList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeInt(this.type_select);
        dest.writeTypedList(this.option_list);
    }

    protected ArticleSelectList(Parcel in) {
        this.name = in.readString();
        this.type = in.readString();
        this.type_select = in.readInt();
        // Rebuilding the options needs ArticleSelectEntity.CREATOR; if option_list was null when
        // written, it comes back null instead of the empty default list.
        this.option_list = in.createTypedArrayList(ArticleSelectEntity.CREATOR);
    }

    public static final Parcelable.Creator<ArticleSelectList> CREATOR = new Parcelable.Creator<ArticleSelectList>() {
        @Override
        public ArticleSelectList createFromParcel(Parcel source) {
            return new ArticleSelectList(source);
        }

        @Override
        public ArticleSelectList[] newArray(int size) {
            return new ArticleSelectList[size];
        }
    };
}
