/*
 * Holds one page of data for choosing a designer: counts, designer lists, recommendation cards and
 * banners, filter options and a city list, all passable as a Parcel. writeToParcel writes the
 * thirteen fields in a fixed order, and the Parcel constructor reads them back in that exact
 * order. Lists go through writeTypedList and createTypedArrayList with each element type's
 * CREATOR, and single objects go through writeParcelable and readParcelable.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ChooseDesignerEntity implements Parcelable {
    public int total;
    public int is_over;
    public List<HZUserInfo> designer_list;
    public List<HZUserInfo> recommend_designer_list;
    public List<ItemBannerInfo> recommend_card;
    public ItemBannerInfo recommend_banner;
    public PhotoHomeInfo scroll_card;
    public String prompt_txt;
    public String prev_search;
    public ArrayList<DesignerSearchEntity> designer_type;
    public ArrayList<DesignerSearchEntity> price_range;
    public DesignerSearchCity city_list;
    public ArrayList<ItemBannerInfo> banner_list;


    public ChooseDesignerEntity() {

    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeInt(this.is_over);
        // writeTypedList writes a null list as a length of -1, and createTypedArrayList then
        // returns null, so a null list stays null after the round trip.
        dest.writeTypedList(this.designer_list);
        dest.writeTypedList(this.recommend_designer_list);
        dest.writeTypedList(this.recommend_card);
        dest.writeParcelable(this.recommend_banner, flags);
        dest.writeParcelable(this.scroll_card, flags);
        dest.writeString(this.prompt_txt);
        dest.writeString(this.prev_search);
        dest.writeTypedList(this.designer_type);
        dest.writeTypedList(this.price_range);
        dest.writeParcelable(this.city_list, flags);
        dest.writeTypedList(this.banner_list);
    }

    protected ChooseDesignerEntity(Parcel in) {
        this.total = in.readInt();
        this.is_over = in.readInt();
        // Lists come back as ArrayList instances even where they are declared as List, and the
        // same HZUserInfo.CREATOR rebuilds both designer lists.
        this.designer_list = in.createTypedArrayList(HZUserInfo.CREATOR);
        this.recommend_designer_list = in.createTypedArrayList(HZUserInfo.CREATOR);
        this.recommend_card = in.createTypedArrayList(ItemBannerInfo.CREATOR);
        // recommend_banner uses readParcelable even though recommend_card holds the same element
        // type through createTypedArrayList; each read must match the call that wrote it.
        this.recommend_banner = in.readParcelable(ItemBannerInfo.class.getClassLoader());
        this.scroll_card = in.readParcelable(PhotoHomeInfo.class.getClassLoader());
        this.prompt_txt = in.readString();
        this.prev_search = in.readString();
        this.designer_type = in.createTypedArrayList(DesignerSearchEntity.CREATOR);
        this.price_range = in.createTypedArrayList(DesignerSearchEntity.CREATOR);
        this.city_list = in.readParcelable(DesignerSearchCity.class.getClassLoader());
        this.banner_list = in.createTypedArrayList(ItemBannerInfo.CREATOR);
    }

    public static final Creator<ChooseDesignerEntity> CREATOR = new Creator<ChooseDesignerEntity>() {
        @Override
        public ChooseDesignerEntity createFromParcel(Parcel source) {
            return new ChooseDesignerEntity(source);
        }

        @Override
        public ChooseDesignerEntity[] newArray(int size) {
            return new ChooseDesignerEntity[size];
        }
    };
}
