/*
 * Holds a designer evaluation being edited and supports parcelling and cloning. It carries four
 * scores, fees, house type, date, proof images, text content, images and ids. writeToParcel and
 * the Parcel constructor share one fixed field order, with the four scores as floats near the
 * start.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EditEvaluateDesignerInfo implements Parcelable, Cloneable{
    public String evaluation_id ;//评价id
    /**
     * The four scores start at -1 and are parcelled as floats, so a fractional score such as 4.5
     * comes back unchanged.
     */
    public float  service_score = -1;//服务评分
    public float designer_score = -1;//设计师评分
    public float price_score = -1;//价格合理性评分
    public float communication_score = -1;//沟通评分
    public String design_fees = "";//设计费用
    public String house_type;//户型
    public String decoration_date;//时间
    public ArrayList<PicEntity> proof = new ArrayList<>();

    public String content = "";//内容
    public ArrayList<PicEntity> images = new ArrayList<>();
    public String parent_evaluation_id;

    public EditEvaluateDesignerInfo() {
    }

    protected EditEvaluateDesignerInfo(Parcel in) {
        this.evaluation_id = in.readString();
        this.service_score = in.readFloat();
        this.designer_score = in.readFloat();
        this.price_score = in.readFloat();
        this.communication_score = in.readFloat();
        this.design_fees = in.readString();
        this.house_type = in.readString();
        this.decoration_date = in.readString();
        // proof and images both hold PicEntity, so their places among the strings must match
        // writeToParcel or the two picture lists swap.
        this.proof = in.createTypedArrayList(PicEntity.CREATOR);
        this.content = in.readString();
        this.images = in.createTypedArrayList(PicEntity.CREATOR);
        this.parent_evaluation_id = in.readString();
    }


    /**
     * super.clone() copies fields shallowly, so the clone shares the proof and images lists with
     * the original and adding a picture to one shows in both. It returns Object, so callers must
     * cast.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.evaluation_id);
        dest.writeFloat(this.service_score);
        dest.writeFloat(this.designer_score);
        dest.writeFloat(this.price_score);
        dest.writeFloat(this.communication_score);
        dest.writeString(this.design_fees);
        dest.writeString(this.house_type);
        dest.writeString(this.decoration_date);
        dest.writeTypedList(this.proof);
        dest.writeString(this.content);
        dest.writeTypedList(this.images);
        dest.writeString(this.parent_evaluation_id);
    }

    public static final Creator<EditEvaluateDesignerInfo> CREATOR = new Creator<EditEvaluateDesignerInfo>() {
        @Override
        public EditEvaluateDesignerInfo createFromParcel(Parcel source) {
            return new EditEvaluateDesignerInfo(source);
        }

        @Override
        public EditEvaluateDesignerInfo[] newArray(int size) {
            return new EditEvaluateDesignerInfo[size];
        }
    };
}
