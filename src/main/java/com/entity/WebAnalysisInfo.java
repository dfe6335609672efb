/*
 * Analytics event name plus string parameters, passed through Android Parcels as event first and
 * params second. Both start as non-null empty values.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class WebAnalysisInfo implements Parcelable {
    public String event = "" ;
    public HashMap<String,String> params = new HashMap<>() ;

    @Override
    public String toString() {
        return "WebAnalysisInfo{" +
                "event='" + event + '\'' +
                ", params=" + params +
                '}';
    }

    public WebAnalysisInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.event);
        // The map is written with Java serialization. The constructor's cast back to
        // HashMap<String, String> is unchecked, so the element types are not verified on read, and
        // a null map comes back as null.
        dest.writeSerializable(this.params);
    }

    protected WebAnalysisInfo(Parcel in) {
        this.event = in.readString();
        this.params = (HashMap<String, String>) in.readSerializable();
    }

    public static final Creator<WebAnalysisInfo> CREATOR = new Creator<WebAnalysisInfo>() {
        @Override
        public WebAnalysisInfo createFromParcel(Parcel source) {
            return new WebAnalysisInfo(source);
        }

        @Override
        public WebAnalysisInfo[] newArray(int size) {
            return new WebAnalysisInfo[size];
        }
    };
}
