/*
 * Wraps a ShareHouseRequestInfo city entry together with its own selection list and order type,
 * and parcels them as one object. The nested city is written with writeParcelable, which also
 * stores its class name, so the reader passes ShareHouseRequestInfo's class loader to rebuild it.
 * Read order must mirror write order: city, then params, then order_type.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class ShareHouseRequestInfoNew implements Parcelable {
    @Expose
    public ShareHouseRequestInfo city;
    @Expose
    public ArrayList<SpecialHouseEntity> params;
    @Expose
    public int order_type = 1;

    public ShareHouseRequestInfoNew() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.city, flags);
        dest.writeTypedList(this.params);
        dest.writeInt(this.order_type);
    }

    protected ShareHouseRequestInfoNew(Parcel in) {
        this.city = in.readParcelable(ShareHouseRequestInfo.class.getClassLoader());
        this.params = in.createTypedArrayList(SpecialHouseEntity.CREATOR);
        this.order_type = in.readInt();
    }

    public static final Parcelable.Creator<ShareHouseRequestInfoNew> CREATOR = new Parcelable.Creator<ShareHouseRequestInfoNew>() {
        @Override
        public ShareHouseRequestInfoNew createFromParcel(Parcel source) {
            return new ShareHouseRequestInfoNew(source);
        }

        @Override
        public ShareHouseRequestInfoNew[] newArray(int size) {
            return new ShareHouseRequestInfoNew[size];
        }
    };
}
