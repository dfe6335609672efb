/*
 * Models a question card: the question, the users who joined it, counters and an id, plus
 * answer-editing data (the author's user info, a top answer with its own counters, and a best
 * answer). writeToParcel and the Parcel constructor carry question_info, join_user_list, counter
 * and question_id, in that order. TopAnswer and its CounterBean are plain getter/setter holders,
 * while BestAnswer is separately Parcelable.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 问答
 */

public class BannerQuestion implements Parcelable {
    public QuestionInfoBean question_info;
    /**
     * Starts as an empty list, so a fresh object can be iterated or added to without a null check.
     * After unparceling, it is whatever createTypedArrayList returns.
     */
    public ArrayList<HZUserInfo> join_user_list = new ArrayList<>();
    public PhotoDeedInfo counter;
    public String question_id;

    //发表回答界面使用字段 (编辑回答)
    public HZUserInfo user_info;
    public TopAnswer topAnswer;
    public BestAnswer bestAnswer;

    /**
     * An inner, non-static class, so each instance is tied to an enclosing BannerQuestion and is
     * created through one, as in question.new TopAnswer().
     */
    public class TopAnswer {
        public String img;
        public String content;
        public String username;
        public CounterBean counter;

        /**
         * Also an inner class, so an instance needs an enclosing TopAnswer, as in topAnswer.new
         * CounterBean().
         */
        public class CounterBean {
            public int read;
            public int like;
            public int share;
            public int comment;
            public int favorite;

            public int getRead() {
                return read;
            }

            public int getLike() {
                return like;
            }

            public int getShare() {
                return share;
            }

            public int getComment() {
                return comment;
            }

            public int getFavorite() {
                return favorite;
            }

            public void setRead(int read) {
                this.read = read;
            }

            public void setLike(int like) {
                this.like = like;
            }

            public void setShare(int share) {
                this.share = share;
            }

            public void setComment(int comment) {
                this.comment = comment;
            }

            public void setFavorite(int favorite) {
                this.favorite = favorite;
            }
        }

        public String getContent() {
            return content;
        }

        public CounterBean getCounter() {
            return counter;
        }

        public String getImg() {
            return img;
        }

        public String getUsername() {
            return username;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCounter(CounterBean counter) {
            this.counter = counter;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * Static and Parcelable on its own. It writes content and then username, and its constructor
     * reads them back in that order.
     */
    public static class BestAnswer implements Parcelable {

        public String content;
        public String username;

        public BestAnswer() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.content);
            dest.writeString(this.username);
        }

        /**
         * Same order as writeToParcel: content first, then username.
         */
        protected BestAnswer(Parcel in) {
            this.content = in.readString();
            this.username = in.readString();
        }

        public static final Creator<BestAnswer> CREATOR = new Creator<BestAnswer>() {
            @Override
            public BestAnswer createFromParcel(Parcel source) {
                return new BestAnswer(source);
            }

            @Override
            public BestAnswer[] newArray(int size) {
                return new BestAnswer[size];
            }
        };
    }

    public BannerQuestion() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.question_info, flags);
        // A typed list writes each element through its own writeToParcel without class names. That
        // is why the reader has to supply HZUserInfo.CREATOR.
        dest.writeTypedList(this.join_user_list);
        dest.writeParcelable(this.counter, flags);
        dest.writeString(this.question_id);
    }

    protected BannerQuestion(Parcel in) {
        this.question_info = in.readParcelable(QuestionInfoBean.class.getClassLoader());
        // Uses the same creator that matches the typed-list write. A null list written above comes
        // back as null.
        this.join_user_list = in.createTypedArrayList(HZUserInfo.CREATOR);
        this.counter = in.readParcelable(PhotoDeedInfo.class.getClassLoader());
        this.question_id = in.readString();
    }

    public static final Creator<BannerQuestion> CREATOR = new Creator<BannerQuestion>() {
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
