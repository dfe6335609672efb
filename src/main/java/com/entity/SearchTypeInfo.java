/*
 * Search page header data: a banner, a tab switch, a list of notable entries with links, a request
 * id and a brand banner, parcelled for passing between screens. Parcel order is banner_info,
 * show_tab, rows, link, search_request_id, then a brand banner slot; search_feedback is not
 * written, so it is null after unparcelling.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SearchTypeInfo implements Parcelable {
    public  static  final Creator<SearchTypeInfo> CREATOR = new Creator<SearchTypeInfo>() {
        @Override
        public SearchTypeInfo createFromParcel(Parcel source) {
            return new SearchTypeInfo(source);
        }

        @Override
        public SearchTypeInfo[] newArray(int size) {
            return new SearchTypeInfo[size];
        }
    };
    public ItemBannerInfo banner_info;
    public int show_tab;
    public List<Notable> rows;
    public String link;
    public String search_request_id;
    public BrandBanner brand_banner;

    public ItemBannerInfo getBanner_info() {
        return banner_info;
    }
    public List<Notable> getRows() {
        return rows;
    }
    public int getShow_tab() {
        return show_tab;
    }
    public void setBanner_info(ItemBannerInfo banner_info) {
        this.banner_info = banner_info;
    }
    public void setRows(List<Notable> rows) {
        this.rows = rows;
    }
    public void setShow_tab(int show_tab) {
        this.show_tab = show_tab;
    }
    public String search_feedback;

    public SearchTypeInfo() {
    }

    /**
     * Notable is Serializable, so writeList stores each entry through Java serialization, and the
     * reader rebuilds it with Notable's class loader.
     */
    public static class Notable implements java.io.Serializable {
        private String statSign;
        private String title;
        private String link;

        public String getLink() {
            return link;
        }

        public String getStatSign() {
            return statSign;
        }

        public String getTitle() {
            return title;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setStatSign(String statSign) {
            this.statSign = statSign;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.banner_info, flags);
        dest.writeInt(this.show_tab);
        dest.writeList(this.rows);
        dest.writeString(this.link);
        dest.writeString(this.search_request_id);
        // BrandBanner is not Parcelable, so a null entry keeps the layout in step with the reader.
        dest.writeParcelable(null, flags);
    }

    protected SearchTypeInfo(Parcel in) {
        this.banner_info = in.readParcelable(ItemBannerInfo.class.getClassLoader());
        this.show_tab = in.readInt();
        // A fresh list is created before readList fills it, so rows is a non-null list on any
        // instance rebuilt from a Parcel.
        this.rows = new ArrayList<Notable>();
        in.readList(this.rows, Notable.class.getClassLoader());
        this.link = in.readString();
        this.search_request_id = in.readString();
        // Reads back the null written for the brand banner slot, so brand_banner is always null on
        // an instance rebuilt from a Parcel.
        this.brand_banner = in.readParcelable(BrandBanner.class.getClassLoader());
    }

    /**
     * BrandBanner and BrandInfo are non-static inner classes, so creating one directly needs an
     * enclosing SearchTypeInfo instance.
     */
    public class BrandBanner {

        public String id;
        public String link;
        public String pic_url;
        public com.entity.SearchTypeInfo.BrandInfo brand_info;

    }

    public class BrandInfo {

        public String brand_avater;
        public String brand_name;
        public int is_follow;
        public String statSign;
        public String link;
        public String uid;
    }
}
