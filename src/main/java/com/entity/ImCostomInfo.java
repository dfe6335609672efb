/*
 * Carries a custom chat message and passes it through a Parcel: an int type, an optional
 * DecorationInfo, a single ShareBean and a list of ShareBean items. The write order is type,
 * decorationInfo, im, imlist, and the Parcel constructor reads them in the same order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ImCostomInfo implements Parcelable {
    /**
     * Type codes are kept as plain static ints. The values are 1 and 3 through 8, with 100 for
     * TYPE_MSG_ALERT.
     */
    public static int TYPE_MSG_ALERT = 100;
    public static int TYPE_COSTOM_TEXT = 1;
    public static int TYPE_COSTOM_IDEABOOK = 3;
    public static int TYPE_COSTOM_PHOTO = 4;
    public static int TYPE_COSTOM_ART = 5;
    public static int TYPE_COSTOM_BLANK = 6;
    public static int TYPE_COSTOM_ANSWER = 7;
    public static int TYPE_COSTOM_DOCORATION = 8;

    public DecorationInfo decorationInfo;
    public ShareBean im;//分享的内容
    public List<ShareBean> imlist;

    public int type;

    public ImCostomInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeParcelable(this.decorationInfo, flags);
        dest.writeParcelable(this.im, flags);
        // writeTypedList stores a count followed by each item, or -1 for a null list. Because of
        // this, createTypedArrayList gives back null for a null imlist and an empty list for an
        // empty one.
        dest.writeTypedList(this.imlist);
    }

    protected ImCostomInfo(Parcel in) {
        this.type = in.readInt();
        this.decorationInfo = in.readParcelable(DecorationInfo.class.getClassLoader());
        this.im = in.readParcelable(ShareBean.class.getClassLoader());
        this.imlist = in.createTypedArrayList(ShareBean.CREATOR);
    }

    public static final Parcelable.Creator<ImCostomInfo> CREATOR = new Parcelable.Creator<ImCostomInfo>() {
        @Override
        public ImCostomInfo createFromParcel(Parcel source) {
            return new ImCostomInfo(source);
        }

        @Override
        public ImCostomInfo[] newArray(int size) {
            return new ImCostomInfo[size];
        }
    };
}
