/*
 * One published content item, such as a photo, text post, video, diary or live stream, chosen by
 * type, with its text, media lists, linked goods and display flags. getTitle and getRemark build
 * display strings from title, remark and the optional diary_info, and fall back to EMPTY_PIC. The
 * whole item travels between components as a Parcel. writeToParcel and the Parcel constructor must
 * list fields in the same order, and nested objects and lists are rebuilt through their own
 * CREATORs or class loaders.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：图片信息
 * <p>
 */
public class PhotoInfo implements Parcelable {
    public static final int SYSTEM_IMG = 2;
    /** 作品类型 */
    public static final int TYPE_PHOTO = 0;
    /**
     * Shares the value 1 with TYPE_MORE and TYPE_ROWS_SINGLE, so a type of 1 also counts as
     * TYPE_MORE in isNoCalculateIntegral.
     */
    public static final int TYPE_TEXT = 1;
    /** 视频 */
    public static final int TYPE_VIDEO = 2;
    /** 日记本 */
    public static final int TYPE_DIARY = 3;
    /** 直播 */
    public static final int TYPE_LIVE = 4;
    /** 图腾 */
    public static final int TYPE_TOTEM = 5;
    /** 圈子 */
    public static final int TYPE_CIRCLE = 6;
    public static final String EMPTY_VIDEO = "";
    /** 优质作品 */
    public static final int IS_BEST_ARTICLE = 1;
    /** 非优质作品 */
    public static final int NOT_BEST_ARTICLE = 0;
    /** 作品描述 */
    public String title = "";
    public String remark = "";
    /** 作品描述里面有标签 */
    public ArrayList<PhotoDescTagInfo> remark_tags = new ArrayList<>();
    /** 日记合集 */
    public DiaryInfo diary_info;
    public InjoyActivity activity;
    public String pic_url;
    public String name;
    /** 发布时间 */
    public String addtime;
    public String user_update_time;
    public String id;
    public String photo_id;
    /**
     * 标识 0：不是日记或是客户端原创，1：官方转载
     */
    public int is_origin = 1;
    public int is_liked;
    public int is_favorited;
    public int is_timing;
    public long timing;
    /**
     * These lists start empty. After unparceling they hold whatever createTypedArrayList returns,
     * which is null when a null list was written.
     */
    public List<AtEvent> mention_list = new ArrayList<>();
    public List<LocationEvent> address_list = new ArrayList<>();
    public List<MallGoodsInfo> relate_goods_list = new ArrayList<>();
    public List<PicEntity> image_list = new ArrayList<>();
    public int pic_num;
    public VideoInfo video_info;
    public int has_goods;
    public boolean isCollaps;
    public boolean isShowAllText;
    public int type;
    public String pin_pic_id;
    public int pin_index;
    /**
     * Non-null by default, but the Parcel constructor replaces it with the value read from the
     * parcel, which may be null.
     */
    public TopicInfo topic = new TopicInfo();
    public String cover_id;
    public int is_preview;
    public int old_preview;
    public String cover_url;
    public String cover_path;
    public String highlight;
    public int show_type = TYPE_ONE;
    public String left_top;
    /** 新样式中，使用card_text */
    public String card_text;
    /**
     * 显示tag标签
     */
    public String display_img_tag;
    public String act_from;
    /** 专辑 */
    public String a_p_id;
    /** suggestsign为图编辑原因 */
    public String suggestsign;
    /** 是否优质图片 */
    public int is_best;
    /** 优质图片标识 */
    public BestIcon best_icon;
    public int is_album;
    public int is_relevance;
    public boolean is_last;
    public int a_p_position;
    public boolean is_request_tag;
    /** 表示在日记图片列表中的位置 */
    public int image_list_position;
    public int pic_position;
    /** 确认是否已新建笔记 */
    public int create_note;
    public boolean is_head;
    public String note_id;
    /**
     * Still written and read near the end of the parcel. Removing it from one side alone would
     * misalign circle_info and lego_page.
     */
    @Deprecated
    public String same_city_text;
    public CircleInfo circle_info;
    public LegoEvent lego_page;

    /**
     * Keeps the declared defaults: is_origin 1, show_type TYPE_ONE, an empty TopicInfo, an empty
     * province and empty lists.
     */
    public PhotoInfo() {
    }

    /** 是不是不记录加积分 */
    public boolean isNoCalculateIntegral() {
        // True for types 1, 2, 4 and 5. Because TYPE_MORE and TYPE_TEXT are both 1, text items
        // count here along with video, live and totem. Photo (0), diary (3) and circle (6) return
        // false.
        return type == TYPE_MORE
                || type == TYPE_VIDEO
                || type == TYPE_LIVE
                || type == TYPE_TOTEM;
    }


