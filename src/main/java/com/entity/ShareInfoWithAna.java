/*
 * Bundles share content with picture, topic and analysis details, and parcels it for passing
 * between components. Every field except context is written and read back in the same order, so a
 * copy rebuilt from a parcel always has a null context. Both shareInfo and fromAnalysisInfo are
 * written with their class names, which is why the reader supplies each class loader.
 */
package com.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

public class ShareInfoWithAna implements Parcelable {
    public ApiShareInfo shareInfo;
    public String type;
    public int checkNick = 1;
    public String event;
    /**
     * picId and picUrl start as empty strings on a new object. After unparceling they hold
     * whatever was written, null included.
     */
    public String picId = "";
    public String picUrl = "";
    public String value;
    public String topicId;
    /**
     * Starts non-null, but the Parcel constructor replaces it with the value it reads, which is
     * null if null was written.
     */
    public FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
    public Context context;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.shareInfo, flags);
        dest.writeString(this.type);
        dest.writeInt(this.checkNick);
        dest.writeString(this.event);
        dest.writeString(this.picId);
        dest.writeString(this.picUrl);
        dest.writeString(this.value);
        dest.writeString(this.topicId);
        dest.writeParcelable(this.fromAnalysisInfo, flags);
    }

    public ShareInfoWithAna() {
    }

    protected ShareInfoWithAna(Parcel in) {
        this.shareInfo = in.readParcelable(ApiShareInfo.class.getClassLoader());
        this.type = in.readString();
        this.checkNick = in.readInt();
        this.event = in.readString();
        this.picId = in.readString();
        this.picUrl = in.readString();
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
