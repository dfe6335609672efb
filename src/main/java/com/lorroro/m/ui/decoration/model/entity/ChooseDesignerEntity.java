/*
 * Holds one page of a designer-selection response and carries it between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order. clear() resets only
 * the filter and sort state and keeps the loaded lists.
 */
package com.lorroro.m.ui.decoration.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.entity.ContentInfo;
import com.entity.DesignerSearchCity;
import com.entity.DesignerSelectList;
import com.entity.ItemBannerInfo;

import java.util.ArrayList;
import java.util.List;

public class ChooseDesignerEntity implements Parcelable{

    public int total;
    public int is_over;
    /**
     * The list fields start empty so code can add to them at once, but unparceling replaces them:
     * a list written as null comes back null, not empty.
     */
    public List<ContentInfo> designer_list = new ArrayList<>();
    public List<ContentInfo> recommend_designer_list = new ArrayList<>();
    public List<ItemBannerInfo> recommend_card;
    public ItemBannerInfo recommend_banner;
    public String prompt_txt;
    public String prev_search;
    public DesignerSearchCity city_list;
    public ArrayList<ItemBannerInfo> banner_list;
    public int is_more = 0;
    public ArrayList<DesignerSelectList> right;
    public DesignerSelectList left;
    public ArrayList<ContentInfo> list = new ArrayList<>();
    public String time_seed;
    public ArrayList<DesignerSelectList> filter = new ArrayList<>();
    public ArrayList<DesignerSelectList> filter_more = new ArrayList<>();
    public ArrayList<DesignerSelectList> quick_filter;
    public DesignerSelectList sort;


    public ChooseDesignerEntity() {
    }

    /**
     * Empties filter and filter_more and swaps sort for a fresh DesignerSelectList instead of
     * null, so later reads of sort need no null check; left, right, quick_filter and the content
     * lists keep their values.
     */
    public void clear(){
        filter.clear();
        filter_more.clear();
        sort = new DesignerSelectList();
    }

    @Override
    public int describeContents() {
        // Returns 0, reporting no special content such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(total);
        parcel.writeInt(is_over);
        parcel.writeTypedList(designer_list);
        parcel.writeTypedList(recommend_designer_list);
        parcel.writeTypedList(recommend_card);
        parcel.writeParcelable(recommend_banner, i);
        parcel.writeString(prompt_txt);
        parcel.writeString(prev_search);
        parcel.writeParcelable(city_list, i);
        parcel.writeTypedList(banner_list);
        parcel.writeInt(is_more);
        parcel.writeTypedList(right);
        parcel.writeParcelable(left, i);
        parcel.writeTypedList(list);
        parcel.writeString(time_seed);
        parcel.writeTypedList(filter);
        parcel.writeTypedList(filter_more);
        parcel.writeTypedList(quick_filter);
        parcel.writeParcelable(sort, i);
    }


    /**
     * Reads fields in the order writeToParcel wrote them; createTypedArrayList yields an ArrayList
     * or null, so recommend_card, declared as List, also ends up an ArrayList when present.
     */
    protected ChooseDesignerEntity(Parcel in) {
        total = in.readInt();
        is_over = in.readInt();
        designer_list = in.createTypedArrayList(ContentInfo.CREATOR);
        recommend_designer_list = in.createTypedArrayList(ContentInfo.CREATOR);
        recommend_card = in.createTypedArrayList(ItemBannerInfo.CREATOR);
        recommend_banner = in.readParcelable(ItemBannerInfo.class.getClassLoader());
        prompt_txt = in.readString();
        prev_search = in.readString();
        city_list = in.readParcelable(DesignerSearchCity.class.getClassLoader());
        banner_list = in.createTypedArrayList(ItemBannerInfo.CREATOR);
        is_more = in.readInt();
        right = in.createTypedArrayList(DesignerSelectList.CREATOR);
        left = in.readParcelable(DesignerSelectList.class.getClassLoader());
        list = in.createTypedArrayList(ContentInfo.CREATOR);
        time_seed = in.readString();
        filter = in.createTypedArrayList(DesignerSelectList.CREATOR);
        filter_more = in.createTypedArrayList(DesignerSelectList.CREATOR);
        quick_filter = in.createTypedArrayList(DesignerSelectList.CREATOR);
        sort = in.readParcelable(DesignerSelectList.class.getClassLoader());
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
