/*
 * Pairs share data with type, value and topic strings plus source-analysis info, so they can be
 * passed through Android parcels.
 */
package com.lorroro.m.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.entity.FromAnalysisInfo;

public class ShareInfoWithAna implements Parcelable {
    public ApiShareInfo shareInfo;
    public String type;
    public String value;

    public String topicId;

    /**
     * Starts as a new FromAnalysisInfo, so a freshly built object never has it null. The Parcel
     * constructor replaces it with whatever was read, which may be null.
     */
    public FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
    /**
     * context is not written to the parcel, so it is null on an instance rebuilt from one.
     */
    public Context context;

    public ShareInfoWithAna() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as share info, type, value, topicId, then analysis info. The Parcel constructor
        // reads them back in that same order.
        dest.writeParcelable(this.shareInfo, flags);
        dest.writeString(this.type);
        dest.writeString(this.value);
        dest.writeString(this.topicId);
        dest.writeParcelable(this.fromAnalysisInfo, flags);
    }

    protected ShareInfoWithAna(Parcel in) {
        this.shareInfo = in.readParcelable(ApiShareInfo.class.getClassLoader());
        this.type = in.readString();
        this.value = in.readString();
        this.topicId = in.readString();
        this.fromAnalysisInfo = in.readParcelable(FromAnalysisInfo.class.getClassLoader());
    }

    public static final Creator<ShareInfoWithAna> CREATOR = new Creator<ShareInfoWithAna>() {
        @Override
        public ShareInfoWithAna createFromParcel(Parcel source) {
            return new ShareInfoWithAna(source);
        }

        @Override
        public ShareInfoWithAna[] newArray(int size) {
            return new ShareInfoWithAna[size];
        }
    };
}
