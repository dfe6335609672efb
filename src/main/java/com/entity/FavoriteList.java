/*
 * A page of PhotoListInfo rows with a paging id, an int status and a total, parcelable between
 * Android components. The fields are written as last_id, rows, is_over and total, and read back in
 * that order. total is public with no accessor, while the other three fields go through getters
 * and setters.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FavoriteList implements Parcelable {

    private String last_id;
    private int is_over;
    public int total;
    /**
     * No initializer, so getRows returns null until setRows or unparceling supplies a list; a null
     * list also comes back as null after the round trip.
     */
    private List<PhotoListInfo> rows;

    public int getIs_over() {
        return is_over;
    }

    public String getLast_id() {
        return last_id;
    }

    public List<PhotoListInfo> getRows() {
        return rows;
    }

    public void setIs_over(int is_over) {
        this.is_over = is_over;
    }

    public void setLast_id(String last_id) {
        this.last_id = last_id;
    }

    public void setRows(List<PhotoListInfo> rows) {
        this.rows = rows;
    }

    public FavoriteList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.last_id);
        dest.writeTypedList(this.rows);
        dest.writeInt(this.is_over);
        dest.writeInt(this.total);
    }

    protected FavoriteList(Parcel in) {
        this.last_id = in.readString();
        // PhotoListInfo.CREATOR fixes the element type of every row read back.
        this.rows = in.createTypedArrayList(PhotoListInfo.CREATOR);
        this.is_over = in.readInt();
        this.total = in.readInt();
    }

    public static final Creator<FavoriteList> CREATOR = new Creator<FavoriteList>() {
        @Override
        public FavoriteList createFromParcel(Parcel source) {
            return new FavoriteList(source);
        }

        @Override
        public FavoriteList[] newArray(int size) {
            return new FavoriteList[size];
        }
    };
}
