/*
 * Holds a search-type response and carries it through Android parcels: a banner, a show_tab int, a
 * list of Notable entries, a link, a request id and a brand banner. The writer and the Parcel
 * constructor follow one order, but the brand banner is never written. A null placeholder holds
 * its slot, so a rebuilt instance always has brand_banner null.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SearchTypeInfo implements Parcelable {
    public ItemBannerInfo banner_info;
    public int show_tab;
    public List<Notable> rows;
    public String link;
    public String search_request_id;
    public BrandBanner brand_banner;

    public ItemBannerInfo getBanner_info() {
        return banner_info;
    }

    public void setBanner_info(ItemBannerInfo banner_info) {
        this.banner_info = banner_info;
    }

    public int getShow_tab() {
        return show_tab;
    }

    public void setShow_tab(int show_tab) {
        this.show_tab = show_tab;
    }

    public List<Notable> getRows() {
        return rows;
    }

    public void setRows(List<Notable> rows) {
        this.rows = rows;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.banner_info, flags);
        dest.writeInt(this.show_tab);
        // writeList passes each Notable to the parcel's generic value writer. Since Notable is
        // Serializable and not Parcelable, each entry goes out as a serialized object.
        dest.writeList(this.rows);
        dest.writeString(this.link);
        dest.writeString(this.search_request_id);
        // BrandBanner is not Parcelable, so a null entry keeps the layout in step with the reader.
        dest.writeParcelable(null, flags);
    }

    public SearchTypeInfo() {
    }

    protected SearchTypeInfo(Parcel in) {
        this.banner_info = in.readParcelable(ItemBannerInfo.class.getClassLoader());
        this.show_tab = in.readInt();
        // A fresh list is created before readList because readList appends into the list it is
        // given. A list written as null comes back as an empty list.
        this.rows = new ArrayList<Notable>();
        in.readList(this.rows, Notable.class.getClassLoader());
        this.link = in.readString();
        this.search_request_id = in.readString();
        // This slot holds the null written by writeToParcel, so readParcelable returns null and
        // the cast succeeds.
        this.brand_banner = (BrandBanner) in.readParcelable(BrandBanner.class.getClassLoader());
    }

    public static final Creator<SearchTypeInfo> CREATOR = new Creator<SearchTypeInfo>() {
        @Override public SearchTypeInfo createFromParcel(Parcel source) {
            return new SearchTypeInfo(source);
        }

        @Override public SearchTypeInfo[] newArray(int size) {
            return new SearchTypeInfo[size];
        }
    };

    /**
     * Serializable holder for a link, title and statSign, which lets each entry travel inside the
     * parcel list.
     */
    public static class Notable implements java.io.Serializable {
        private String link;
        private String title;
        private String statSign;

        public String getStatSign() {
            return statSign;
        }

        public void setStatSign(String statSign) {
            this.statSign = statSign;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }

    /**
     * Inner, non-static class, so each instance is tied to an enclosing SearchTypeInfo. It is not
     * Parcelable, which is why its slot is written as null.
     */
    public class BrandBanner {
        public String link;
        public String pic_url;
        public String id;
        public BrandInfo brand_info;
    }

    /**
     * Inner, non-static brand holder with an int follow flag, a link and a statSign.
     */
    public class BrandInfo {
        public String uid;
        public String brand_name;
        public String brand_avater;
        public int is_follow;
        public String link;
        public String statSign;
    }
}
