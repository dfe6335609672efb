/*
 * Holds one city or area entry along with sort, filter and service-type values and the pre_page
 * and time_seed strings, and moves it between components as a Parcelable. It nests two lists:
 * city_list holds more entries of this same type, and list holds DesignerSelectEntity items.
 * Parcelling therefore recurses through both types' own CREATORs. Every field is written and read
 * in one fixed sequence.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DesignerSearchEntity implements Parcelable {
    public String lid = "";
    public String city_name = "";
    public String alp;
    public String area_name = "";
    public String area_code = "";
    /**
     * Has no initializer, so it stays null unless set. writeTypedList records a null list, and
     * createTypedArrayList reads it back as null.
     */
    public List<DesignerSearchEntity> city_list;
    public String location = "";
    public String newLocation = "";
    public boolean is_last = false;
    /**
     * A new entry carries "glory_level" until a caller or the parcel constructor overwrites it.
     */
    public String sort_type = "glory_level";
    public String params;
    public DesignerSelectEntity designerSelectEntity;
    public List<DesignerSelectEntity> list = new ArrayList<>();
    public String pre_page = "";//上一页传递过的最后一个标示
    public String time_seed = "";//随机数
    public int service_type = 0;//服务类型 0:全屋设计 1:设计服务

    public static final Creator<DesignerSearchEntity> CREATOR = new Creator<DesignerSearchEntity>() {
        @Override
        public DesignerSearchEntity createFromParcel(Parcel in) {
            return new DesignerSearchEntity(in);
        }

        @Override
        public DesignerSearchEntity[] newArray(int size) {
            return new DesignerSearchEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lid);
        dest.writeString(this.city_name);
        dest.writeString(this.alp);
        dest.writeString(this.area_name);
        dest.writeString(this.area_code);
        dest.writeTypedList(this.city_list);
        dest.writeString(this.location);
        dest.writeString(this.newLocation);
        // is_last is stored as a single byte, 1 or 0. The reader treats any nonzero byte as true.
        dest.writeByte(this.is_last ? (byte) 1 : (byte) 0);
        dest.writeString(this.sort_type);
        dest.writeString(this.params);
        // writeParcelable also records the object's class and accepts null, so readParcelable can
        // rebuild it or return null.
        dest.writeParcelable(this.designerSelectEntity, flags);
        dest.writeTypedList(this.list);
        dest.writeString(this.pre_page);
        dest.writeString(this.time_seed);
        dest.writeInt(this.service_type);
    }

    public DesignerSearchEntity() {
    }

    /**
     * Reads every field in exactly the writeToParcel order. A new field must go at the same
     * position in both methods, or every later read shifts onto the wrong data.
     */
    protected DesignerSearchEntity(Parcel in) {
        this.lid = in.readString();
        this.city_name = in.readString();
        this.alp = in.readString();
        this.area_name = in.readString();
        this.area_code = in.readString();
        // Nested entries are rebuilt by this class's own CREATOR, so each one reads its full field
        // sequence recursively.
        this.city_list = in.createTypedArrayList(DesignerSearchEntity.CREATOR);
        this.location = in.readString();
        this.newLocation = in.readString();
        this.is_last = in.readByte() != 0;
        this.sort_type = in.readString();
        this.params = in.readString();
        this.designerSelectEntity = in.readParcelable(DesignerSelectEntity.class.getClassLoader());
        this.list = in.createTypedArrayList(DesignerSelectEntity.CREATOR);
        this.pre_page = in.readString();
        this.time_seed = in.readString();
        this.service_type = in.readInt();
    }
}
