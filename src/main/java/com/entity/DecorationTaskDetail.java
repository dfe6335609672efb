/*
 * Details of one task, namely its group, id, title, time hint, total bill amount, bills and an
 * is_over flag, carried through Android Parcels. The Parcel constructor reads values in the same
 * order writeToParcel writes them.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DecorationTaskDetail implements Parcelable {
    public DecorationTaskGroupName group_info;
    public String task_id;
    public String task_title;
    public String task_pre_desc;//计划花费时间提示语
    public String bill_total_amount;
    /**
     * Starts empty for new objects. Unparceling replaces it with the list rebuilt through
     * DecorationTaskBill.CREATOR.
     */
    public List<DecorationTaskBill> bill_list=new ArrayList<>();
    public int is_over;

    public DecorationTaskDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * group_info is written fourth, after the three strings, not first as the declarations
     * suggest. The read order below follows this write order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.task_id);
        dest.writeString(this.task_title);
        dest.writeString(this.task_pre_desc);
        // writeParcelable accepts a null group_info, and readParcelable then returns null.
        dest.writeParcelable(this.group_info, flags);
        dest.writeString(this.bill_total_amount);
        dest.writeTypedList(this.bill_list);
        dest.writeInt(this.is_over);
    }

    protected DecorationTaskDetail(Parcel in) {
        this.task_id = in.readString();
        this.task_title = in.readString();
        this.task_pre_desc = in.readString();
        this.group_info = in.readParcelable(DecorationTaskGroupName.class.getClassLoader());
        this.bill_total_amount = in.readString();
        this.bill_list = in.createTypedArrayList(DecorationTaskBill.CREATOR);
        this.is_over = in.readInt();
    }

    public static final Creator<DecorationTaskDetail> CREATOR = new Creator<DecorationTaskDetail>() {
        @Override
        public DecorationTaskDetail createFromParcel(Parcel source) {
            return new DecorationTaskDetail(source);
        }

        @Override
        public DecorationTaskDetail[] newArray(int size) {
            return new DecorationTaskDetail[size];
        }
    };
}
