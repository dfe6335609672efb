/*
 * Carries a header's keyword, colour, opt_type, a list of HotWords entries, a search tag, mid and
 * share info, and makes it Parcelable. Both this class and HotWords write their fields in a fixed
 * order that their Parcel constructors read back the same way.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DecorateHeadEntity implements Parcelable {
    public String keyword;
    public String colour;
    public int opt_type; //0表示不显示，1表示干货笔记，2表示百科
    /**
     * LAYOUT_ALL, 3, adds a value beyond the three listed in the opt_type comment.
     */
    public static final int LAYOUT_NONE = 0;
    public static final int LAYOUT_NOTE = 1;
    public static final int LAYOUT_WIKI = 2;
    public static final int LAYOUT_ALL = 3;

    public String search_tag;

    public String mid;


    /**
     * One hot word. Its parcel order is keyword, link, id, statSign, is_pointed, which differs
     * from the field declaration order. The Parcel constructor follows the parcel order, and that
     * is the order to keep in sync.
     */
    public static class HotWords implements Parcelable {
        public String keyword;
        public String link;
        public boolean is_pointed;
        public String statSign;
        public String id;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.keyword);
            dest.writeString(this.link);
            dest.writeString(this.id);
            dest.writeString(this.statSign);
            // is_pointed goes as byte 1 or 0; the reader maps any nonzero byte to true.
            dest.writeByte(this.is_pointed ? (byte) 1 : (byte) 0);
        }

        public HotWords() {
        }

        protected HotWords(Parcel in) {
            this.keyword = in.readString();
            this.link = in.readString();
            this.id = in.readString();
            this.statSign = in.readString();
            this.is_pointed = in.readByte() != 0;
        }

        public static final Parcelable.Creator<HotWords> CREATOR = new Parcelable.Creator<HotWords>() {
            @Override
            public HotWords createFromParcel(Parcel source) {
                return new HotWords(source);
            }

            @Override
            public HotWords[] newArray(int size) {
                return new HotWords[size];
            }
        };
    }

    /**
     * Starts empty. writeTypedList and createTypedArrayList carry it, so an empty list comes back
     * empty and a null list comes back null.
     */
    public List<HotWords> hot_words = new ArrayList<HotWords>();
    public ApiShareInfo share_info;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is keyword, colour, opt_type, hot_words, search_tag, mid, share_info; the Parcel
     * constructor must read in this exact order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.keyword);
        dest.writeString(this.colour);
        dest.writeInt(this.opt_type);
        dest.writeTypedList(hot_words);
        dest.writeString(this.search_tag);
        dest.writeString(this.mid);
        dest.writeParcelable(this.share_info, flags);
    }

    public DecorateHeadEntity() {
    }

    protected DecorateHeadEntity(Parcel in) {
        this.keyword = in.readString();
        this.colour = in.readString();
        this.opt_type = in.readInt();
        this.hot_words = in.createTypedArrayList(HotWords.CREATOR);
        this.search_tag = in.readString();
        this.mid = in.readString();
        this.share_info = in.readParcelable(ApiShareInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<DecorateHeadEntity> CREATOR = new Parcelable.Creator<DecorateHeadEntity>() {
        @Override
        public DecorateHeadEntity createFromParcel(Parcel source) {
            return new DecorateHeadEntity(source);
        }

        @Override
        public DecorateHeadEntity[] newArray(int size) {
            return new DecorateHeadEntity[size];
        }
    };
}
