/*
 * Holds one list item, which may be a post, a banner or a guide as told by type, with its article,
 * author, counters, awards, share info, banners and list-state flags, and makes it parcelable.
 * writeToParcel and the Parcel constructor handle all twenty-four instance fields in one shared
 * sequence. That sequence is not the declaration order; for example, highlight_tag and
 * highlight_tag_icon come after is_show_favortite_nums. Any new field must therefore be added at
 * the same position on both sides.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 点睛里单独帖子实体类（item条目）
 */
public class BannerArticle implements Parcelable {

    /**
     * Banner精选 首页选项
     */
    public static final int TYPE_ARTICLE = 0;
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_GUIDE = 2;

    public BannerArticleInfo article_info;
    public HZUserInfo user_info;
    public PhotoDeedInfo counter;
    public String current_obj_id;
    public String current_obj_type;
    public String recommend_type;
    public String author_uid;
    public String author_type;
    public String article_id;
    public String highlight_tag;
    public String highlight_tag_icon;
    public ArticleLivingAwards nice_living_awards;
    public ApiShareInfo share_info;
    public List<ItemBannerInfo> banners = new ArrayList<>();
    public int is_show_favortite_nums;
    /**
     * Starts at TYPE_ARTICLE; besides the 0 and 1 noted here, TYPE_GUIDE gives a third value, 2.
     */
    public int type = TYPE_ARTICLE;//是否为Banner，0---帖子  1---banner
    public boolean isSelected;
    public boolean editMode;
    /**
     * showCollect starts true and the two flags above start false; all three are parceled, so they
     * keep their values across a Parcel.
     */
    public boolean showCollect = true;

    public WikiList wiki_info;
    // 1 正常 2 不可见
    public int is_show;
    // 0 非置顶 1 置顶
    public int is_top;
    public String statSign;
    /**
     * article and article_info share the type BannerArticleInfo and are parceled as two separate
     * values, first and last in the sequence.
     */
    public BannerArticleInfo article;

    public BannerArticle() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.article_info, flags);
        dest.writeParcelable(this.user_info, flags);
        dest.writeParcelable(this.counter, flags);
        dest.writeString(this.current_obj_id);
        dest.writeString(this.current_obj_type);
        dest.writeString(this.recommend_type);
        dest.writeString(this.author_uid);
        dest.writeString(this.author_type);
        dest.writeString(this.article_id);
        dest.writeParcelable(this.nice_living_awards, flags);
        dest.writeParcelable(this.share_info, flags);
        dest.writeTypedList(this.banners);
        dest.writeInt(this.is_show_favortite_nums);
        dest.writeString(this.highlight_tag);
        dest.writeString(this.highlight_tag_icon);
        dest.writeInt(this.type);
        // Booleans go as single bytes, 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.editMode ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showCollect ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.wiki_info, flags);
        dest.writeInt(this.is_show);
        dest.writeInt(this.is_top);
        dest.writeString(this.statSign);
        dest.writeParcelable(this.article, flags);
    }

    protected BannerArticle(Parcel in) {
        // Each nested object is read with its own class's loader so the Parcel can resolve the
        // class named in the stream; a null written with writeParcelable reads back as null.
        this.article_info = in.readParcelable(BannerArticleInfo.class.getClassLoader());
        this.user_info = in.readParcelable(HZUserInfo.class.getClassLoader());
        this.counter = in.readParcelable(PhotoDeedInfo.class.getClassLoader());
        this.current_obj_id = in.readString();
        this.current_obj_type = in.readString();
        this.recommend_type = in.readString();
        this.author_uid = in.readString();
        this.author_type = in.readString();
        this.article_id = in.readString();
        this.nice_living_awards = in.readParcelable(ArticleLivingAwards.class.getClassLoader());
        this.share_info = in.readParcelable(ApiShareInfo.class.getClassLoader());
        // banners is rebuilt with ItemBannerInfo.CREATOR; if it was written as null it comes back
        // null rather than as the empty default list.
        this.banners = in.createTypedArrayList(ItemBannerInfo.CREATOR);
        this.is_show_favortite_nums = in.readInt();
        this.highlight_tag = in.readString();
        this.highlight_tag_icon = in.readString();
        this.type = in.readInt();
        this.isSelected = in.readByte() != 0;
        this.editMode = in.readByte() != 0;
        this.showCollect = in.readByte() != 0;
        this.wiki_info = in.readParcelable(WikiList.class.getClassLoader());
        this.is_show = in.readInt();
        this.is_top = in.readInt();
        this.statSign = in.readString();
        this.article = in.readParcelable(BannerArticleInfo.class.getClassLoader());
    }

    public static final Creator<BannerArticle> CREATOR = new Creator<BannerArticle>() {
        @Override
        public BannerArticle createFromParcel(Parcel source) {
            return new BannerArticle(source);
        }

        @Override
        public BannerArticle[] newArray(int size) {
            return new BannerArticle[size];
        }
    };
}
