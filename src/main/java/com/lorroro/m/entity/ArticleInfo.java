/*
 * Describes an article summary together with its author and travels between components as a
 * Parcelable. writeToParcel stores the nested HZUserInfo first and then each string field in
 * declaration order. The Parcel constructor reads them back in exactly that order, using
 * HZUserInfo's class loader for the nested object. The numeric fields (article_id, is_example,
 * status) are kept as strings, so parcelling and copying them never involves number conversion.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ArticleInfo implements Parcelable {
    public HZUserInfo user_info;
    public String article_id;//(int)   美家id
    public String area;//(string)   面积
    public String title;//(string)   标题
    public String operation_title;//(string)     运营标题
    public String cover_pic_url;//(string)   封面图的url
    public String cover_pic_id;//(string)   封面图的ID
    public String ori_cover_pic_id;//(string)   原封面图的ID
    public String ori_cover_pic_url;//(string)   原封面图的url
    public String description;//(string)   描述
    public String status;//(string)   状态 10为隐藏，-1为删除，20为公开，1为系统处理状态
    public String addtime;//(string)   添加时间
    public String is_example;//(int)   是否样例 0不是  1是  范例
    public String nick;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A field added to the class must be written here and read in the Parcel constructor at
        // the same position, or every later field shifts.
        dest.writeParcelable(this.user_info, flags);
        dest.writeString(this.article_id);
        dest.writeString(this.area);
        dest.writeString(this.title);
        dest.writeString(this.operation_title);
        dest.writeString(this.cover_pic_url);
        dest.writeString(this.cover_pic_id);
        dest.writeString(this.ori_cover_pic_id);
        dest.writeString(this.ori_cover_pic_url);
        dest.writeString(this.description);
        dest.writeString(this.status);
        dest.writeString(this.addtime);
        dest.writeString(this.is_example);
        dest.writeString(this.nick);
    }

    public ArticleInfo() {
    }

    protected ArticleInfo(Parcel in) {
        // Mirrors the write order exactly: user_info first, then article_id through nick.
        this.user_info = in.readParcelable(HZUserInfo.class.getClassLoader());
        this.article_id = in.readString();
        this.area = in.readString();
        this.title = in.readString();
        this.operation_title = in.readString();
        this.cover_pic_url = in.readString();
        this.cover_pic_id = in.readString();
        this.ori_cover_pic_id = in.readString();
        this.ori_cover_pic_url = in.readString();
        this.description = in.readString();
        this.status = in.readString();
        this.addtime = in.readString();
        this.is_example = in.readString();
        this.nick = in.readString();
    }

    public static final Parcelable.Creator<ArticleInfo> CREATOR = new Parcelable.Creator<ArticleInfo>() {
        @Override
        public ArticleInfo createFromParcel(Parcel source) {
            return new ArticleInfo(source);
        }

        @Override
        public ArticleInfo[] newArray(int size) {
            return new ArticleInfo[size];
        }
    };
}
