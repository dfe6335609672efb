/*
 * One product attribute, such as a colour or model, with its selectable values in params; it can
 * parcel itself and make deep copies. Parceling writes type, tag and title, then params, which is
 * read back through SkuAttrParams.CREATOR. SkuFilter.clone relies on clone here to copy each
 * attribute.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Stream;

import java.util.ArrayList;

public class SkuAttr implements Parcelable, Cloneable {
  public int type;
  /**
   * tag 属性名 如：颜色、型号
   */
  public String tag;
  public String title;
  public ArrayList<SkuAttrParams> params=new ArrayList<>();

  public SkuAttr() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.type);
    dest.writeString(this.tag);
    dest.writeString(this.title);
    dest.writeTypedList(this.params);
  }

  /**
   * super.clone copies type, tag and title but shares the params list, so params is replaced with
   * a new list of cloned entries. Changing selected on a value in the copy then leaves the
   * original unchanged. If cloning an entry throws, the stack trace is printed and that entry is
   * left out of the copy.
   */
  @Override
  public SkuAttr clone() throws CloneNotSupportedException {
    SkuAttr skuAttr = (SkuAttr) super.clone();
    skuAttr.params = new ArrayList<>();
    Stream.of(params).forEach(skuAttrParams -> {
      try {
        skuAttr.params.add(skuAttrParams.clone());
      } catch (CloneNotSupportedException e) {
        e.printStackTrace();
      }
    });

    return skuAttr;
  }

  protected SkuAttr(Parcel in) {
    this.type = in.readInt();
    this.tag = in.readString();
    this.title = in.readString();
    this.params = in.createTypedArrayList(SkuAttrParams.CREATOR);
  }

  public static final Parcelable.Creator<SkuAttr> CREATOR = new Parcelable.Creator<SkuAttr>() {
    @Override
    public SkuAttr createFromParcel(Parcel source) {
      return new SkuAttr(source);
    }

    @Override
    public SkuAttr[] newArray(int size) {
      return new SkuAttr[size];
    }
  };
}
