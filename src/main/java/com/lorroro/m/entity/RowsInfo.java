/*
 * A feed row model that can hold a photo post with its comments and activity, a question with an
 * answer, or a banner link, and can be passed between Android components through a Parcel. The
 * Parcel constructor and writeToParcel must handle fields in exactly the same order and with
 * matching types, because a Parcel is read back in sequence and carries no field names. Only id
 * through isSelected are written. A copy rebuilt through CREATOR therefore leaves share_info,
 * answer_info, question_info, question_id, index, banner and link at null.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorroro.m.entity.AnswerInfo;
import com.lorroro.m.ui.bean.QuestionInfo;
import com.lorroro.m.ui.bean.QuestionInfoBean;

import java.util.ArrayList;

public class RowsInfo implements Parcelable {
    public ShareInfoChangeable share_info;
    public String id;
    public String date;
    public HZUserInfo user_info;
    public PhotoInfo photo_info;
    public PhotoDeedInfo counter;
    /**
     * Starts as an empty list. A parcelled copy instead takes the list built by
     * createTypedArrayList, which is null when a null list was written.
     */
    public ArrayList<CommentInfo> comments = new ArrayList<>();
    public CommentInfo comment_first;
    public InjoyActivity activity;  //活动
    /**
     * Kept as a string here, while TalkAnswerListBean holds a field of the same name as an int.
     */
    public String is_over;
    public ArrayList<QuestionInfo> rows = new ArrayList<>();
    public int location;
    public int size;
    public boolean is_del;
    public boolean isSelected;
    public AnswerInfo answer_info;
    public QuestionInfoBean question_info;
    public String question_id;
    public String index;
    public String banner;
    public String link;

    public RowsInfo() {
    }

    @Override
    public String toString() {
        return "RowsInfo{" +
                "id='" + id + '\'' +
                ", date='" + date + '\'' +
                ", user_info=" + user_info +
                ", photo_info=" + photo_info +
                ", counter=" + counter +
                ", comments=" + comments +
                ", comment_first=" + comment_first +
                ", activity=" + activity +
                ", is_over='" + is_over + '\'' +
                ", share_info=" + share_info +
                ", rows=" + rows +
                ", location=" + location +
                ", size=" + size +
                ", is_del=" + is_del +
                ", isSelected=" + isSelected +
                ", answer_info=" + answer_info +
                ", question_info=" + question_info +
                ", question_id='" + question_id + '\'' +
                ", index='" + index + '\'' +
                ", banner='" + banner + '\'' +
                ", link='" + link + '\'' +
                '}';
    }

    /**
     * Reads fields in the order writeToParcel writes them. The class loaders let readParcelable
     * resolve the concrete type of each nested object.
     */
    protected RowsInfo(Parcel in) {
        id = in.readString();
        date = in.readString();
        user_info = in.readParcelable(HZUserInfo.class.getClassLoader());
        photo_info = in.readParcelable(PhotoInfo.class.getClassLoader());
        counter = in.readParcelable(PhotoDeedInfo.class.getClassLoader());
        comments = in.createTypedArrayList(CommentInfo.CREATOR);
        comment_first = in.readParcelable(CommentInfo.class.getClassLoader());
        activity = in.readParcelable(InjoyActivity.class.getClassLoader());
        is_over = in.readString();
        // The list must exist before readList, which appends into the list it is given rather than
        // creating one.
        rows = new ArrayList<>();
        in.readList(rows, QuestionInfo.class.getClassLoader());
        location = in.readInt();
        size = in.readInt();
        // Each boolean was written as one byte, 1 for true and 0 for false, so any nonzero byte
        // reads back as true.
        is_del = in.readByte() != 0;
        isSelected = in.readByte() != 0;
    }

    public static final Creator<RowsInfo> CREATOR = new Creator<RowsInfo>() {
        @Override
        public RowsInfo createFromParcel(Parcel in) {
            return new RowsInfo(in);
        }

        @Override
        public RowsInfo[] newArray(int size) {
            return new RowsInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are placed in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(date);
        dest.writeParcelable(user_info, flags);
        dest.writeParcelable(photo_info, flags);
        dest.writeParcelable(counter, flags);
        // writeTypedList pairs with createTypedArrayList above. rows instead uses writeList and
        // readList, which tag each element with its type.
        dest.writeTypedList(comments);
        dest.writeParcelable(comment_first, flags);
        dest.writeParcelable(activity, flags);
        dest.writeString(is_over);
        dest.writeList(rows);
        dest.writeInt(location);
        dest.writeInt(size);
        dest.writeByte((byte) (is_del ? 1 : 0));
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
