/*
 * Holds a question banner's question info, counter and question id, and can travel through an
 * Android Parcel. writeToParcel and the Parcel constructor handle the same three fields in the
 * same order, and both nested objects are written as Parcelables.
 */
package com.lorroro.m.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorroro.m.entity.PhotoDeedInfo;

public class BannerQuestion implements Parcelable {
    //问题Banner问题提问内容
    public QuestionInfoBean question_info;
    public PhotoDeedInfo counter;

    public String question_id;

    public BannerQuestion() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.question_info, flags);
        dest.writeParcelable(this.counter, flags);
        dest.writeString(this.question_id);
    }

    protected BannerQuestion(Parcel in) {
        // Each nested object is read with its own class's loader. QuestionInfoBean here is the
        // same-package class, not the nested classes of that name in FeedAnswerInfo or
        // FeedQuestionInfo.
        this.question_info = in.readParcelable(QuestionInfoBean.class.getClassLoader());
        this.counter = in.readParcelable(PhotoDeedInfo.class.getClassLoader());
        this.question_id = in.readString();
    }

    public static final Parcelable.Creator<BannerQuestion> CREATOR = new Parcelable.Creator<BannerQuestion>() {
        @Override
        public BannerQuestion createFromParcel(Parcel source) {
            return new BannerQuestion(source);
        }

        @Override
        public BannerQuestion[] newArray(int size) {
            return new BannerQuestion[size];
        }
    };
}
