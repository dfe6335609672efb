/*
 * A task list's bill summary: id, total, budget, available and entered budget amounts, a message,
 * bills, two integer flags and percentage tips, passed through Android Parcels. The Parcel
 * constructor reads values in the same order writeToParcel writes them.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DecorationTaskDiaryList implements Parcelable {
    public DecorationTaskDiaryList() {
    }

    public String task_list_id;
    public String bill_total_amount;
    /**
     * These strings start empty for new objects. After unparceling they hold whatever was written,
     * which includes null if a field was set to null.
     */
    public String budget_amount = "";
    public String available_amount = "";
    public String input_budget_amount = "";
    public String message="";
    public List<DecorationTaskBill> bill_list = new ArrayList<>();
    public int is_over;
    public int is_budget;
    public PercentageTipsBean percentage_tips;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.task_list_id);
        dest.writeString(this.bill_total_amount);
        dest.writeString(this.budget_amount);
        dest.writeString(this.available_amount);
        dest.writeString(this.input_budget_amount);
        dest.writeString(this.message);
        // Each bill goes through DecorationTaskBill's own writeToParcel, so its nested bill_type
        // is carried along too.
        dest.writeTypedList(this.bill_list);
        dest.writeInt(this.is_over);
        dest.writeInt(this.is_budget);
        // percentage_tips is written last and may be null. The read side uses PercentageTipsBean's
        // class loader to resolve the stored class name.
        dest.writeParcelable(this.percentage_tips, flags);
    }

    /**
     * The reads follow writeToParcel one to one. Adding a field means placing its write and its
     * read at the same position.
     */
    protected DecorationTaskDiaryList(Parcel in) {
        this.task_list_id = in.readString();
        this.bill_total_amount = in.readString();
        this.budget_amount = in.readString();
        this.available_amount = in.readString();
        this.input_budget_amount = in.readString();
        this.message = in.readString();
        this.bill_list = in.createTypedArrayList(DecorationTaskBill.CREATOR);
        this.is_over = in.readInt();
        this.is_budget = in.readInt();
        this.percentage_tips = in.readParcelable(PercentageTipsBean.class.getClassLoader());
    }

    public static final Creator<DecorationTaskDiaryList> CREATOR = new Creator<DecorationTaskDiaryList>() {
        @Override
        public DecorationTaskDiaryList createFromParcel(Parcel source) {
            return new DecorationTaskDiaryList(source);
        }

        @Override
        public DecorationTaskDiaryList[] newArray(int size) {
            return new DecorationTaskDiaryList[size];
        }
    };
}
