/*
 * Parcelable record that is either an article or a banner, chosen by type, carrying nested
 * article, user, counter, award and share data plus a list of banners. It also holds display state
 * for selection, edit mode and collect visibility, and the parcel does not carry that state.
 * writeToParcel and the Parcel constructor walk the same sequence: three nested values, six
 * strings, two nested values, the banner list, then two ints.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BannerArticle implements Parcelable {
    public BannerArticleInfo article_info;//文章信息
    public HZUserInfo user_info;//用户信息
    public PhotoDeedInfo counter;

    public List<ItemBannerInfo> banners = new ArrayList<>();//banner 列表

    public String current_obj_id;//辅助当前及对象id
    public String current_obj_type;//辅助当前及对象类型

    public String recommend_type;//推荐类型
    public String author_uid;
    public String author_type;

    public boolean isSelected;//是否选中（状态）
    public boolean editMode;//编辑模式
    public boolean showCollect = true;//是否显示收藏

    /**
     * A new instance counts as an article (0) until type is set to TYPE_BANNER (1). The value
     * survives parcelling because it is written and read last.
     */
    public int type = TYPE_ARTICLE;
    public static final int TYPE_ARTICLE = 0;
    public static final int TYPE_BANNER = 1;
    public String article_id;
    public ArticleLivingAwards nice_living_awards;
    public ApiShareInfo share_info;
    public int is_show_favortite_nums;
    public BannerArticle() {
    }

    /**
     * Field initializers run before this body, so a rebuilt copy starts with isSelected and
     * editMode false and showCollect true. banners is then replaced by the list read back, which
     * is null if null was written.
     */
    protected BannerArticle(Parcel in) {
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
        this.banners = in.createTypedArrayList(ItemBannerInfo.CREATOR);
        this.is_show_favortite_nums = in.readInt();
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<BannerArticle> CREATOR = new Parcelable.Creator<BannerArticle>() {
        @Override
        public BannerArticle createFromParcel(Parcel source) {
            return new BannerArticle(source);
        }

        @Override
        public BannerArticle[] newArray(int size) {
            return new BannerArticle[size];
        }
    };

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
        dest.writeInt(this.type);
    }

}
