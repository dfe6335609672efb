/*
 * One value of a SKU attribute, with extend-info links and the two UI flags selected and
 * canSelect. It parcels itself and supports the field-by-field copy that SkuAttr.clone uses for
 * each entry.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SkuAttrParams implements Parcelable, Cloneable {
  /**
   * id 实体属性值id
   */
  public String id;

  /**
   * tag 属性值
   */
  public String tag;
  /**
   * value 实体属性值 如：黑色
   */
  public String value;

  /**
   * UI state, carried through the parcel as a byte.
   */
  public boolean selected;

  public String extend_info_url;
  public String extend_info_thumb_url;

  public boolean canSelect;

  public SkuAttrParams() {
  }



  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    dest.writeString(this.tag);
    dest.writeString(this.value);
    dest.writeString(this.extend_info_url);
    dest.writeString(this.extend_info_thumb_url);
    // Each flag becomes one byte, 1 or 0, written after the five strings. The reader takes
    // selected before canSelect, in the same order.
    dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    dest.writeByte(this.canSelect ? (byte) 1 : (byte) 0);
  }

  protected SkuAttrParams(Parcel in) {
    this.id = in.readString();
    this.tag = in.readString();
    this.value = in.readString();
    this.extend_info_url = in.readString();
    this.extend_info_thumb_url = in.readString();
    this.selected = in.readByte() != 0;
    this.canSelect = in.readByte() != 0;
  }

  /**
   * Object.clone copies every field. Since they are all strings and booleans, the copy shares only
   * immutable strings and can change its flags on its own.
   */
  @Override
  public SkuAttrParams clone() throws CloneNotSupportedException {
    return (SkuAttrParams) super.clone();
  }

  public static final Parcelable.Creator<SkuAttrParams> CREATOR = new Parcelable.Creator<SkuAttrParams>() {
    @Override
    public SkuAttrParams createFromParcel(Parcel source) {
      return new SkuAttrParams(source);
    }

    @Override
    public SkuAttrParams[] newArray(int size) {
      return new SkuAttrParams[size];
    }
  };
}
