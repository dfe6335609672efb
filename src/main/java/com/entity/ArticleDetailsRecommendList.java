/*
 * Recommendation data shown with an article: a list of recommendation blocks and a list of related
 * items. Only the nested RelativeItem is Parcelable; the outer holder is not.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailsRecommendList {

    public List<ArticleDetailsRecommendItemInfo> recommend_block_list = new ArrayList<>();
    public List<RelativeItem> relative_sitem_list = new ArrayList<>();

    /**
     * Related item made of a type, an id and a picture URL, parceled as three strings.
     */
    public static class RelativeItem implements Parcelable {
        public String type;
        public String sitem_id;
        public String pic_url;

        public RelativeItem() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.type);
            dest.writeString(this.sitem_id);
            dest.writeString(this.pic_url);
        }

        /**
         * Reads type, sitem_id and pic_url in the order writeToParcel wrote them. A changed order
         * would swap values without any error.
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

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
