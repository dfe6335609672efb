/*
 * Tracking context for where a user action came from, both parcelable and cloneable. writeToParcel
 * and the Parcel constructor share a twelve-value order that places statSign after obj_id rather
 * than in declaration order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.TreeMap;

public class FromAnalysisInfo implements Parcelable ,Cloneable {
    public String from = "";
    public String act_from = "";
    /**
     * Written with writeSerializable, so the TreeMap comes back as a TreeMap with its keys still
     * sorted after a round trip.
     */
    public TreeMap<String,String> act_params = new TreeMap<>();
    public String suggestsign = "";
    public String statSign = "";
    public String clickType = "";
    /**
     * Unlike the five fields above, these start null.
     */
    public String page_type;
    public String obj_id;
    public String show_id;
    public String sourceTracking;
    public String session_id;
    public String c_id;

    public FromAnalysisInfo() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.from);
        dest.writeString(this.act_from);
        dest.writeSerializable(this.act_params);
        dest.writeString(this.suggestsign);
        dest.writeString(this.clickType);
        dest.writeString(this.page_type);
        dest.writeString(this.obj_id);
        dest.writeString(this.statSign);
        dest.writeString(this.sourceTracking);
        dest.writeString(this.show_id);
        dest.writeString(this.session_id);
        dest.writeString(this.c_id);
    }
    @Override
    public FromAnalysisInfo clone() throws CloneNotSupportedException {
        return (FromAnalysisInfo) super.clone();
    }
    protected FromAnalysisInfo(Parcel in) {
        this.from = in.readString();
        this.act_from = in.readString();
        // Unchecked cast of the deserialized map; a map written as null comes back null.
        this.act_params = (TreeMap<String, String>) in.readSerializable();
        this.suggestsign = in.readString();
        this.clickType = in.readString();
        this.page_type = in.readString();
        this.obj_id = in.readString();
        this.statSign = in.readString();
        this.sourceTracking = in.readString();
        this.show_id = in.readString();
        this.session_id = in.readString();
        this.c_id = in.readString();
    }

    public static final Parcelable.Creator<FromAnalysisInfo> CREATOR = new Parcelable.Creator<FromAnalysisInfo>() {
        @Override
        public FromAnalysisInfo createFromParcel(Parcel source) {
            return new FromAnalysisInfo(source);
        }

        @Override
        public FromAnalysisInfo[] newArray(int size) {
            return new FromAnalysisInfo[size];
        }
    };
}
