/*
 * Receiver address record that can be passed between Android components as a Parcelable.
 * writeToParcel writes thirteen fields, and the Parcel constructor reads them back in the same
 * order. CREATOR rebuilds instances from the parcel. The two yes/no delivery fields start at
 * UN_CHOSE, so an unanswered question can be told apart from NO.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 收货人地址信息
 */
public class AcceptInfo implements Parcelable {
    /**
     * Kept apart from NO (0) and CAN (1), so a fresh object does not read as a real answer.
     */
    public static final int UN_CHOSE = -1;// 尚未选择
    public static final int CAN = 1;
    public static final int NO = 0;

    /**
     * Gson maps the JSON key address_id onto this field.
     */
    @SerializedName("address_id")
    public String id;
    public String accept_name;
    public String area_code;
    public String address;
    public String info_address;
    public String mobile;
    public int is_default;
    // 省、市、区的 id（mall_area 里的 province_id、city_id、area_id）
    public int province;
    public int city;
    public int area;

    @Expose
    public int can_enter_community = UN_CHOSE;// 是否可以进小区
    @Expose
    public int have_elevator = UN_CHOSE;// 是否有电梯
    @Expose
    public int which_floor;// 几楼

    public AcceptInfo() {
    }

    /**
     * The order here must match the Parcel constructor exactly. The two yes/no ints and
     * which_floor are written before province, city and area, not in the order the fields are
     * declared.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.accept_name);
        dest.writeString(this.area_code);
        dest.writeString(this.address);
        dest.writeString(this.info_address);
        dest.writeString(this.mobile);
        dest.writeInt(this.is_default);
        dest.writeInt(this.can_enter_community);
        dest.writeInt(this.have_elevator);
        dest.writeInt(this.which_floor);
        dest.writeInt(this.province);
        dest.writeInt(this.city);
        dest.writeInt(this.area);
    }

    /**
     * Reads each value at the position writeToParcel wrote it. A new field must go in at the same
     * place in both methods, or every later value shifts.
     */
    protected AcceptInfo(Parcel in) {
        this.id = in.readString();
        this.accept_name = in.readString();
        this.area_code = in.readString();
        this.address = in.readString();
        this.info_address = in.readString();
        this.mobile = in.readString();
        this.is_default = in.readInt();
        this.can_enter_community = in.readInt();
        this.have_elevator = in.readInt();
        this.which_floor = in.readInt();
        this.province = in.readInt();
        this.city = in.readInt();
        this.area = in.readInt();
    }

    public static final Parcelable.Creator<AcceptInfo> CREATOR = new Parcelable.Creator<AcceptInfo>() {
        @Override
        public AcceptInfo createFromParcel(Parcel source) {
            return new AcceptInfo(source);
        }

        @Override
        public AcceptInfo[] newArray(int size) {
            return new AcceptInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
