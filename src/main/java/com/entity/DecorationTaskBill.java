/*
 * A bill entry with title, brand, model, purchase way, amount, linked wiki data, a type and
 * remarks, passed around through Android Parcels. Fields marked @Expose are the ones Gson keeps
 * when it is built to exclude fields without that annotation. cover_img and addtime lack it, so
 * they are dropped in that mode but still travel through the Parcel. The Parcel constructor reads
 * values in the same order writeToParcel writes them.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class DecorationTaskBill implements Parcelable{
    /**
     * Defaults to "1" for newly built bills. The Parcel constructor overwrites it with the written
     * value.
     */
    @Expose
    public String buy_way="1";
    @Expose
    public String content;
    @Expose
    public String wiki_title;
    public String cover_img;
    @Expose
    public String wiki_id;
    @Expose
    public String id;
    @Expose
    public String title;
    @Expose
    public String brand;
    @Expose
    public String model;
    @Expose
    public String amount;

    @Expose
    public DecorationTaskType bill_type;

    public String addtime;

    public DecorationTaskBill(){
    }

    @Expose
    public String remarks;
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order (id, title, brand, model, buy_way, amount and so on) differs from the order
     * the fields are declared in. Only the Parcel constructor's read order has to match it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.brand);
        dest.writeString(this.model);
        dest.writeString(this.buy_way);
        dest.writeString(this.amount);
        dest.writeString(this.wiki_title);
        dest.writeString(this.cover_img);
        dest.writeString(this.wiki_id);
        dest.writeString(this.content);
        // writeParcelable records the class name and then the object, and it also accepts null.
        // The matching read uses DecorationTaskType's class loader to find that class again.
        dest.writeParcelable(this.bill_type, flags);
        dest.writeString(this.addtime);
        dest.writeString(this.remarks);
    }

    /**
     * The reads mirror writeToParcel position for position. A mismatch here would shift every
     * later string into the wrong field.
     */
    protected DecorationTaskBill(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.brand = in.readString();
        this.model = in.readString();
        this.buy_way = in.readString();
        this.amount = in.readString();
        this.wiki_title = in.readString();
        this.cover_img = in.readString();
        this.wiki_id = in.readString();
        this.content = in.readString();
        this.bill_type = in.readParcelable(DecorationTaskType.class.getClassLoader());
        this.addtime = in.readString();
        this.remarks = in.readString();
    }

    public static final Creator<DecorationTaskBill> CREATOR = new Creator<DecorationTaskBill>() {
        @Override
        public DecorationTaskBill createFromParcel(Parcel source) {
            return new DecorationTaskBill(source);
        }

        @Override
        public DecorationTaskBill[] newArray(int size) {
            return new DecorationTaskBill[size];
        }
    };
}
