/*
 * Holds one page of favorited PhotoListInfo rows with a last_id string, an is_over flag and a
 * total, and passes it between components as a Parcel. Three fields are private behind getters and
 * setters while total is public, yet all four are written and read in the same order by
 * writeToParcel and the Parcel constructor.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FavoriteList  implements Parcelable {
    private String last_id;
    private List<PhotoListInfo> rows;
    private int is_over;
    public int total;

    public int getIs_over() {
        return is_over;
    }

    public void setIs_over(int is_over) {
        this.is_over = is_over;
    }

    public String getLast_id() {
        return last_id;
    }

    public void setLast_id(String last_id) {
        this.last_id = last_id;
    }
    public List<PhotoListInfo> getRows() {
        return rows;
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
        // A null rows list is written as a length of -1 and comes back null, not empty.
        dest.writeTypedList(this.rows);
        dest.writeInt(this.is_over);
        dest.writeInt(this.total);
    }

    protected FavoriteList(Parcel in) {
        this.last_id = in.readString();
        this.rows = in.createTypedArrayList(PhotoListInfo.CREATOR);
        this.is_over = in.readInt();
        this.total = in.readInt();
    }

    public static final Parcelable.Creator<FavoriteList> CREATOR = new Parcelable.Creator<FavoriteList>() {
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
