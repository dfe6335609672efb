/*
 * Holds a page of PhotoListInfo rows and an is_over flag that marks whether loading has finished,
 * with getters and setters for both. The object can be passed through Android Parcels:
 * writeToParcel writes rows before is_over, and the Parcel constructor reads them in that same
 * order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class UserQuestionList implements Parcelable{
    private int is_over;    //是否加载完成，1：是，0：不是
    private List<PhotoListInfo> rows;

    public UserQuestionList() {

    }

    public int getIsOver() {
        return is_over;
    }

    public List<PhotoListInfo> getRows() {
        return rows;
    }

    public void setIsOver(int is_over) {
        this.is_over = is_over;
    }

    public void setRows(List<PhotoListInfo> rows) {
        this.rows = rows;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes -1 for a null list. Otherwise each element goes through writeValue, so
        // every element must be a type that Parcel can write.
        dest.writeList(this.rows);
        dest.writeInt(this.is_over);
    }

    protected UserQuestionList(Parcel in) {
        // rows is filled with an empty list first, because readList appends into an existing list.
        // A null rows on the writing side therefore comes back as an empty list, not as null.
        this.rows = new ArrayList<PhotoListInfo>();
        in.readList(this.rows, PhotoListInfo.class.getClassLoader());
        this.is_over = in.readInt();
    }

    public static final Creator<UserQuestionList> CREATOR = new Creator<UserQuestionList>() {
        @Override
        public UserQuestionList createFromParcel(Parcel source) {
            return new UserQuestionList(source);
        }

        @Override
        public UserQuestionList[] newArray(int size) {
            return new UserQuestionList[size];
        }
    };
}
