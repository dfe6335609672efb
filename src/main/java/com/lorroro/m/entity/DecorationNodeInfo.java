/*
 * Wraps a whole decoration node page, parcelable so it can be passed between Android components.
 * It holds a Basic header, the ordered list of DecorationNodeContent sections, and share data.
 * writeToParcel writes the header, the list and the share info in that order, and the Parcel
 * constructor reads them back the same way. The nested Basic follows the same pattern for its four
 * strings and its DecorationNodeMore.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DecorationNodeInfo implements Parcelable {

    public Basic basic_data;
    public List<DecorationNodeContent> node_list;
    public ApiShareInfo share_info;

    public DecorationNodeInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.basic_data, flags);
        // Each section is written without its class name, which is why the reader passes
        // DecorationNodeContent.CREATOR to rebuild them.
        dest.writeTypedList(this.node_list);
        dest.writeParcelable(this.share_info, flags);
    }

    protected DecorationNodeInfo(Parcel in) {
        // readParcelable needs a loader that can find the class named in the parcel, so the loader
        // of Basic's own class is used for the nested type.
        this.basic_data = in.readParcelable(Basic.class.getClassLoader());
        this.node_list = in.createTypedArrayList(DecorationNodeContent.CREATOR);
        this.share_info = in.readParcelable(ApiShareInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<DecorationNodeInfo> CREATOR = new Parcelable.Creator<DecorationNodeInfo>() {
        @Override
        public DecorationNodeInfo createFromParcel(Parcel source) {
            return new DecorationNodeInfo(source);
        }

        @Override
        public DecorationNodeInfo[] newArray(int size) {
            return new DecorationNodeInfo[size];
        }
    };

    /**
     * Basic declares only the protected Parcel constructor. It therefore has no no-arg
     * constructor, and code outside its package or subclasses gets instances through CREATOR.
     */
    public static class Basic implements Parcelable {
        public String title;
        public String description;
        public String cover_pic_url;
        public String contribute_user_link;
        public DecorationNodeMore more;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.description);
            dest.writeString(this.cover_pic_url);
            dest.writeString(this.contribute_user_link);
            // more is last in both writer and reader. A null value is written as a null marker and
            // read back as null.
            dest.writeParcelable(this.more, flags);
        }

        protected Basic(Parcel in) {
            this.title = in.readString();
            this.description = in.readString();
            this.cover_pic_url = in.readString();
            this.contribute_user_link = in.readString();
            this.more = in.readParcelable(DecorationNodeMore.class.getClassLoader());
        }

        public static final Parcelable.Creator<Basic> CREATOR = new Parcelable.Creator<Basic>() {
            @Override
            public Basic createFromParcel(Parcel source) {
                return new Basic(source);
            }

            @Override
            public Basic[] newArray(int size) {
                return new Basic[size];
            }
        };
    }
}
