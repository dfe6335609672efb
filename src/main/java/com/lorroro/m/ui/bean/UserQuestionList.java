/*
 * Holds a page of question rows plus an is_over flag, with getters and setters, and makes them
 * Parcelable. The Parcel constructor reads the list and then the int, the same order writeToParcel
 * writes them.
 */
package com.lorroro.m.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorroro.m.entity.RowsInfo;

import java.util.ArrayList;
import java.util.List;

public class UserQuestionList implements Parcelable {

    private int is_over;
    private List<RowsInfo> rows;

    public void setRows(List<RowsInfo> rows) {
        this.rows = rows;
    }

    public List<RowsInfo> getRows() {
        return rows;
    }

    public void setIsOver(int isOver) {
        this.is_over = isOver;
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

        // Rows must come before is_over to match the read order; a null list is written as length
        // -1 and reads back as an empty list.
        dest.writeList(rows);
        dest.writeInt(is_over);
    }

    public UserQuestionList() {
    }

    /**
     * Uses a fresh ArrayList as the target because readList appends into it, with RowsInfo's class
     * loader for rebuilding elements.
     */
    protected UserQuestionList(Parcel in) {
        rows = new ArrayList<RowsInfo>();
        in.readList(rows, RowsInfo.class.getClassLoader());
        is_over = in.readInt();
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
