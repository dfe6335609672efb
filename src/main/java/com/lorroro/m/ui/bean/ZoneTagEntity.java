/*
 * Carries a picture's tags across Intents as a Parcelable. The outer object writes the tag list
 * and then tagText, and reads them back in that same order. Each TagsBean writes its text and then
 * its check flag as one byte.
 */
package com.lorroro.m.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The tags of a picture passed between the tag screens and the release editor: the tag list, and
 * tagText, the text that the editor holds them in ("#tag " each).
 */
public class ZoneTagEntity implements Parcelable {
    private List<TagsBean> tags;
    private String tagText;

    public ZoneTagEntity() {
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    public String getTagText() {
        return tagText;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }

    public static class TagsBean implements Parcelable {
        private String tag;
        /**
         * Public and carried through parcelling, so a tag's checked state survives the trip
         * between screens.
         */
        public boolean check;

        public String getTag() {
            return tag;
        }

        public TagsBean() {
        }

        protected TagsBean(Parcel in) {
            tag = in.readString();
            // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
            check = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(tag);
            dest.writeByte((byte) (check ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TagsBean> CREATOR = new Creator<TagsBean>() {
            @Override
            public TagsBean createFromParcel(Parcel in) {
                return new TagsBean(in);
            }

            @Override
            public TagsBean[] newArray(int size) {
                return new TagsBean[size];
            }
        };
    }

    protected ZoneTagEntity(Parcel in) {
        // A list written as null comes back as null, and an empty list comes back empty.
        tags = in.createTypedArrayList(TagsBean.CREATOR);
        tagText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the parcel constructor, or the string would be read where the list
        // was written.
        dest.writeTypedList(tags);
        dest.writeString(tagText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android to rebuild the entity from a Parcel, such as an Intent extra, and to make
     * typed arrays of it.
     */
    public static final Creator<ZoneTagEntity> CREATOR = new Creator<ZoneTagEntity>() {
        @Override
        public ZoneTagEntity createFromParcel(Parcel in) {
            return new ZoneTagEntity(in);
        }

        @Override
        public ZoneTagEntity[] newArray(int size) {
            return new ZoneTagEntity[size];
        }
    };
}
