/*
 * Holds a shipping type code, a price, a time and an address, and parcels them in declaration
 * order. The price uses writeDouble and readDouble, so the exact double value survives the round
 * trip. The reader must take the int, then the double, then the two strings.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShippingInfo implements Parcelable {

  /**
   * An int code; this class gives no meaning to its values.
   */
  public int type;
  public double price;
  public String shipping_time;
  public String shipping_address;

  public ShippingInfo() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.type);
    dest.writeDouble(this.price);
    dest.writeString(this.shipping_time);
    dest.writeString(this.shipping_address);
  }

  protected ShippingInfo(Parcel in) {
    this.type = in.readInt();
    this.price = in.readDouble();
    this.shipping_time = in.readString();
    this.shipping_address = in.readString();
  }

  public static final Parcelable.Creator<ShippingInfo> CREATOR = new Parcelable.Creator<ShippingInfo>() {
    @Override
    public ShippingInfo createFromParcel(Parcel source) {
      return new ShippingInfo(source);
    }

    @Override
    public ShippingInfo[] newArray(int size) {
      return new ShippingInfo[size];
    }
  };
}
