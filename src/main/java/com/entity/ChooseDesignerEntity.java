/*
 * A Parcelable that holds a designer listing: counts and flags, content lists, banners, a city
 * list, left and right selections, and filter and sort state. writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same order, because the parcel carries no
 * field names. CREATOR rebuilds instances through that constructor. clear() resets only the filter
 * and sort state and leaves the other fields as they are.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ChooseDesignerEntity implements Parcelable {

    /**
     * newArray returns an array of nulls of the given size, and createFromParcel reads one
     * instance with the protected constructor.
     */
    public static final Creator<ChooseDesignerEntity> CREATOR = new Creator<ChooseDesignerEntity>() {
        @Override
        public ChooseDesignerEntity createFromParcel(Parcel in) {
            return new ChooseDesignerEntity(in);
        }

        @Override
        public ChooseDesignerEntity[] newArray(int size) {
            return new ChooseDesignerEntity[size];
        }
    };

    public int total;//个数
    public int is_over;
    /**
     * Starts as an empty list, but the Parcel constructor replaces it with whatever
     * createTypedArrayList returns, which is null if a null list was written.
     */
    public List<ContentInfo> designer_list = new ArrayList<>();//[] 附近设计师列表
    public List<ContentInfo> recommend_designer_list =new ArrayList<>();//[] 推荐设计师列表
    /**
     * No initializer, so this stays null until assigned; writeTypedList writes a null marker for
     * it and reading gives back null.
     */
    public List<ItemBannerInfo> recommend_card;//卡片
    public ItemBannerInfo recommend_banner;//推荐banner
    public String prompt_txt;//	提示语
    public String prev_search;//关联搜索
    public DesignerSearchCity city_list;
    public ArrayList<ItemBannerInfo> banner_list;
    public int is_more = 0;
    public ArrayList<DesignerSelectList> right;
    public  DesignerSelectList left;
    public ArrayList<ContentInfo> list = new ArrayList<>();
    //搜索引用
    public String time_seed;
    public ArrayList<DesignerSelectList> filter = new ArrayList<>();
    public ArrayList<DesignerSelectList> filter_more = new ArrayList<>();
    public DesignerSelectList sort;

    /**
     * Empties both filter lists in place and sets sort to a new default instance.
     */
    public void clear() {
        filter.clear();
        filter_more.clear();
        sort = new DesignerSelectList();
    }


    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // To add a field, write it here and read it in the constructor at the same position; a
        // mismatch shifts every later read.
        dest.writeInt(this.total);
        dest.writeInt(this.is_over);
        dest.writeTypedList(this.designer_list);
        dest.writeTypedList(this.recommend_designer_list);
        dest.writeTypedList(this.recommend_card);
        // writeParcelable also records the object's class, so the read side must pass a class
        // loader that can load it.
        dest.writeParcelable(this.recommend_banner, flags);
        dest.writeString(this.prompt_txt);
        dest.writeString(this.prev_search);
        dest.writeParcelable(this.city_list, flags);
        dest.writeTypedList(this.banner_list);
        dest.writeInt(this.is_more);
        dest.writeTypedList(this.right);
        dest.writeParcelable(this.left, flags);
        dest.writeTypedList(this.list);
        dest.writeString(this.time_seed);
        dest.writeTypedList(this.filter);
        dest.writeTypedList(this.filter_more);
        dest.writeParcelable(this.sort, flags);
    }

    public ChooseDesignerEntity() {
    }

    /**
     * Reads follow the same sequence as writeToParcel, with typed lists rebuilt from each element
     * type's CREATOR.
     */
    protected ChooseDesignerEntity(Parcel in) {
        this.total = in.readInt();
        this.is_over = in.readInt();
        this.designer_list = in.createTypedArrayList(ContentInfo.CREATOR);
        this.recommend_designer_list = in.createTypedArrayList(ContentInfo.CREATOR);
        this.recommend_card = in.createTypedArrayList(ItemBannerInfo.CREATOR);
        this.recommend_banner = in.readParcelable(ItemBannerInfo.class.getClassLoader());
        this.prompt_txt = in.readString();
        this.prev_search = in.readString();
        this.city_list = in.readParcelable(DesignerSearchCity.class.getClassLoader());
        this.banner_list = in.createTypedArrayList(ItemBannerInfo.CREATOR);
        this.is_more = in.readInt();
        this.right = in.createTypedArrayList(DesignerSelectList.CREATOR);
        this.left = in.readParcelable(DesignerSelectList.class.getClassLoader());
        this.list = in.createTypedArrayList(ContentInfo.CREATOR);
        this.time_seed = in.readString();
        this.filter = in.createTypedArrayList(DesignerSelectList.CREATOR);
        this.filter_more = in.createTypedArrayList(DesignerSelectList.CREATOR);
        this.sort = in.readParcelable(DesignerSelectList.class.getClassLoader());
    }

}
