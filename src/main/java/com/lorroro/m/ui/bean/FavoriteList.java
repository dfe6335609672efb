/*
 * Holds a list of RowsInfo with a last_id string and an is_over int, behind getters and setters,
 * and can be passed through an Android Parcel.
 */
package com.lorroro.m.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorroro.m.entity.RowsInfo;

import java.util.ArrayList;
import java.util.List;

public class FavoriteList implements Parcelable {

    private String last_id;
    private List<RowsInfo> rows;
    private int is_over;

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

    public List<RowsInfo> getRows() {
        return rows;
    }

    public void setRows(List<RowsInfo> rows) {
        this.rows = rows;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is last_id, rows, then is_over. The Parcel constructor reads them in the same
        // order, so a new field must be added to both at the same position.
        dest.writeString(this.last_id);
        dest.writeList(this.rows);
        dest.writeInt(this.is_over);
    }

    public FavoriteList() {
    }

    protected FavoriteList(Parcel in) {
        this.last_id = in.readString();
        // rows is replaced by a fresh ArrayList before readList fills it, and any RowsInfo
        // elements are loaded with RowsInfo's class loader.
        this.rows = new ArrayList<RowsInfo>();
        in.readList(this.rows, RowsInfo.class.getClassLoader());
        this.is_over = in.readInt();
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
