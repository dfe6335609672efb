/*
 * Comment thread data that can be passed through a Parcel. CommentInfo wraps the comment body
 * (Comment), its author, the comment it replies to and a page of child replies (ChildCommentInfo).
 * Both reply links lead back to CommentInfo, so parceling one node writes its whole reply tree
 * recursively. Each class's Parcel constructor reads fields in exactly the order its writeToParcel
 * writes them. Changing one side without the other shifts every later field.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorroro.m.event.AtEvent;

import java.util.ArrayList;
import java.util.List;

public class CommentInfo implements Parcelable{
    public CommentInfo replay_info;
    public Comment comment;
    public HZUserInfo user_info;
    public ChildCommentInfo child;
    /**
     * Starts at -1 for a new instance and is the first value written to and read from the Parcel,
     * ahead of the nested objects.
     */
    public int position = -1;

    public static class Comment implements Parcelable {
        public String addtime;//发贴时间
        public String content; //内容
        public String id;
        public int is_like;
        public int like_num;
        public String parentid;
        public String type;
        public String uid;
        public int is_owner;
        /**
         * Kept beside mention_list and parceled on its own; nothing in this class converts one
         * into the other.
         */
        public String mention_list_json;
        /**
         * Starts empty, but the Parcel constructor replaces it with the result of
         * createTypedArrayList, which is null when a null list was written.
         */
        public List<AtEvent> mention_list = new ArrayList<>();
        public Comment() {
        }

        /**
         * Reads fields in the order writeToParcel writes them, with is_owner after
         * mention_list_json and the typed list last.
         */
        public Comment(Parcel in) {
            addtime = in.readString();
            content = in.readString();
            id = in.readString();
            is_like = in.readInt();
            like_num = in.readInt();
            parentid = in.readString();
            type = in.readString();
            uid = in.readString();
            mention_list_json = in.readString();
            is_owner = in.readInt();
            // AtEvent.CREATOR rebuilds each element of the mention list.
            mention_list = in.createTypedArrayList(AtEvent.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.addtime);
            dest.writeString(this.content);
            dest.writeString(this.id);
            dest.writeInt(this.is_like);
            dest.writeInt(this.like_num);
            dest.writeString(this.parentid);
            dest.writeString(this.type);
            dest.writeString(this.uid);
            dest.writeString(this.mention_list_json);
            dest.writeInt(this.is_owner);
            dest.writeTypedList(this.mention_list);
        }

        public static final Creator<Comment> CREATOR = new Creator<Comment>() {
            @Override
            public Comment createFromParcel(Parcel in) {
                return new Comment(in);
            }

            @Override
            public Comment[] newArray(int size) {
                return new Comment[size];
            }
        };
    }

    /**
     * A count plus a list of reply nodes; it declares only the Parcel constructor, so in this
     * class it is built by unparceling.
     */
    public static class ChildCommentInfo implements Parcelable {
        public int total;
        public List<CommentInfo> list = new ArrayList<>();


        public ChildCommentInfo(Parcel in) {
            // Each child is decoded with CommentInfo.CREATOR, which in turn decodes that child's
            // own reply and children.
            list = in.createTypedArrayList(CommentInfo.CREATOR);
            total = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The list is written before total, matching the constructor's read order.
            dest.writeTypedList(list);
            dest.writeInt(this.total);
        }

        public static final Creator<ChildCommentInfo> CREATOR = new Creator<ChildCommentInfo>() {
            @Override
            public ChildCommentInfo createFromParcel(Parcel in) {
                return new ChildCommentInfo(in);
            }

            @Override
            public ChildCommentInfo[] newArray(int size) {
                return new ChildCommentInfo[size];
            }
        };
    }

    /**
     * Reads position, comment, replay_info, user_info, child in writeToParcel's order; any of the
     * four objects comes back null if null was written.
     */
    public CommentInfo(Parcel in) {
        position = in.readInt();
        comment = in.readParcelable(Comment.class.getClassLoader());
        // Uses CommentInfo's own class loader because the replied-to comment is itself a
        // CommentInfo.
        replay_info = in.readParcelable(CommentInfo.class.getClassLoader());
        user_info = in.readParcelable(HZUserInfo.class.getClassLoader());
        child = in.readParcelable(ChildCommentInfo.class.getClassLoader());
    }

    public CommentInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeParcelable(this.comment, flags);
        dest.writeParcelable(this.replay_info, flags);
        dest.writeParcelable(this.user_info, flags);
        dest.writeParcelable(this.child, flags);
    }

    public static final Creator<CommentInfo>  CREATOR = new Creator<CommentInfo>() {
        @Override
        public CommentInfo createFromParcel(Parcel in) {
            return new CommentInfo(in);
        }

        @Override
        public CommentInfo[] newArray(int size) {
            return new CommentInfo[size];
        }
    };
}
