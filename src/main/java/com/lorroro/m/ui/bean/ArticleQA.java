/*
 * Holds a title, a text and an int type, and can be passed through an Android Parcel.
 */
package com.lorroro.m.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ArticleQA implements Parcelable {
    public String title;
    public String text;
    public int type;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes title, text and type in that order. The Parcel constructor below must read them
        // in the same order, or the fields shift.
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeInt(this.type);
    }

    public ArticleQA() {
    }

    protected ArticleQA(Parcel in) {
        this.title = in.readString();
        this.text = in.readString();
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<ArticleQA> CREATOR = new Parcelable.Creator<ArticleQA>() {
        @Override
        public ArticleQA createFromParcel(Parcel source) {
            return new ArticleQA(source);
        }

        @Override
        public ArticleQA[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new ArticleQA[size];
        }
    };
}
