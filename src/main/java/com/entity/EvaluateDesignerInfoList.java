/*
 * A page of designer evaluations: a score summary, the list of entries and three int counters, all
 * carried as a Parcel. Summary parcels six float scores and then a string count. The outer class
 * writes summary first, then the list, then the three ints, and each Parcel constructor reads them
 * back in that order. evaluation_num is a String in Summary but an int in the outer class, so the
 * two are separate values.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

//装修为设计师测评列表数据
public class EvaluateDesignerInfoList implements Parcelable {

    public Summary summary;
    /**
     * Starts empty; after unparceling it is null if it was written as null, because writeTypedList
     * and createTypedArrayList keep that distinction.
     */
    public List<DesignerNewEvaluateEntity> list = new ArrayList<>();
    public int is_over;
    public int evaluation_num;
    public int fold_num;

    public static class Summary implements Parcelable {
        public float total_points;
        public float service_score;
        public float design_score;
        public float price_score;
        public float construction_score;
        public float communication_score;
        /**
         * A String here, unlike the int field with the same name on the outer class; nothing here
         * converts between the two.
         */
        public String evaluation_num;

        public Summary() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeFloat(this.total_points);
            dest.writeFloat(this.service_score);
            dest.writeFloat(this.design_score);
            dest.writeFloat(this.price_score);
            dest.writeFloat(this.construction_score);
            dest.writeFloat(this.communication_score);
            dest.writeString(this.evaluation_num);
        }

        protected Summary(Parcel in) {
            this.total_points = in.readFloat();
            this.service_score = in.readFloat();
            this.design_score = in.readFloat();
            this.price_score = in.readFloat();
            this.construction_score = in.readFloat();
            this.communication_score = in.readFloat();
            this.evaluation_num = in.readString();
        }

        public static final Creator<Summary> CREATOR = new Creator<Summary>() {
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

    /**
     * Leaves summary null, list as an empty ArrayList and the three ints at zero.
     */
    public EvaluateDesignerInfoList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // summary goes first, with a null marker if it is absent; the list elements are read back
        // with DesignerNewEvaluateEntity.CREATOR.
        dest.writeParcelable(this.summary, flags);
        dest.writeTypedList(this.list);
        dest.writeInt(this.is_over);
        dest.writeInt(this.evaluation_num);
        dest.writeInt(this.fold_num);
    }

    protected EvaluateDesignerInfoList(Parcel in) {
        this.summary = in.readParcelable(Summary.class.getClassLoader());
        // The element type is fixed by this CREATOR, so every list item must be a
        // DesignerNewEvaluateEntity.
        this.list = in.createTypedArrayList(DesignerNewEvaluateEntity.CREATOR);
        this.is_over = in.readInt();
        this.evaluation_num = in.readInt();
        this.fold_num = in.readInt();
    }

    public static final Creator<EvaluateDesignerInfoList> CREATOR = new Creator<EvaluateDesignerInfoList>() {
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
