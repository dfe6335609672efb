/*
 * Carries a page of designer search results together with the filter options shown with them.
 * These include designer and recommended-designer lists, recommendation cards and banners,
 * designer type and price range filters, a city list, left and right select lists, and fields such
 * as total, is_over, is_more and time_seed. It travels as a Parcelable: writeToParcel writes
 * seventeen fields and the Parcel constructor reads them back in exactly the same order and with
 * matching types. Any new field must therefore be added at the same position in both.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ChooseDesignerContentInfoEntity implements Parcelable {

    public int total;
    public int is_over;
    public List<ContentInfo> designer_list = new ArrayList<>();
    public List<ContentInfo> recommend_designer_list = new ArrayList<>();
    /**
     * recommend_card, banner_list and right have no initializer, so they stay null until assigned
     * or read from a Parcel.
     */
    public List<ItemBannerInfo> recommend_card;
    public ItemBannerInfo recommend_banner;

    public String prompt_txt;
    public String prev_search;

    public ArrayList<DesignerSearchEntity> designer_type = new ArrayList<>();
    public ArrayList<DesignerSearchEntity> price_range = new ArrayList<>();
    public DesignerSearchCity city_list;
    public ArrayList<ItemBannerInfo> banner_list;
    public int is_more = 0;
    public ArrayList<DesignerSelectList> right;
    public DesignerSelectList left;
    public ArrayList<ContentInfo> list = new ArrayList<>();
    public String time_seed;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeInt(this.is_over);
        dest.writeTypedList(this.designer_list);
        dest.writeTypedList(this.recommend_designer_list);
        dest.writeTypedList(this.recommend_card);
        // writeParcelable stores the object's class name with its contents, so readParcelable
        // needs a class loader that can find that class. A null object is written as a marker and
        // read back as null.
        dest.writeParcelable(this.recommend_banner, flags);
        dest.writeString(this.prompt_txt);
        dest.writeString(this.prev_search);
        dest.writeTypedList(this.designer_type);
        dest.writeTypedList(this.price_range);
        dest.writeParcelable(this.city_list, flags);
        dest.writeTypedList(this.banner_list);
        dest.writeInt(this.is_more);
        dest.writeTypedList(this.right);
        dest.writeParcelable(this.left, flags);
        dest.writeTypedList(this.list);
        dest.writeString(this.time_seed);
    }

    public ChooseDesignerContentInfoEntity() {
    }

    protected ChooseDesignerContentInfoEntity(Parcel in) {
        this.total = in.readInt();
        this.is_over = in.readInt();
        // Each createTypedArrayList replaces the field's initial empty ArrayList with a new list
        // built through the element CREATOR, or with null when a null list was written.
        this.designer_list = in.createTypedArrayList(ContentInfo.CREATOR);
        this.recommend_designer_list = in.createTypedArrayList(ContentInfo.CREATOR);
        this.recommend_card = in.createTypedArrayList(ItemBannerInfo.CREATOR);
        this.recommend_banner = in.readParcelable(ItemBannerInfo.class.getClassLoader());
        this.prompt_txt = in.readString();
        this.prev_search = in.readString();
        this.designer_type = in.createTypedArrayList(DesignerSearchEntity.CREATOR);
        this.price_range = in.createTypedArrayList(DesignerSearchEntity.CREATOR);
        this.city_list = in.readParcelable(DesignerSearchCity.class.getClassLoader());
        this.banner_list = in.createTypedArrayList(ItemBannerInfo.CREATOR);
        this.is_more = in.readInt();
        this.right = in.createTypedArrayList(DesignerSelectList.CREATOR);
        this.left = in.readParcelable(DesignerSelectList.class.getClassLoader());
        this.list = in.createTypedArrayList(ContentInfo.CREATOR);
        this.time_seed = in.readString();
    }

    /**
     * Android finds CREATOR by name to rebuild instances, and createFromParcel hands the Parcel to
     * the protected constructor.
     */
    public static final Parcelable.Creator<ChooseDesignerContentInfoEntity> CREATOR = new Parcelable.Creator<ChooseDesignerContentInfoEntity>() {
        @Override
        public ChooseDesignerContentInfoEntity createFromParcel(Parcel source) {
            return new ChooseDesignerContentInfoEntity(source);
        }

        @Override
        public ChooseDesignerContentInfoEntity[] newArray(int size) {
            return new ChooseDesignerContentInfoEntity[size];
        }
    };

    /**
     * Returning 0 declares no file descriptors among the written contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
