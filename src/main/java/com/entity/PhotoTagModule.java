/*
 * Describes one module: a type, index, name and stat strings, a link, a list of PhotoTag entries
 * and a list of ChannelBean entries. It moves through a Parcel with tags as a typed list and
 * channels as a generic list, and PhotoTagIndex nests a list of these modules.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PhotoTagModule implements Parcelable {
    public static final Parcelable.Creator<PhotoTagModule> CREATOR = new Parcelable.Creator<PhotoTagModule>() {
        @Override
        public PhotoTagModule createFromParcel(Parcel source) {
            return new PhotoTagModule(source);
        }

        @Override
        public PhotoTagModule[] newArray(int size) {
            return new PhotoTagModule[size];
        }
    };
    public List<ChannelBean> channelBeans;
    public String link;
    public int module_type;
    public String module_index;
    public String module_name;
    public String module_stat;
    public List<PhotoTag> tag_list;

    /**
     * Includes tag_list and channelBeans, so the output embeds each element's own toString;
     * module_index is not shown.
     */
    @Override
    public String toString() {
        return "PhotoTagModule{module_type=" + this.module_type + ", module_name='" + this.module_name + "', module_stat='" + this.module_stat + "', tag_list=" + this.tag_list + ", channelBeans=" + this.channelBeans + ", link='" + this.link + "'}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.module_type);
        dest.writeString(this.module_name);
        dest.writeString(this.module_stat);
        dest.writeTypedList(this.tag_list);
        dest.writeList(this.channelBeans);
        dest.writeString(this.link);
        dest.writeString(this.module_index);
    }

    public PhotoTagModule() {
    }

    protected PhotoTagModule(Parcel in) {
        this.module_type = in.readInt();
        this.module_name = in.readString();
        this.module_stat = in.readString();
        this.tag_list = in.createTypedArrayList(PhotoTag.CREATOR);
        // Created before readList, so channelBeans is an ArrayList after unparceling even when it
        // was null on write.
        this.channelBeans = new ArrayList();
        in.readList(this.channelBeans, ChannelBean.class.getClassLoader());
        this.link = in.readString();
        this.module_index = in.readString();
    }
}
