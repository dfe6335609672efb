/*
 * Models a page of messages: MessagesInfo holds the rows and an is_over int, and each MessageInfo
 * row describes one message with its ids, texts and users. MessageInfo can be passed between
 * Android components as a Parcelable, but only a subset of its string fields goes through the
 * Parcel.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @Description 类描述 消息列表
 */
public class MessageEntity {

    public static class MessagesInfo {

        public int is_over;
        public List<MessageInfo> rows;

        public static class MessageInfo implements Parcelable {

            /**
             * Android looks up this static CREATOR by name to rebuild rows from a Parcel and to
             * size typed arrays.
             */
            public static final Parcelable.Creator<MessageInfo> CREATOR = new Parcelable.Creator<MessageInfo>() {
                @Override
                public MessageInfo createFromParcel(Parcel source) {
                    return new MessageInfo(source);
                }

                @Override
                public MessageInfo[] newArray(int size) {
                    return new MessageInfo[size];
                }
            };

            public String id;
            public String uid;
            public String type;
            public String msg;
            public String pic_url;
            public String link;
            public String addtime;
            public String showtime;
            public String obj_id;
            public String root_id;
            public String obj_content;
            public String content;
            public String question_title;
            public String question_answer_count;
            public String question_id;
            public String a_id;
            public String blank_id;
            public String cmtId;
            public String topic_id;
            public String signet_id;
            public String to_nick;
            public String status;
            public HZUserInfo user;
            public String photo_id;
            public String dest_uid;
            public String guide_id;
            public String guide_title;
            public String article_id;
            public HZUserInfo other_user;
            /**
             * These numeric fields start at zero rather than null.
             */
            public int is_new=0;
            public int position=0;
            public long idea_book_id;
            public String idea_book_name;
            public int is_video = 0;

            /**
             * Public no-arg constructor for plain construction; the Parcel constructor below is
             * protected.
             */
            public MessageInfo() {
            }

            /**
             * Writes twelve strings in a fixed order; msg, user, is_new and the other fields are
             * not written, so a row rebuilt from a Parcel has them null or zero.
             */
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
             * Reads in exactly the order writeToParcel writes; swapping two reads, for example uid
             * and type, would put the uid value into type without any error.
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

            /**
             * Returns 0 because no file descriptors are written.
             */
            @Override
            public int describeContents() {
                return 0;
            }
        }

    }
}
