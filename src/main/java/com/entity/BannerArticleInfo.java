/*
 * Holds one article record as the server sends it, mostly flat strings, ints and longs, plus a
 * nested build award entity and a list of side images. The class implements Parcelable so a record
 * can pass between Android components. writeToParcel emits the fields in one fixed sequence, and
 * the protected Parcel constructor reads them back in exactly that sequence. CREATOR links that
 * constructor to the framework, and getWaterFullUrl chooses which cover image the inspiration feed
 * shows.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 记录文章实体
 */

public class BannerArticleInfo implements Parcelable {
    public String        area;
    public String        area_code;
    public String        article_id;
    public String        aid;
    public String        title;
    public String        highlight;
    public String        operation_title;
    public String        house_construction;
    public String        house_size;
    public String        house_type;
    public String        house_stuff;
    public String        cover_pic_url;
    public String        cover_pic_color;
    public String        cover_pic_2_0_url;
    public int           photo_count;
    public int           status;
    public int           is_example; //是否示例文章：10是 20否

    /**
     * Gson maps the JSON key build_award_info onto this field, so the Java name and the wire name
     * differ here, unlike the unannotated fields.
     */
    @SerializedName("build_award_info")
    public BuildAwardInfoEntity buildAwardInfoEntity; //楼盘信息
    public int           is_liked;
    public int           is_favorited;
    public long          addtime;
    public long          edittime;
    public long          user_update_time;
    public String        thumb_pic_url;
    public String        text;
    public String        remark;
    public String        card_text;
    public String        left_top;//左上角角标
    public int           is_bind_designer;//是否绑定装修管家，1是，2否
    public int           rela_live_status = 0;// 0 未关联, 1关联
    public String        sq_thumb;//方形缩略图
    public String        list_cover_img;//列表页封面图
    public String        same_city_text;//同城文案 主要用于状态
    public String        pic_url;//热点封面
    public String        pic_url2;//后期热点封面
    public String        desc;//热点描述
    public String        first_pic_url; //改版首页新角标
    /**
     * Goes through the parcel as a string list. After unparceling it arrives as a new ArrayList,
     * or as null if null was written.
     */
    public List<String> image_beside;
    public String        second_pic_url;
    public String        simple_desc; //找灵感模板问答标题

    public String house_area;//平米数
    public String area_name; //家区域英文
    public String area_ch;   //家区域中文域名

    // 找灵感获取封面图
    public String getWaterFullUrl() {
        // TextUtils.isEmpty treats null and "" the same, so either one falls through to
        // cover_pic_url. Example: list_cover_img "" and cover_pic_url "a.jpg" returns "a.jpg". The
        // fallback is returned as is and may itself be null.
        if (!TextUtils.isEmpty(list_cover_img)) {
            return list_cover_img;
        }
        return cover_pic_url;
    }

    /**
     * No-argument constructor for building an empty record and then filling its public fields.
     */
    public BannerArticleInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order below is a contract with the Parcel constructor. Adding, removing or
     * reordering one write without the matching read shifts every later value, so an int slot
     * could end up being read as a string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.area);
        dest.writeString(this.area_code);
        dest.writeString(this.article_id);
        dest.writeString(this.aid);
        dest.writeString(this.title);
        dest.writeString(this.highlight);
        dest.writeString(this.operation_title);
        dest.writeString(this.house_construction);
        dest.writeString(this.house_size);
        dest.writeString(this.house_type);
        dest.writeString(this.house_stuff);
        dest.writeString(this.cover_pic_url);
        dest.writeString(this.cover_pic_color);
        dest.writeString(this.cover_pic_2_0_url);
        dest.writeInt(this.photo_count);
        dest.writeInt(this.status);
        dest.writeInt(this.is_example);
        // The nested entity is written together with its class name so readParcelable can find its
        // CREATOR. A null entity round-trips as null.
        dest.writeParcelable(this.buildAwardInfoEntity, flags);
        dest.writeInt(this.is_liked);
        dest.writeInt(this.is_favorited);
        dest.writeLong(this.addtime);
        dest.writeLong(this.edittime);
        dest.writeLong(this.user_update_time);
        dest.writeString(this.thumb_pic_url);
        dest.writeString(this.text);
        dest.writeString(this.remark);
        dest.writeString(this.card_text);
        dest.writeString(this.left_top);
        dest.writeInt(this.is_bind_designer);
        dest.writeInt(this.rela_live_status);
        dest.writeString(this.sq_thumb);
        dest.writeString(this.list_cover_img);
        dest.writeString(this.same_city_text);
        dest.writeString(this.pic_url);
        dest.writeString(this.pic_url2);
        dest.writeString(this.desc);
        dest.writeString(this.first_pic_url);
        dest.writeStringList(this.image_beside);
        dest.writeString(this.second_pic_url);
        dest.writeString(this.simple_desc);

        dest.writeString(this.house_area);
        dest.writeString(this.area_name);
        dest.writeString(this.area_ch);
    }

    /**
     * Reads in the same order writeToParcel wrote. The nested entity is read with its own class's
     * loader so the framework can resolve its CREATOR.
     */
    protected BannerArticleInfo(Parcel in) {
        this.area = in.readString();
        this.area_code = in.readString();
        this.article_id = in.readString();
        this.aid = in.readString();
        this.title = in.readString();
        this.highlight = in.readString();
        this.operation_title = in.readString();
        this.house_construction = in.readString();
        this.house_size = in.readString();
        this.house_type = in.readString();
        this.house_stuff = in.readString();
        this.cover_pic_url = in.readString();
        this.cover_pic_color = in.readString();
        this.cover_pic_2_0_url = in.readString();
        this.photo_count = in.readInt();
        this.status = in.readInt();
        this.is_example = in.readInt();
        this.buildAwardInfoEntity = in.readParcelable(BuildAwardInfoEntity.class.getClassLoader());
        this.is_liked = in.readInt();
        this.is_favorited = in.readInt();
        this.addtime = in.readLong();
        this.edittime = in.readLong();
        this.user_update_time = in.readLong();
        this.thumb_pic_url = in.readString();
        this.text = in.readString();
        this.remark = in.readString();
        this.card_text = in.readString();
        this.left_top = in.readString();
        this.is_bind_designer = in.readInt();
        this.rela_live_status = in.readInt();
        this.sq_thumb = in.readString();
        this.list_cover_img = in.readString();
        this.same_city_text = in.readString();
        this.pic_url = in.readString();
        this.pic_url2 = in.readString();
        this.desc = in.readString();
        this.first_pic_url = in.readString();
        // Pairs with writeStringList on the write side. A null list written there comes back as
        // null here.
        this.image_beside = in.createStringArrayList();
        this.second_pic_url = in.readString();
        this.simple_desc = in.readString();

        this.house_area = in.readString();
        this.area_name = in.readString();
        this.area_ch = in.readString();
    }

    /**
     * Android looks up this static field by name when it unparcels. newArray lets typed arrays of
     * this class be created during reads.
     */
    public static final Creator<BannerArticleInfo> CREATOR = new Creator<BannerArticleInfo>() {
        @Override
        public BannerArticleInfo createFromParcel(Parcel source) {
            return new BannerArticleInfo(source);
        }

        @Override
        public BannerArticleInfo[] newArray(int size) {
            return new BannerArticleInfo[size];
        }
    };
}