    /**
     * 作品描述
     *
     * @param photo 判空后的属性返回
     *
     * @return 作品描述
     */
    public static String getRemark(PhotoInfo photo) {
        // photo must not be null, because its remark is read directly. TextUtils.isEmpty treats
        // null and zero-length text alike, so either one yields EMPTY_PIC.
        return !TextUtils.isEmpty(photo.remark) ? photo.remark : EMPTY_PIC;
    }

    /**
     * 图片标题
     *
     * @return 图片标题
     */
    public String getTitle(int selectType) {
        // selectType chooses the format. TYPE_MORE pairs only title with the diary title, while
        // any other value also falls back to remark.
        switch (selectType) {
            case TYPE_MORE: {
                // With a diary collection, the result is its title, then "丨", then this item's
                // title with newline characters removed; remark is ignored in this branch.
                // Example: diary title "Kitchen" and title "Day 1\nTiles" give "Kitchen丨Day
                // 1Tiles".
                if (this.diary_info != null) { // 日记合集标题
                    String diary_info_title = diary_info.getTitle();
                    if (!TextUtils.isEmpty(title)) {
                        diary_info_title += "丨" + title.replaceAll("\n", "");
                    }
                    // Falls back to EMPTY_PIC only when the combined string is empty.
                    return !TextUtils.isEmpty(diary_info_title) ? diary_info_title : EMPTY_PIC;
                }
                // With no diary, the raw title is returned unchanged, newlines included.
                String string = this.title;
                return !TextUtils.isEmpty(string) ? string : EMPTY_PIC;
            }
            default:
                // This local variable shadows the title field, which is why the field is reached
                // as this.title below.
                String title;
                if (this.diary_info != null) { // 日记合集标题
                    title = diary_info.getTitle();
                    // The diary title is followed by the item title when present, otherwise by
                    // remark, each with newlines stripped. If both are empty, the diary title is
                    // returned alone. Example: diary "Kitchen", empty title and remark "Grey
                    // tiles" give "Kitchen丨Grey tiles".
                    if (!TextUtils.isEmpty(this.title)) {
                        title += "丨" + this.title.replaceAll("\n", "");
                    } else if (!TextUtils.isEmpty(remark)) {
                        title += "丨" + remark.replaceAll("\n", "");
                    }
                } else {
                    // 图片标题
                    if (!TextUtils.isEmpty(this.title)) {
                        // Without a diary the choice is title, else remark, else EMPTY_PIC. Unlike
                        // the diary branch, newlines are kept here.
                        title = this.title;
                    } else {
                        if (!TextUtils.isEmpty(remark)) { //专辑添加的 描述
                            title = remark;
                        } else {
                            title = PhotoInfo.EMPTY_PIC;
                        }
                    }
                }
                return title;
        }
    }

    /**
     * Fallback string returned by getRemark and getTitle when no text is available.
     */
    public static final String EMPTY_PIC = "";
    /** 图片类型 */
    public static final int TYPE_ONE = 0;
    /** 正文图文 */
    public static final int TYPE_MORE = 1;
    /** 双列显示 */
    public static final int TYPE_ROWS_DOUBLE = 2;
    /** 单列显示 */
    public static final int TYPE_ROWS_SINGLE = 1;


