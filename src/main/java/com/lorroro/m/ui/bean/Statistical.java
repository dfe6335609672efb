/*
 * Carries page-flow tracking fields between screens as a Parcelable. These are string fields that
 * start with fixed defaults, two boolean flags, and a Context. writeToParcel and the Parcel
 * constructor, used by CREATOR, move the ten fields other than ctx in one order, with the booleans
 * as bytes.
 */
package com.lorroro.m.ui.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

public class Statistical implements Parcelable {

    public Context ctx;         //当前的Acitvity，用于传递from

    public String from = "";             //上一页面的页面路由

    public String act_from = "";         //点击进入当前页面的行为（本页面）

    public String act_params = "";       //点击进入当前页面的参数（本页面）

    public String search_type = "";      //搜索类型

    public boolean hideTag = false;    //是否隐藏分享的标签 true 隐藏

    public String keyword = "";          //关键词

    public boolean isAboutPhoto = false; //是否照片相关的

    public String link = "";

    public String class_name = "";//当前Activity的名字

    /**
     * Unlike the other string fields, is_vaild starts as "-1" rather than empty.
     */
    public String is_vaild = "-1";

    public Statistical() {
    }

    // ctx is not parcelled
    protected Statistical(Parcel in) {
        // An instance rebuilt here has a null ctx, so code that reads ctx after unparcelling must
        // handle that. The read order is four strings, the hideTag byte, keyword, the isAboutPhoto
        // byte, then three strings, mirroring writeToParcel.
        from = in.readString();
        act_from = in.readString();
        act_params = in.readString();
        search_type = in.readString();
        hideTag = in.readByte() != 0;
        keyword = in.readString();
        isAboutPhoto = in.readByte() != 0;
        link = in.readString();
        class_name = in.readString();
        is_vaild = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(from);
        dest.writeString(act_from);
        dest.writeString(act_params);
        dest.writeString(search_type);
        dest.writeByte((byte) (hideTag ? 1 : 0));
        dest.writeString(keyword);
        dest.writeByte((byte) (isAboutPhoto ? 1 : 0));
        dest.writeString(link);
        dest.writeString(class_name);
        dest.writeString(is_vaild);
    }

    public static final Creator<Statistical> CREATOR = new Creator<Statistical>() {
        @Override
        public Statistical createFromParcel(Parcel in) {
            return new Statistical(in);
        }

        @Override
        public Statistical[] newArray(int size) {
            return new Statistical[size];
        }
    };
}
