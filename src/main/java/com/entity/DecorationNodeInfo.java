/*
 * Models a decoration node activity page. basic_data holds the header (title, description, cover
 * image, contributor link and a more entry), node_list holds the content sections, and share_info
 * holds sharing data. The object and its Basic header are parcelled in declaration order, with the
 * sections written as a typed list through DecorationNodeContent.CREATOR.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 装修节点活动
 */

public class DecorationNodeInfo implements Parcelable {
    public Basic basic_data;
    public List<DecorationNodeContent> node_list;
    public ApiShareInfo share_info;

    public DecorationNodeInfo() {
    }

    /**
     * Reads basic_data, node_list and share_info in the same order writeToParcel writes them. Each
     * nested Parcelable is rebuilt with its own class loader and comes back null if it was null
     * when written.
     */
    protected DecorationNodeInfo(Parcel in) {
        basic_data = in.readParcelable(Basic.class.getClassLoader());
        node_list = in.createTypedArrayList(DecorationNodeContent.CREATOR);
        share_info = in.readParcelable(ApiShareInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(basic_data, flags);
        dest.writeTypedList(node_list);
        dest.writeParcelable(share_info, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DecorationNodeInfo> CREATOR = new Creator<DecorationNodeInfo>() {
        @Override
        public DecorationNodeInfo createFromParcel(Parcel in) {
            return new DecorationNodeInfo(in);
        }

        @Override
        public DecorationNodeInfo[] newArray(int size) {
            return new DecorationNodeInfo[size];
        }
    };

    /**
     * Header data for the page. Its only constructor is the protected Parcel one, and it reads and
     * writes its four strings before the more entry.
     */
    public static class Basic implements Parcelable {
        public String title;
        public String description;
        public String cover_pic_url;
        public String contribute_user_link;
        public DecorationNodeMore more;

        protected Basic(Parcel in) {
            title = in.readString();
            description = in.readString();
            cover_pic_url = in.readString();
            contribute_user_link = in.readString();
            more = in.readParcelable(DecorationNodeMore.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(description);
            dest.writeString(cover_pic_url);
            dest.writeString(contribute_user_link);
            dest.writeParcelable(more, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Basic> CREATOR = new Creator<Basic>() {
            @Override
            public Basic createFromParcel(Parcel in) {
                return new Basic(in);
            }

            @Override
            public Basic[] newArray(int size) {
                return new Basic[size];
            }
        };
    }



}
