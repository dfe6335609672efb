/*
 * Models one comment entry: the Comment body, the author's user info, the comment it replies to,
 * and a ChildCommentInfo with nested replies and their total. The structure is recursive, because
 * replay_info is itself a CommentInfo and ChildCommentInfo holds CommentInfo items, so parceling
 * walks down the whole reply tree. All three classes implement Parcelable, and each writer must
 * list fields in the same order as its Parcel constructor.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CommentInfo implements Parcelable {
    public enum CommentListTitleType{
        /***热门**/
        TopHot,
        /**近期**/
        Recent,
        /**查看更多热门**/
        HotMore
    }
    /**
     * position defaults to -1 until set, and it is parceled.
     */
    public int position = -1;
    /**
     * writeToParcel skips type, so a copy rebuilt from a Parcel always has type null.
     */
    public CommentListTitleType type;
    public Comment comment;
    public CommentInfo replay_info;
    public HZUserInfo user_info;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.position);
        dest.writeParcelable(this.comment, flags);
        dest.writeParcelable(this.replay_info, flags);
        dest.writeParcelable(this.user_info, flags);
        // child is written last and read last. Its field is declared further down the class, but
        // the parcel order is what both sides depend on.
        dest.writeParcelable(this.child, flags);
    }

    public CommentInfo() {
    }

    public CommentInfo(Parcel in) {
        this.position = in.readInt();
        this.comment = in.readParcelable(Comment.class.getClassLoader());
        // Reading replay_info goes back through CommentInfo.CREATOR, so a chain of replies is
        // rebuilt recursively, and a null reply ends the chain.
        this.replay_info = in.readParcelable(CommentInfo.class.getClassLoader());
        this.user_info = in.readParcelable(HZUserInfo.class.getClassLoader());
        this.child = in.readParcelable(ChildCommentInfo.class.getClassLoader());
    }

    public static final Creator<CommentInfo> CREATOR = new Creator<CommentInfo>() {
        @Override
        public CommentInfo createFromParcel(Parcel source) {
            return new CommentInfo(source);
        }

        @Override
        public CommentInfo[] newArray(int size) {
            return new CommentInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public ChildCommentInfo child;

    /**
     * Holds the comment body, its counters and its flags. The three typed lists are parceled after
     * is_owner and is_top even though they are declared before them, so the write and read order,
     * not the declaration order, is what both sides must share.
     */
    public static class Comment implements Parcelable {

        public String addtime;
        public String content;
        public String id;
        public int is_like;
        public int like_num;
        public String parentid;
        public String type;
        public String uid;
        /**
         * The two JSON strings are stored next to the parsed lists, and nothing here keeps the two
         * forms in step.
         */
        public String mention_list_json;
        public String url_struct_list_json;
        public List<AtEvent> mention_list = new ArrayList<>();
        public List<LinkEvent> links = new ArrayList<>();
        public List<UrlEvent> url_struct = new ArrayList<>();
        public int is_owner;
        public int is_top;
        public String province;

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
            dest.writeString(this.url_struct_list_json);
            dest.writeInt(this.is_owner);
            dest.writeInt(this.is_top);
            dest.writeTypedList(this.mention_list);
            dest.writeTypedList(this.links);
            dest.writeTypedList(this.url_struct);
            dest.writeString(this.province);
        }

        public Comment() {
        }

        public Comment(Parcel in) {
            this.addtime = in.readString();
            this.content = in.readString();
            this.id = in.readString();
            this.is_like = in.readInt();
            this.like_num = in.readInt();
            this.parentid = in.readString();
            this.type = in.readString();
            this.uid = in.readString();
            this.mention_list_json = in.readString();
            this.url_struct_list_json = in.readString();
            this.is_owner = in.readInt();
            this.is_top = in.readInt();
            // Each list is rebuilt through its element type's CREATOR. A list written as null
            // reads back as null, replacing the empty default.
            this.mention_list = in.createTypedArrayList(AtEvent.CREATOR);
            this.links = in.createTypedArrayList(LinkEvent.CREATOR);
            this.url_struct = in.createTypedArrayList(UrlEvent.CREATOR);
            this.province = in.readString();
        }

        public static final Parcelable.Creator<Comment> CREATOR = new Parcelable.Creator<Comment>() {
            @Override
            public Comment createFromParcel(Parcel source) {
                return new Comment(source);
            }

            @Override
            public Comment[] newArray(int size) {
                return new Comment[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Holds nested replies and a separately stored total, so total is not derived from list.size()
     * and can differ from it.
     */
    public static class ChildCommentInfo implements Parcelable {
        public int total;

        /**
         * The given list is assigned directly, so the caller and this object share the same list
         * instance.
         */
        public ChildCommentInfo(List<CommentInfo> list, int total) {
            this.list = list;
            this.total = total;
        }

        /**
         * Field initializers run before either constructor body, and both constructors then
         * overwrite list, so this empty default is always replaced.
         */
        public List<CommentInfo> list = new ArrayList<>();

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.list);
            dest.writeInt(this.total);
        }

        public ChildCommentInfo(Parcel in) {
            // Each reply is rebuilt through CommentInfo.CREATOR, which is the recursion that lets
            // a reply carry its own children.
            this.list = in.createTypedArrayList(CommentInfo.CREATOR);
            this.total = in.readInt();
        }

        public static final Creator<ChildCommentInfo> CREATOR = new Creator<ChildCommentInfo>() {
            @Override
            public ChildCommentInfo createFromParcel(Parcel source) {
                return new ChildCommentInfo(source);
            }

            @Override
            public ChildCommentInfo[] newArray(int size) {
                return new ChildCommentInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

}
