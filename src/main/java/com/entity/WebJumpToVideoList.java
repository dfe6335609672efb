/*
 * Carries the values used to open a video list: the photo, a current_time value, type and
 * advertisement flags, right_top and sort strings, analytics data and a statistics sign.
 * writeToParcel and the Parcel constructor use an order that differs from the field declarations,
 * with photo first and statSign last.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WebJumpToVideoList implements Parcelable{
    public PhotoListInfo photo;
    public int current_time;
    public int type;
    public FromAnalysisInfo fromAnalysisInfo;
    public String statSign;
    public int is_advertisement;
    public String right_top;
    public String sort;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the Parcel constructor exactly: the photo, three ints, two
        // strings, the nested analytics parcelable, then statSign. Values are read by position, so
        // a swap reads wrong values or corrupts every field read after it.
        dest.writeParcelable(this.photo, flags);
        dest.writeInt(this.current_time);
        dest.writeInt(this.type);
        dest.writeInt(this.is_advertisement);
        dest.writeString(this.right_top);
        dest.writeString(this.sort);
        dest.writeParcelable(this.fromAnalysisInfo, flags);
        dest.writeString(this.statSign);
    }

    public WebJumpToVideoList() {
    }

    protected WebJumpToVideoList(Parcel in) {
        // Nested parcelables are read with their own classes' loaders so their CREATORs can be
        // found. A null written on the other side comes back as null.
        this.photo = in.readParcelable(PhotoListInfo.class.getClassLoader());
        this.current_time = in.readInt();
        this.type = in.readInt();
        this.is_advertisement = in.readInt();
        this.right_top = in.readString();
        this.sort = in.readString();
        this.fromAnalysisInfo = in.readParcelable(FromAnalysisInfo.class.getClassLoader());
        this.statSign = in.readString();
    }

    public static final Creator<WebJumpToVideoList> CREATOR = new Creator<WebJumpToVideoList>() {
        @Override
        public WebJumpToVideoList createFromParcel(Parcel source) {
            return new WebJumpToVideoList(source);
        }

        @Override
        public WebJumpToVideoList[] newArray(int size) {
            return new WebJumpToVideoList[size];
        }
    };
}
