/*
 * Result of an article search or filter request: article lists, search prompt text, a city list
 * and three groups of filter options. It can travel through a Parcel, where writeToParcel and the
 * Parcel constructor handle the ten fields in one shared order. clear() resets only the option
 * groups and leaves the article lists and strings as they are.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ArticleChooseEntity implements Parcelable {

    public int is_over;
    public List<ContentInfo> list = new ArrayList<>();
    public List<ContentInfo> recommend_article_list = new ArrayList<>();
    public String prompt_text; //头部的搜索关键词提示
    public String prev_search; //上次搜索词
    public String request_id; // 请求id
    public DesignerSearchCity city_list;
    public ArrayList<ArticleSelectList> filter = new ArrayList<>();
    public ArrayList<ArticleSelectList> filter_more = new ArrayList<>();
    public ArrayList<ArticleSelectList> sort = new ArrayList<>();

    /**
     * Empties filter, filter_more and sort in place, so any other holder of these same list
     * objects sees them empty too. is_over, both article lists, the strings and city_list keep
     * their values.
     */
    public void clear() {
        this.filter.clear();
        this.filter_more.clear();
        this.sort.clear();
    }

    public ArticleChooseEntity() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.is_over);
        dest.writeTypedList(this.list);
        dest.writeTypedList(this.recommend_article_list);
        dest.writeString(this.prompt_text);
        dest.writeString(this.prev_search);
        dest.writeString(this.request_id);
        dest.writeParcelable(this.city_list, flags);
        dest.writeTypedList(this.filter);
        dest.writeTypedList(this.filter_more);
        dest.writeTypedList(this.sort);
    }

    /**
     * A list written as null comes back null, not empty, because createTypedArrayList's result
     * replaces the field's initial ArrayList.
     */
    protected ArticleChooseEntity(Parcel in) {
        this.is_over = in.readInt();
        this.list = in.createTypedArrayList(ContentInfo.CREATOR);
        this.recommend_article_list = in.createTypedArrayList(ContentInfo.CREATOR);
        this.prompt_text = in.readString();
        this.prev_search = in.readString();
        this.request_id = in.readString();
        this.city_list = in.readParcelable(DesignerSearchCity.class.getClassLoader());
        this.filter = in.createTypedArrayList(ArticleSelectList.CREATOR);
        this.filter_more = in.createTypedArrayList(ArticleSelectList.CREATOR);
        this.sort = in.createTypedArrayList(ArticleSelectList.CREATOR);
    }

    public static final Creator<ArticleChooseEntity> CREATOR = new Creator<ArticleChooseEntity>() {
        @Override
        public ArticleChooseEntity createFromParcel(Parcel source) {
            return new ArticleChooseEntity(source);
        }

        @Override
        public ArticleChooseEntity[] newArray(int size) {
            return new ArticleChooseEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


}
