/*
 * Bundles an answer with its counters, question, author and share data, and parcels all five as
 * nested Parcelables. writeToParcel writes counter, answer_info, question_info, user_info and
 * share_info in that order, and the Parcel constructor reads them back in the same order, each
 * with its own type's class loader so readParcelable can find the right CREATOR.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedAnswerInfo implements Parcelable {

    public PhotoDeedInfo counter;
    public AnswerInfo answer_info;
    /**
     * This QuestionInfoBean is a package-level type, not FeedQuestionInfo.QuestionInfoBean, which
     * this file does not import and which is not Parcelable.
     */
    public QuestionInfoBean question_info;
    public HZUserInfo user_info;
    public ApiShareInfo share_info;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.counter, flags);
        dest.writeParcelable(this.answer_info, flags);
        dest.writeParcelable(this.question_info, flags);
        dest.writeParcelable(this.user_info, flags);
        dest.writeParcelable(this.share_info, flags);
    }

    public FeedAnswerInfo() {
    }

    protected FeedAnswerInfo(Parcel in) {
        this.counter = in.readParcelable(PhotoDeedInfo.class.getClassLoader());
        this.answer_info = in.readParcelable(AnswerInfo.class.getClassLoader());
        this.question_info = in.readParcelable(QuestionInfoBean.class.getClassLoader());
        this.user_info = in.readParcelable(HZUserInfo.class.getClassLoader());
        this.share_info = in.readParcelable(ApiShareInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<FeedAnswerInfo> CREATOR = new Parcelable.Creator<FeedAnswerInfo>() {
        @Override
        public FeedAnswerInfo createFromParcel(Parcel source) {
            return new FeedAnswerInfo(source);
        }

        @Override
        public FeedAnswerInfo[] newArray(int size) {
            return new FeedAnswerInfo[size];
        }
    };
}
