/*
 * Holds two recommendation lists, one of ArticleDetailsRecommendItemInfo blocks and one of
 * RelativeItem entries, and each list starts empty. Only the nested RelativeItem is Parcelable: it
 * flattens its three strings in field order and rebuilds them in that order through its CREATOR.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailsRecommendList {


    public List<ArticleDetailsRecommendItemInfo> recommend_block_list = new ArrayList<>();//样板文章推荐
    public List<RelativeItem> relative_sitem_list = new ArrayList<>();//样板房推荐
    public static class RelativeItem implements Parcelable{
        public String type;
        public String sitem_id;
        public String pic_url;


        public RelativeItem() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.type);
            dest.writeString(this.sitem_id);
            dest.writeString(this.pic_url);
        }

        /**
         * Reads type, sitem_id and pic_url in the order writeToParcel wrote them. A string written
         * as null comes back null.
         */
        protected RelativeItem(Parcel in) {
            this.type = in.readString();
            this.sitem_id = in.readString();
            this.pic_url = in.readString();
        }

        public static final Creator<RelativeItem> CREATOR = new Creator<RelativeItem>() {
            @Override
            public RelativeItem createFromParcel(Parcel source) {
                return new RelativeItem(source);
            }

            @Override
            public RelativeItem[] newArray(int size) {
                return new RelativeItem[size];
            }
        };
    }



}
