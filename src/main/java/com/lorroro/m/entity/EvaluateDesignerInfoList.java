/*
 * Carries one page of reviews: a score Summary, the reviews themselves and two int counters, and
 * parcels them along with the nested types. The outer writeToParcel writes summary, list, is_over
 * and evaluation_num in that order and the Parcel constructor reads them back the same way;
 * Summary does the same for its five floats and one string.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价列表数据
 */
public class EvaluateDesignerInfoList implements Parcelable {

    public Summary summary;
    /**
     * Empty by default; after unparceling it holds the list built by createTypedArrayList from
     * EvaluateDesignerInfo.CREATOR, or null if a null list was written.
     */
    public List<EvaluateDesignerInfo> list = new ArrayList<>();
    public int is_over;
    /**
     * This evaluation_num is an int, while the one inside Summary is a String, so they are
     * separate values that Gson fills from the outer object and the summary object respectively.
     */
    public int evaluation_num;


    public static class Summary implements Parcelable {
        public float total_points; // 总评价
        public float service_score; // 服务评价
        public float design_score; // 设计评价
        public float price_score; // 预算评价
        public float communication_score; // 沟通评价
        public String evaluation_num;

        public Summary() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Floats go out in the fixed order total, service, design, price, communication; the
            // constructor must read the same order, since a Parcel stores no field names.
            dest.writeFloat(this.total_points);
            dest.writeFloat(this.service_score);
            dest.writeFloat(this.design_score);
            dest.writeFloat(this.price_score);
            dest.writeFloat(this.communication_score);
            dest.writeString(this.evaluation_num);
        }

        protected Summary(Parcel in) {
            this.total_points = in.readFloat();
            this.service_score = in.readFloat();
            this.design_score = in.readFloat();
            this.price_score = in.readFloat();
            this.communication_score = in.readFloat();
            this.evaluation_num = in.readString();
        }

        public static final Parcelable.Creator<Summary> CREATOR = new Parcelable.Creator<Summary>() {
            @Override
            public Summary createFromParcel(Parcel source) {
                return new Summary(source);
            }

            @Override
            public Summary[] newArray(int size) {
                return new Summary[size];
            }
        };
    }

    public EvaluateDesignerInfoList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.summary, flags);
        dest.writeTypedList(this.list);
        dest.writeInt(this.is_over);
        dest.writeInt(this.evaluation_num);
    }

    protected EvaluateDesignerInfoList(Parcel in) {
        this.summary = in.readParcelable(Summary.class.getClassLoader());
        this.list = in.createTypedArrayList(EvaluateDesignerInfo.CREATOR);
        this.is_over = in.readInt();
        this.evaluation_num = in.readInt();
    }

    public static final Parcelable.Creator<EvaluateDesignerInfoList> CREATOR = new Parcelable.Creator<EvaluateDesignerInfoList>() {
        @Override
        public EvaluateDesignerInfoList createFromParcel(Parcel source) {
            return new EvaluateDesignerInfoList(source);
        }

        @Override
        public EvaluateDesignerInfoList[] newArray(int size) {
            return new EvaluateDesignerInfoList[size];
        }
    };
}
