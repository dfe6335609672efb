/*
 * Holds a start and a stop time as strings and parcels them. Both are written and then read in the
 * same order, start first; swapping either side would put the stop time into start_time.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShipTimeInfo implements Parcelable{
  /**
   * Times stay as raw strings; nothing here parses or range-checks them.
   */
  public String start_time;
  public String stop_time;

  public ShipTimeInfo() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.start_time);
    dest.writeString(this.stop_time);
  }

  protected ShipTimeInfo(Parcel in) {
    this.start_time = in.readString();
    this.stop_time = in.readString();
  }

  public static final Parcelable.Creator<ShipTimeInfo> CREATOR = new Parcelable.Creator<ShipTimeInfo>() {
    @Override
    public ShipTimeInfo createFromParcel(Parcel source) {
      return new ShipTimeInfo(source);
    }

    @Override
    public ShipTimeInfo[] newArray(int size) {
      return new ShipTimeInfo[size];
    }
  };
}
