/*
 * Carries a title, picture, text, an int type and an attached user, and moves them through an
 * Android Parcel. writeToParcel and the Parcel constructor used by CREATOR must agree on one field
 * order: title, pic, text, type, user.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ArticleQA implements Parcelable {

    public String title;
    public String pic;
    public String text;
    public int type;
    public HZUserInfo user;

    public ArticleQA() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.pic);
        dest.writeString(this.text);
        dest.writeInt(this.type);
        dest.writeParcelable(this.user, flags);
    }

    protected ArticleQA(Parcel in) {
        this.title = in.readString();
        this.pic = in.readString();
        this.text = in.readString();
        this.type = in.readInt();
        // The user is read with HZUserInfo's class loader so the Parcel can resolve the nested
        // class; a null user reads back as null.
        this.user = in.readParcelable(HZUserInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<ArticleQA> CREATOR = new Parcelable.Creator<ArticleQA>() {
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
