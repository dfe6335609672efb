/*
 * Holds one page of PhotoListInfo rows with an is_over flag, and carries both through Android
 * Parcels. writeToParcel writes the list and then the flag. The Parcel constructor reads them back
 * in that order into a fresh ArrayList.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class UserQuestionList implements Parcelable {

    private List<PhotoListInfo> rows;
    private int is_over;

    public void setRows(List<PhotoListInfo> rows) {
        this.rows = rows;
    }

    public List<PhotoListInfo> getRows() {
        return rows;
    }

    public void setIsOver(int is_over) {
        this.is_over = is_over;
    }

    public int getIsOver() {
        return is_over;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each element together with its type so readList can rebuild it. If rows
        // is null, it comes back as an empty list, not null, because the constructor always
        // creates one first.
        dest.writeList(this.rows);
        dest.writeInt(this.is_over);
    }

    public UserQuestionList() {
    }

    protected UserQuestionList(Parcel in) {
        // The list must exist before readList runs, because readList appends into the list it is
        // given rather than returning a new one.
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
