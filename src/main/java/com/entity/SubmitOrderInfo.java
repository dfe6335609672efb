/*
 * Result of submitting an order: order number, summary, timing info, available payment methods,
 * course and package lists, and a payment tip. It is passed between components as a Parcelable
 * whose write and read sequences match.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SubmitOrderInfo implements Parcelable {
    public String order_no;
    public SummaryInfo summary;
    public OrderTimeInfo time_info;
    public ArrayList<PayWayInfo> pay_ways = new ArrayList<>();
    public ArrayList<CourseBean> course_list = new ArrayList<>();
    public ArrayList<CourseBean> package_list = new ArrayList<>();
    public String pay_tips;

    public SubmitOrderInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.order_no);
        dest.writeParcelable(this.summary, flags);
        dest.writeParcelable(this.time_info, flags);
        // pay_ways goes through generic writeList, which stores each element's class. So the
        // constructor creates an empty list and fills it with readList and PayWayInfo's class
        // loader, while the two course lists use typed lists and CourseBean.CREATOR.
        dest.writeList(this.pay_ways);
        dest.writeTypedList(this.course_list);
        dest.writeTypedList(this.package_list);
        dest.writeString(this.pay_tips);
    }

    /**
     * Reads in exactly the write order; summary and time_info come back null if they were null
     * when written.
     */
    protected SubmitOrderInfo(Parcel in) {
        this.order_no = in.readString();
        this.summary = in.readParcelable(SummaryInfo.class.getClassLoader());
        this.time_info = in.readParcelable(OrderTimeInfo.class.getClassLoader());
        this.pay_ways = new ArrayList<>();
        in.readList(this.pay_ways, PayWayInfo.class.getClassLoader());
        this.course_list = in.createTypedArrayList(CourseBean.CREATOR);
        this.package_list = in.createTypedArrayList(CourseBean.CREATOR);
        this.pay_tips = in.readString();
    }

    public static final Creator<SubmitOrderInfo> CREATOR = new Creator<SubmitOrderInfo>() {
        @Override
        public SubmitOrderInfo createFromParcel(Parcel source) {
            return new SubmitOrderInfo(source);
        }

        @Override
        public SubmitOrderInfo[] newArray(int size) {
            return new SubmitOrderInfo[size];
        }
    };
}
