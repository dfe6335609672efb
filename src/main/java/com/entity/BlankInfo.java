/*
 * Article card used in feeds. It holds an id, author, detail, share data and counters, plus an
 * evaluation-center flag with its Evaluation payload, and feed UI state such as selection, edit
 * mode, wiki items and collect visibility. writeToParcel and the Parcel constructor carry bid, the
 * four nested objects, is_evaluation, evaluation and the three statistic and highlight strings in
 * one shared order. Evaluation is a nested Parcelable with private fields behind getters and
 * setters, and its parcel order differs from its field order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 记录文章实体
 */

public class BlankInfo implements Parcelable {
    public String          bid;
    public HZUserInfo      user_info;
    public BlankInfoDetail blank_info;
    public ApiShareInfo    share_info; //文章非基础数据
    public PhotoDeedInfo   counter;
    public int             is_evaluation; //是否是评测中心:20否10是
    public Evaluation      evaluation; //评测中心实体
    /**
     * 在瀑布流中使用到下面字段
     */
    public boolean isSelected;
    public boolean editMode;
    public WikiList wiki_info;
    /**
     * Defaults to true, so the collect control shows unless a caller turns it off.
     */
    public boolean showCollect = true;
    public String  statSign;
    public String  highlight_tag;
    public String  highlight_tag_icon;

    public BlankInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order must match the Parcel constructor exactly. A nested object written here must be
     * read back with its own class's loader.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bid);
        dest.writeParcelable(this.user_info, flags);
        dest.writeParcelable(this.blank_info, flags);
        dest.writeParcelable(this.share_info, flags);
        dest.writeParcelable(this.counter, flags);
        dest.writeInt(this.is_evaluation);
        dest.writeParcelable(this.evaluation, flags);
        dest.writeString(this.statSign);
        dest.writeString(this.highlight_tag);
        dest.writeString(this.highlight_tag_icon);
    }

    protected BlankInfo(Parcel in) {
        this.bid = in.readString();
        this.user_info = in.readParcelable(HZUserInfo.class.getClassLoader());
        this.blank_info = in.readParcelable(BlankInfoDetail.class.getClassLoader());
        this.share_info = in.readParcelable(ApiShareInfo.class.getClassLoader());
        this.counter = in.readParcelable(PhotoDeedInfo.class.getClassLoader());
        this.is_evaluation = in.readInt();
        this.evaluation = in.readParcelable(Evaluation.class.getClassLoader());
        this.statSign = in.readString();
        this.highlight_tag = in.readString();
        this.highlight_tag_icon = in.readString();
    }

    public static final Creator<BlankInfo> CREATOR = new Creator<BlankInfo>() {
        @Override
        public BlankInfo createFromParcel(Parcel source) {
            return new BlankInfo(source);
        }

        @Override
        public BlankInfo[] newArray(int size) {
            return new BlankInfo[size];
        }
    };

    /**
     * A static nested class, so it can be created and unparceled without an outer BlankInfo.
     */
    public static class Evaluation implements Parcelable {
        private String cover_pic_url; //封面图地址
        private String jump_url;      //点击封面图跳转地址
        private String title;         //灵感里文字
        /**
         * No-argument constructor. Fields stay null until the setters fill them.
         */
        public Evaluation() {

        }

        public String getCover_pic_url() {
            return cover_pic_url;
        }

        public String getJump_url() {
            return jump_url;
        }

        public String getTitle() {
            return title;
        }

        public void setCover_pic_url(String cover_pic_url) {
            this.cover_pic_url = cover_pic_url;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes cover_pic_url, then title, then jump_url, which is not the declaration order. The
         * constructor below reads in this same order, so both must change together, or the jump
         * URL and the title would trade places.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.cover_pic_url);
            dest.writeString(this.title);
            dest.writeString(this.jump_url);
        }

        protected Evaluation(Parcel in) {
            this.cover_pic_url = in.readString();
            this.title = in.readString();
            this.jump_url = in.readString();
        }

        public static final Creator<Evaluation> CREATOR = new Creator<Evaluation>() {
            @Override
            public Evaluation createFromParcel(Parcel source) {
                return new Evaluation(source);
            }

            @Override
            public Evaluation[] newArray(int size) {
                return new Evaluation[size];
            }
        };
    }
}