    /**
     * 新建笔记未编辑
     */
    public final static int TYPE_NOTE_WITH_ARTICLE_UN_EDIT = 0;
    /**
     * 新建笔记创建中
     */
    public final static int TYPE_NOTE_WITH_ARTICLE_CREATE = 1;
    /**
     * 新建笔记未创建
     */
    public final static int TYPE_NOTE_WITH_ARTICLE_UN_CREATE = 2;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format. The Parcel constructor reads by position, so
        // any added field needs a write and a read at the same place in both methods. Booleans go
        // out as one byte (1 or 0), lists through writeTypedList, and nested objects through
        // writeParcelable, which records their class. is_best and best_icon are not written, so
        // they come back as 0 and null.
        dest.writeString(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.photo_id);
        dest.writeString(this.title);
        dest.writeString(this.remark);
        dest.writeInt(this.is_liked);
        dest.writeInt(this.is_favorited);
        dest.writeInt(this.is_relevance);
        dest.writeString(this.addtime);
        dest.writeString(this.user_update_time);
        dest.writeTypedList(this.remark_tags);
        dest.writeString(this.suggestsign);
        dest.writeInt(this.is_origin);
        dest.writeInt(this.has_goods);
        dest.writeTypedList(this.mention_list);
        dest.writeTypedList(this.address_list);
        dest.writeTypedList(this.relate_goods_list);
        dest.writeByte(this.isCollaps ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowAllText ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.image_list);
        dest.writeString(this.pin_pic_id);
        dest.writeInt(this.pin_index);
        dest.writeParcelable(this.activity, flags);
        dest.writeParcelable(this.topic, flags);
        dest.writeParcelable(this.video_info, flags);
        dest.writeInt(this.show_type);
        dest.writeString(this.card_text);
        dest.writeString(this.left_top);
        dest.writeParcelable(this.diary_info, flags);
        dest.writeInt(this.is_album);
        dest.writeByte(this.is_request_tag ? (byte) 1 : (byte) 0);
        dest.writeInt(this.image_list_position);
        dest.writeString(this.highlight);
        dest.writeInt(this.is_preview);
        dest.writeInt(this.old_preview);
        dest.writeString(this.cover_id);
        dest.writeString(this.cover_url);
        dest.writeString(this.cover_path);
        dest.writeString(this.act_from);
        dest.writeString(this.display_img_tag);
        dest.writeInt(this.pic_num);
        dest.writeInt(this.is_timing);
        dest.writeLong(this.timing);
        dest.writeString(this.a_p_id);
        dest.writeString(this.name);
        dest.writeString(this.pic_url);
        // province is declared at the bottom of the class but written here, between pic_url and
        // is_last. Its position in the stream, not in the source, is what must match the reader.
        dest.writeString(this.province);
        dest.writeByte(this.is_last ? (byte) 1 : (byte) 0);
        dest.writeInt(this.a_p_position);
        dest.writeInt(this.pic_position);
        dest.writeInt(this.create_note);
        dest.writeByte(this.is_head ? (byte) 1 : (byte) 0);
        dest.writeString(this.note_id);
        dest.writeParcelable(this.circle_info, flags);
        dest.writeString(this.same_city_text);
        dest.writeParcelable(this.lego_page, flags);
    }

    /**
     * Field initializers run before this body, so every default list, topic and province is
     * overwritten by what the parcel holds.
     */
    protected PhotoInfo(Parcel in) {
        this.id = in.readString();
        this.type = in.readInt();
        this.photo_id = in.readString();
        this.title = in.readString();
        this.remark = in.readString();
        this.is_liked = in.readInt();
        this.is_favorited = in.readInt();
        this.is_relevance = in.readInt();
        this.addtime = in.readString();
        this.user_update_time = in.readString();
        // createTypedArrayList pairs with writeTypedList and builds each element through the given
        // CREATOR.
        this.remark_tags = in.createTypedArrayList(PhotoDescTagInfo.CREATOR);
        this.suggestsign = in.readString();
        this.is_origin = in.readInt();
        this.has_goods = in.readInt();
        this.mention_list = in.createTypedArrayList(AtEvent.CREATOR);
        this.address_list = in.createTypedArrayList(LocationEvent.CREATOR);
        this.relate_goods_list = in.createTypedArrayList(MallGoodsInfo.CREATOR);
        this.isCollaps = in.readByte() != 0;
        this.isShowAllText = in.readByte() != 0;
        this.image_list = in.createTypedArrayList(PicEntity.CREATOR);
        this.pin_pic_id = in.readString();
        this.pin_index = in.readInt();
        // readParcelable needs a class loader that can find the nested class. Each call uses the
        // loader of the type it expects.
        this.activity = in.readParcelable(InjoyActivity.class.getClassLoader());
        this.topic = in.readParcelable(TopicInfo.class.getClassLoader());
        this.video_info = in.readParcelable(VideoInfo.class.getClassLoader());
        this.show_type = in.readInt();
        this.card_text = in.readString();
        this.left_top = in.readString();
        this.diary_info = in.readParcelable(DiaryInfo.class.getClassLoader());
        this.is_album = in.readInt();
        this.is_request_tag = in.readByte() != 0;
        this.image_list_position = in.readInt();
        this.highlight = in.readString();
        this.is_preview = in.readInt();
        this.old_preview = in.readInt();
        this.cover_id = in.readString();
        this.cover_url = in.readString();
        this.cover_path = in.readString();
        this.act_from = in.readString();
        this.display_img_tag = in.readString();
        this.pic_num = in.readInt();
        this.is_timing = in.readInt();
        this.timing = in.readLong();
        this.a_p_id = in.readString();
        this.name = in.readString();
        this.pic_url = in.readString();
        this.province = in.readString();
        this.is_last = in.readByte() != 0;
        this.a_p_position = in.readInt();
        this.pic_position = in.readInt();
        this.create_note = in.readInt();
        this.is_head = in.readByte() != 0;
        this.note_id = in.readString();
        this.circle_info = in.readParcelable(CircleInfo.class.getClassLoader());
        this.same_city_text = in.readString();
        this.lego_page = in.readParcelable(LegoEvent.class.getClassLoader());
    }

    /**
     * Used by the framework to rebuild a PhotoInfo from a parcel and to allocate arrays of them.
     */
    public static final Creator<PhotoInfo> CREATOR = new Creator<PhotoInfo>() {
        @Override
        public PhotoInfo createFromParcel(Parcel source) {
            return new PhotoInfo(source);
        }

        @Override
        public PhotoInfo[] newArray(int size) {
            return new PhotoInfo[size];
        }
    };

    /** 所在省份 */
    public String province = "";
}
