/*
 * Carries one editable review of a designer: five float ratings, service scope, two fee strings,
 * house type, decoration date, text and two picture lists. It travels between Android components
 * through Parcel, and it can be shallow-copied with clone. Static helpers convert between the code
 * strings "1" to "3" and the Chinese display labels for house type and service scope. Ratings
 * start at -1 to mean "not rated", and getPoint turns such values into null. writeToParcel and the
 * Parcel constructor must handle the fields in the same order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EditEvaluateDesignerInfo implements Parcelable, Cloneable {
    public static final String SCOPE_TYPE_ALL = "1";
    public static final String SCOPE_TYPE_HALF = "2";
    public static final String SCOPE_TYPE_SOFT = "3";
    public static final String ALL_SCOPE = "全包装修";
    public static final String HALF_SCOPE = "半包装修";
    public static final String SOFT_SCOPE = "软装服务";


    public String      evaluation_id;
    /**
     * Each score field starts at -1 to mark a rating not yet given; getPoint maps any negative
     * score to null.
     */
    public float       service_score        = -1;         //服务态度打分
    public float       designer_score       = -1;         //设计效果
    public float       price_score          = -1;         //价格合理
    public float       communication_score  = -1;         //沟通方便
    public float       construction_score  = -1;          //施工质量
    public String      service_scope;                     //服务范围
    public String      design_fees          = "";         //设计费用
    public String      decoration_fee       = "";         //装修费用
    public String      house_type;                        //房屋类型
    /**
     * Filled in by the no-argument constructor, while proof is created where it is declared, so
     * both lists start non-null for a new instance.
     */
    public ArrayList<PicEntity> images;      //图片
    public ArrayList<PicEntity> proof = new ArrayList<>(); //工地证明
    public String      content              = "";         //评论文本
    public String      decoration_date;             //装修时间

    public String parent_evaluation_id;

    public EditEvaluateDesignerInfo(){
        images = new ArrayList<>();
    }


    /**
     * Reads the fields in exactly the order writeToParcel writes them (strings, five floats,
     * strings, proof, content, images, parent id). Reordering either side shifts every later value
     * into the wrong field.
     */
    protected EditEvaluateDesignerInfo(Parcel in) {
        evaluation_id = in.readString();
        service_score = in.readFloat();
        designer_score = in.readFloat();
        price_score = in.readFloat();
        communication_score = in.readFloat();
        construction_score = in.readFloat();
        service_scope = in.readString();
        design_fees = in.readString();
        decoration_fee = in.readString();
        house_type = in.readString();
        decoration_date = in.readString();
        proof = in.createTypedArrayList(PicEntity.CREATOR);
        content = in.readString();
        images = in.createTypedArrayList(PicEntity.CREATOR);
        parent_evaluation_id = in.readString();
    }

    public static final Creator<EditEvaluateDesignerInfo> CREATOR = new Creator<EditEvaluateDesignerInfo>() {
        @Override
        public EditEvaluateDesignerInfo createFromParcel(Parcel in) {
            return new EditEvaluateDesignerInfo(in);
        }

        @Override
        public EditEvaluateDesignerInfo[] newArray(int size) {
            return new EditEvaluateDesignerInfo[size];
        }
    };



    // 装修房屋类型
    public static final String HOUSE_TYPE_FINE_ROUGH = "1";                 //"毛坯房"
    public static final String HOUSE_TYPE_FINE_DECORATION = "2";            //"精装房"
    public static final String HOUSE_TYPE_OLD = "3";                        //"老房"

    public static final String FINE_ROUGH_HOUSE      = "毛坯房";
    public static final String FINE_DECORATION_HOUSE = "精装房";
    public static final String OLD_HOUSE             = "老房";

    /**
     * Any code other than "2" or "3" falls back to the rough-house label, so unknown codes are not
     * rejected. A null code throws NullPointerException, because the switch is on a String.
     */
    public static String getHouseInfo(String code) {
        String houseInfo = FINE_ROUGH_HOUSE;
        switch (code) {
            case HOUSE_TYPE_FINE_DECORATION:
                houseInfo = FINE_DECORATION_HOUSE;
                break;
            case HOUSE_TYPE_OLD:
                houseInfo = OLD_HOUSE;
                break;
        }
        return houseInfo;
    }

    /**
     * Reverse of getHouseInfo, for example "老房" gives "3". Any unknown name gives "0", and
     * getHouseInfo("0") then returns the rough-house label, so the two helpers do not round-trip
     * for unknown values. A null name throws NullPointerException.
     */
    public static String getHouseType(String name){
        String type = "0";
        switch (name){
            case FINE_DECORATION_HOUSE:
                type = "2";
                break;
            case OLD_HOUSE:
                type = "3";
                break;
            case FINE_ROUGH_HOUSE:
                type = "1";
                break;
            default:
                type = "0";
                break;
        }
        return type;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Works like getHouseInfo: codes other than "2" and "3" give the full-package label, and a
     * null code throws.
     */
    public static String getScopeInfo(String code) {
        String houseInfo = ALL_SCOPE;
        switch (code) {
            case SCOPE_TYPE_HALF:
                houseInfo = HALF_SCOPE;
                break;
            case SCOPE_TYPE_SOFT:
                houseInfo = SOFT_SCOPE;
                break;
        }
        return houseInfo;
    }

    /**
     * The reverse of getScopeInfo, for example "软装服务" gives "3". Unrecognised names give "0".
     */
    public static String getScopeType(String name){
        String type = "0";
        switch (name){
            case HALF_SCOPE:
                type = "2";
                break;
            case SOFT_SCOPE:
                type = "3";
                break;
            case ALL_SCOPE:
                type = "1";
                break;
            default:
                type = "0";
                break;
        }
        return type;
    }

    /**
     * Boxes a rating so that unset scores become null: 4.5f gives 4.5, 0 stays 0, and -1 gives
     * null.
     */
    public static Float getPoint(float point){
        if(point>=0){
            return point;
        } else {
            return null;
        }
    }

    /**
     * The flag picks the decoration fee when true and the design fee when false; setPrice uses the
     * same flag meaning.
     */
    public String getPrice(boolean isDecorationFee){
        String out = isDecorationFee?decoration_fee:design_fees;
        return out;
    }

    public void setPrice(String value,boolean isDecorationFee){
        if(isDecorationFee){
            decoration_fee = value;
        } else {
            design_fees = value;
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(evaluation_id);
        dest.writeFloat(service_score);
        dest.writeFloat(designer_score);
        dest.writeFloat(price_score);
        dest.writeFloat(communication_score);
        dest.writeFloat(construction_score);
        dest.writeString(service_scope);
        dest.writeString(design_fees);
        dest.writeString(decoration_fee);
        dest.writeString(house_type);
        dest.writeString(decoration_date);
        dest.writeTypedList(proof);
        dest.writeString(content);
        dest.writeTypedList(images);
        dest.writeString(parent_evaluation_id);
    }
}
