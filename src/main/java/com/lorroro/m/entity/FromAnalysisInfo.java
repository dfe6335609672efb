/*
 * Carries source-tracking values (origin strings, a sorted map of action parameters, a suggestion
 * sign and a click type) that can be parcelled and cloned.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.TreeMap;

public class FromAnalysisInfo implements Parcelable, Cloneable {

    public String from = "";
    public String act_from = "";
    public TreeMap<String, String> act_params = new TreeMap<>();
    public String suggestsign = "";
    public String clickType = "";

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
        // The TreeMap goes through Java serialization, so every key and value must be
        // serializable, and the reader gets a new map.
        dest.writeSerializable(this.act_params);
        dest.writeString(this.suggestsign);
        dest.writeString(this.clickType);
    }

    protected FromAnalysisInfo(Parcel in) {
        this.from = in.readString();
        this.act_from = in.readString();
        // Raw cast of the deserialized object. A null map written on the sending side comes back
        // as null here and replaces the default empty map.
        this.act_params = (TreeMap) in.readSerializable();
        this.suggestsign = in.readString();
        this.clickType = in.readString();
    }

    public static final Creator<FromAnalysisInfo> CREATOR = new Creator<FromAnalysisInfo>() {
        @Override
        public FromAnalysisInfo createFromParcel(Parcel source) {
            return new FromAnalysisInfo(source);
        }

        @Override
        public FromAnalysisInfo[] newArray(int size) {
            return new FromAnalysisInfo[size];
        }
    };

    /**
     * super.clone makes a shallow copy, so the clone shares the same act_params TreeMap and a
     * change made through one copy shows in the other.
     */
    @Override
    public FromAnalysisInfo clone() throws CloneNotSupportedException {
        return (FromAnalysisInfo) super.clone();
    }
}
