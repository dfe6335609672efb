/*
 * Models a page of user messages. MessagesInfo holds the rows plus an is_over flag, and each
 * MessageInfo row carries message ids, times, text, linked users and ids of linked content.
 * MessageInfo is Parcelable, so a single row can be handed between Android components; the outer
 * types are plain holders.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MessageEntity {
    /**
     * One page of messages. rows is not pre-initialised, so it stays null until it is assigned.
     */
    public static class MessagesInfo {
        public int is_over;
        public List<MessageInfo> rows;

        /**
         * A single message entry. Only part of its fields travel through a Parcel; see
         * writeToParcel.
         */
        public static class MessageInfo implements Parcelable {
            public String id;
            public String uid;
            public String type;
            public String addtime;
            public String showtime;
            public String obj_id;
            public String signet_id;
            public String content;
            public String dest_uid;
            public String status;
            public String obj_content;
            public String pic_url;
            public HZUserInfo user;
            public String topic_id;
            public String root_id;
            public String msg;
            public HZUserInfo other_user;
            public String cmtId;
            public String guide_id;
            public String question_title;
            public String question_answer_count;
            public String question_id;
            public String link;
            public String to_nick;
            public String a_id;
            public int is_new = 0;
            public int position = 0;
            public String blank_id;
            public int is_video = 0;
            public String photo_id;
            public String article_id;

            public MessageInfo() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.uid);
                dest.writeString(this.type);
                dest.writeString(this.addtime);
                dest.writeString(this.showtime);
                dest.writeString(this.obj_id);
                dest.writeString(this.signet_id);
                dest.writeString(this.content);
                dest.writeString(this.question_title);
                dest.writeString(this.question_answer_count);
                dest.writeString(this.question_id);
                dest.writeString(this.a_id);
            }

            /**
             * Reads the same twelve strings in the same order as writeToParcel. All twelve are
             * plain strings, so a mismatch in order would shift every later value into the wrong
             * field without any error.
             */
            protected MessageInfo(Parcel in) {
                this.id = in.readString();
                this.uid = in.readString();
                this.type = in.readString();
                this.addtime = in.readString();
                this.showtime = in.readString();
                this.obj_id = in.readString();
                this.signet_id = in.readString();
                this.content = in.readString();
                this.question_title = in.readString();
                this.question_answer_count = in.readString();
                this.question_id = in.readString();
                this.a_id = in.readString();
            }

            public static final Creator<MessageInfo> CREATOR = new Creator<MessageInfo>() {
                @Override
                public MessageInfo createFromParcel(Parcel source) {
                    return new MessageInfo(source);
                }

                @Override
                public MessageInfo[] newArray(int size) {
                    return new MessageInfo[size];
                }
            };
        }
    }

}
