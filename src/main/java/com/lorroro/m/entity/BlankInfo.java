/*
 * Groups a blank item's id with its author, detail, share data, counters and an optional
 * evaluation card, and can be passed as a Parcel. writeToParcel and the Parcel constructor handle
 * the same seven fields in the same order: bid, user_info, blank_info, share_info, counter,
 * is_evaluation and evaluation. The nested Evaluation keeps its three strings private behind
 * getters and setters and parcels them in its own fixed order.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BlankInfo implements Parcelable {


    public String bid;
    public HZUserInfo user_info;
    public BlankInfoDetail blank_info;
    public ApiShareInfo share_info;
    public PhotoDeedInfo counter;
    public int is_evaluation;
    public Evaluation evaluation;

    /**
     * These three are plain flags that sit outside the parcel layout; showCollect starts true and
     * the other two start false.
     */
    public boolean showCollect = true;
    public boolean isSelected;
    public boolean editMode;

    public BlankInfo() {
    }

    protected BlankInfo(Parcel in) {
        bid = in.readString();
        user_info = in.readParcelable(HZUserInfo.class.getClassLoader());
        blank_info = in.readParcelable(BlankInfoDetail.class.getClassLoader());
        share_info = in.readParcelable(ApiShareInfo.class.getClassLoader());
        counter = in.readParcelable(PhotoDeedInfo.class.getClassLoader());
        // is_evaluation is stored as a separate int alongside the evaluation object, and each is
        // read at the same position it was written.
        is_evaluation = in.readInt();
        // readParcelable returns null when a null evaluation was written, so callers should check
        // for null before use.
        evaluation = in.readParcelable(Evaluation.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bid);
        dest.writeParcelable(user_info, flags);
        dest.writeParcelable(blank_info, flags);
        dest.writeParcelable(share_info, flags);
        dest.writeParcelable(counter, flags);
        dest.writeInt(is_evaluation);
        dest.writeParcelable(evaluation, flags);
    }

    public static final Creator<BlankInfo> CREATOR = new Creator<BlankInfo>() {
        @Override
        public BlankInfo createFromParcel(Parcel in) {
            return new BlankInfo(in);
        }

        @Override
        public BlankInfo[] newArray(int size) {
            return new BlankInfo[size];
        }
    };


    public static class Evaluation implements Parcelable {
        private String cover_pic_url;
        private String title;
        private String jump_url;

        public String getCover_pic_url() {
            return cover_pic_url;
        }

        public void setCover_pic_url(String cover_pic_url) {
            this.cover_pic_url = cover_pic_url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getJump_url() {
            return jump_url;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here is cover_pic_url, title, jump_url. The Parcel constructor reads the
            // same three in the same order, so changing only one side swaps values between fields.
            dest.writeString(this.cover_pic_url);
            dest.writeString(this.title);
            dest.writeString(this.jump_url);
        }

        public Evaluation() {
        }

        protected Evaluation(Parcel in) {
            this.cover_pic_url = in.readString();
            this.title = in.readString();
            this.jump_url = in.readString();
        }

        public static final Parcelable.Creator<Evaluation> CREATOR = new Parcelable.Creator<Evaluation>() {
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
