/*
 * Parcelable holder for one question entry, with a title, a picture, text and an int type. These
 * entries make up ArticleDetails' question list.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ArticleQA implements Parcelable {
    public String title;
    public String pic;
    public String text;
    public int type;
    public ArticleQA() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Three strings come first, then the int. The constructor reads in this order, so moving
        // type on one side would make readInt consume string data.
        dest.writeString(this.title);
        dest.writeString(this.pic);
        dest.writeString(this.text);
        dest.writeInt(this.type);
    }

    protected ArticleQA(Parcel in) {
        this.title = in.readString();
        this.pic = in.readString();
        this.text = in.readString();
        this.type = in.readInt();
    }

    public static final Creator<ArticleQA> CREATOR = new Creator<ArticleQA>() {
        @Override
        public ArticleQA createFromParcel(Parcel source) {
            return new ArticleQA(source);
        }

        @Override
        public ArticleQA[] newArray(int size) {
            return new ArticleQA[size];
        }
    };
}
