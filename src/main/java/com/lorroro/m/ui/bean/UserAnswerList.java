/*
 * Holds a page of answer rows plus an isOver flag, with getters and setters, and makes them
 * Parcelable. writeToParcel writes the list and then the flag, and the Parcel constructor reads
 * them back in that same order.
 */
package com.lorroro.m.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorroro.m.entity.RowsInfo;

import java.util.ArrayList;
import java.util.List;

public class UserAnswerList implements Parcelable {

    private int isOver;
    private List<RowsInfo> rows;

    public void setRows(List<RowsInfo> rows) {
        this.rows = rows;
    }

    public List<RowsInfo> getRows() {
        return rows;
    }

    public void setIsOver(int isOver) {
        this.isOver = isOver;
    }

    public int getIsOver() {
        return isOver;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // A null rows is written as a length of -1, so on reading it comes back as an empty list
        // rather than null.
        dest.writeList(rows);
        dest.writeInt(isOver);
    }

    public UserAnswerList() {
    }

    /**
     * Starts from a new ArrayList because readList adds into an existing list; the RowsInfo class
     * loader is used to rebuild each element.
     */
    protected UserAnswerList(Parcel in) {
        rows = new ArrayList<RowsInfo>();
        in.readList(rows, RowsInfo.class.getClassLoader());
        isOver = in.readInt();
    }

    public static final Creator<UserAnswerList> CREATOR = new Creator<UserAnswerList>() {
        @Override
        public UserAnswerList createFromParcel(Parcel source) {
            return new UserAnswerList(source);
        }

        @Override
        public UserAnswerList[] newArray(int size) {
            return new UserAnswerList[size];
        }
    };
}
