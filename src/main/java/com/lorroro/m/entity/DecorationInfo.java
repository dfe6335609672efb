/*
 * Decoration details that can be passed through a Parcel or copied with clone. They cover house
 * status, location, area, budget, dates, phone, photos, remark and a list of selectable styles,
 * plus string codes for user identity and house type. getHouseStatus and getTextFromInteger turn
 * stored strings into display text. The Parcel constructor reads fields in writeToParcel's order,
 * with style last even though it is declared first.
 */
package com.lorroro.m.entity;

import com.entity.LocationInfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

//装修资料
public class DecorationInfo implements Parcelable,Cloneable {


    /**
     * Starts empty, but unparceling replaces it with the createTypedArrayList result, which is
     * null if a null list was written.
     */
    public List<Style> style = new ArrayList<>();
    public static class Style implements Parcelable{
        public String id;
        public String name;
        @SerializedName("is_selected")
        public  int isSelected;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeInt(this.isSelected);
        }

        public Style() {
        }

        protected Style(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.isSelected = in.readInt();
        }

        public static final Creator<Style> CREATOR = new Creator<Style>() {
            @Override
            public Style createFromParcel(Parcel source) {
                return new Style(source);
            }

            @Override
            public Style[] newArray(int size) {
                return new Style[size];
            }
        };
    }

    /**
     * Identity codes are the strings "1" to "4"; the house type codes below reuse "1" to "3", so a
     * value alone doesn't show which set it belongs to.
     */
    public static final String USER_IDENTITY_OWNER = "1"; //业主
    public static final String USER_IDENTITY_DESIGNER = "2";// 设计师
    public static final String USER_IDENTITY_SHOP = "3";// 商家
    public static final String USER_IDENTITY_FOREMAN = "4";//工頭

    public static final String HOUSE_TYPE_FINE_ROUGH = "1";// 毛坯
    public static final String HOUSE_TYPE_FINE_DECORATION = "2";// 精装
    public static final String HOUSE_TYPE_SECOND_HANDS = "3";// 二手

    public String decoration_status;
    public LocationInfo location;
    public String area;
    public String house_type;
    public String space;
    public String status; //状态

    public String people; //用户状态

    public String budget;
    public String start_time;
    public String checkin_time;
    public String phone; //电话

    public ArrayList<PicEntity> photo = new ArrayList<>();

    public String remark;



    public DecorationInfo() {
    }

    /**
     * Mirrors writeToParcel field by field; location may come back null if null was written.
     */
    protected DecorationInfo(Parcel in) {
        this.decoration_status = in.readString();
        this.location = in.readParcelable(LocationInfo.class.getClassLoader());
        this.area = in.readString();
        this.house_type = in.readString();
        this.space = in.readString();
        this.status = in.readString();
        this.people = in.readString();
        this.budget = in.readString();
        this.start_time = in.readString();
        this.checkin_time = in.readString();
        this.phone = in.readString();
        // PicEntity.CREATOR rebuilds each photo.
        this.photo = in.createTypedArrayList(PicEntity.CREATOR);
        this.remark = in.readString();
        this.style = in.createTypedArrayList(Style.CREATOR);
    }

    /**
     * Switches on status, which must not be null: switching on a null String throws
     * NullPointerException. "1", "2" and "3" map to their own labels, and any other value gets the
     * same label as "1".
     */
    public String getHouseStatus(){
        switch (status){
            case HOUSE_TYPE_FINE_ROUGH:
                return "毛坯房";
            case HOUSE_TYPE_FINE_DECORATION:
                return "精装房";
            case HOUSE_TYPE_SECOND_HANDS:
                return "二手房";
            default:
                return "毛坯房";
        }
    }

    /**
     * Strips a trailing ".0" by cutting at its first occurrence: "120.0" becomes "120", while
     * "75.5" is returned unchanged; s must not be null.
     */
    public String getTextFromInteger(String s){
        if(s.endsWith(".0")) {
           return  s.substring(0, s.indexOf(".0"));
        }else{
            return s;
        }
    }

    /**
     * super.clone copies all fields shallowly, then location is rebuilt so the copy's location is
     * independent; photo and style lists stay shared with the original.
     */
    @Override
    public Object clone() {
        DecorationInfo info = null;
        try{
            info = (DecorationInfo) super.clone();
            if(location != null){
                // The new LocationInfo is built only from province, city and areaCode.
                info.location = new LocationInfo(location.province,location.city,location.areaCode);
            }
        }catch(CloneNotSupportedException e) {
            // clone fails: null is returned
        }
        return info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes style last, matching the constructor's read order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.decoration_status);
        dest.writeParcelable(this.location, flags);
        dest.writeString(this.area);
        dest.writeString(this.house_type);
        dest.writeString(this.space);
        dest.writeString(this.status);
        dest.writeString(this.people);
        dest.writeString(this.budget);
        dest.writeString(this.start_time);
        dest.writeString(this.checkin_time);
        dest.writeString(this.phone);
        dest.writeTypedList(this.photo);
        dest.writeString(this.remark);
        dest.writeTypedList(this.style);
    }

    public static final Creator<DecorationInfo> CREATOR = new Creator<DecorationInfo>() {
        @Override
        public DecorationInfo createFromParcel(Parcel source) {
            return new DecorationInfo(source);
        }

        @Override
        public DecorationInfo[] newArray(int size) {
            return new DecorationInfo[size];
        }
    };
}
