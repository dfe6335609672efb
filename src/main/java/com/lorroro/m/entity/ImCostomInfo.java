/*
 * Wraps a custom chat payload: an int type plus a DecorationInfo, a single ShareBean and a
 * ShareBean list. It moves all four through a Parcel in one fixed order. The class also defines
 * six TYPE_COSTOM_ codes, 3 through 8.
 */
package com.lorroro.m.entity;

import com.entity.ShareBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ImCostomInfo implements Parcelable {
    /**
     * These six codes are plain static ints from 3 to 8 in steps of one; type is a separate int
     * field and nothing in this class checks it against them.
     */
    public static int TYPE_COSTOM_IDEABOOK = 3;
    public static int TYPE_COSTOM_PHOTO = 4;
    public static int TYPE_COSTOM_ART = 5;
    public static int TYPE_COSTOM_BLANK = 6;
    public static int TYPE_COSTOM_ANSWER = 7;
    public static int TYPE_COSTOM_DOCORATION = 8;

    public int type;
    public DecorationInfo decorationInfo;
    public ShareBean im;
    public List<ShareBean> imlist;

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
        // writeTypedList writes the count and then each ShareBean's fields without a class name,
        // so reading must use ShareBean.CREATOR, as the constructor does.
        dest.writeTypedList(this.imlist);
    }

    protected ImCostomInfo(Parcel in) {
        this.type = in.readInt();
        this.decorationInfo = in.readParcelable(DecorationInfo.class.getClassLoader());
        this.im = in.readParcelable(ShareBean.class.getClassLoader());
        // A null imlist is written as count -1 and comes back as null, not as an empty list.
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
