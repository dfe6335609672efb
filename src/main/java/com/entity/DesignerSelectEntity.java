/*
 * Holds one selectable option: id, type, title, an is_default int and the two booleans isSelect
 * and isCheck. It parcels all six fields in a fixed order, so selection state survives transfer
 * between components.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class DesignerSelectEntity implements Parcelable {
    public String id;
    public String type;
    @Expose
    public int is_default = 0;//默认选项, 1表示默认
    public String title;

    @Expose
    public boolean isSelect = false;
    @Expose
    public boolean isCheck = false;

    public static final Creator<DesignerSelectEntity> CREATOR = new Creator<DesignerSelectEntity>() {
        @Override
        public DesignerSelectEntity createFromParcel(Parcel in) {
            return new DesignerSelectEntity(in);
        }

        @Override
        public DesignerSelectEntity[] newArray(int size) {
            return new DesignerSelectEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeInt(this.is_default);
        dest.writeString(this.title);
        // Each boolean becomes byte 1 or 0. The constructor turns any nonzero byte back into true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    public DesignerSelectEntity() {
    }

    /**
     * Reads id, type, is_default, title, isSelect and isCheck in that order, matching
     * writeToParcel.
     */
    protected DesignerSelectEntity(Parcel in) {
        this.id = in.readString();
        this.type = in.readString();
        this.is_default = in.readInt();
        this.title = in.readString();
        this.isSelect = in.readByte() != 0;
        this.isCheck = in.readByte() != 0;
    }
}
