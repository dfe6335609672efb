/*
 * Holds a page of BannerQuestion rows plus an is_over flag, exposed through setRows/getRows and
 * setIsOver/getIsOver, and makes them Parcelable. The list is written first and the int second,
 * and the Parcel constructor must read them back in that order.
 */
package com.lorroro.m.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorroro.m.entity.RowsInfo;

import java.util.ArrayList;
import java.util.List;

public class UserFollowList implements Parcelable {

    private int is_over;
    private List<BannerQuestion> rows;

    public void setRows(List<BannerQuestion> rows) {
        this.rows = rows;
    }

    public List<BannerQuestion> getRows() {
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

        // writeList stores each element with its own type, and a null rows is written as length
        // -1, which reads back as an empty list.
        dest.writeList(rows);
        dest.writeInt(is_over);
    }

    public UserFollowList() {
    }

    /**
     * Fills a new ArrayList because readList appends into the list it is given; element classes
     * are resolved through the class loader taken from RowsInfo.
     */
    protected UserFollowList(Parcel in) {
        rows = new ArrayList<BannerQuestion>();
        in.readList(rows, RowsInfo.class.getClassLoader());
        is_over = in.readInt();
    }

    public static final Creator<UserFollowList> CREATOR = new Creator<UserFollowList>() {
        @Override
        public UserFollowList createFromParcel(Parcel source) {
            return new UserFollowList(source);
        }

        @Override
        public UserFollowList[] newArray(int size) {
            return new UserFollowList[size];
        }
    };
}
