/*
 * Holds one picture with its URLs, ids, local paths, tag lists, wiki and goods counters, font
 * entries and crop, upload and location info, and packs all of it into a Parcel. writeToParcel and
 * the protected Parcel constructor share one long fixed order and nest PhotoTag,
 * ArticlePicItemEntity and FontEntity lists plus several Parcelable objects. getHasWords folds the
 * has_words flag and the font list into one 0 or 1 value.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.lorroro.piclooker.entity.FontEntity;
import com.yalantis.ucrop.model.CropCompletedInfo;

import java.util.ArrayList;

public class PicEntity implements Parcelable {
    public static final Parcelable.Creator<PicEntity> CREATOR = new Parcelable.Creator<PicEntity>() {
        @Override
        public PicEntity createFromParcel(Parcel source) {
            return new PicEntity(source);
        }

        @Override
        public PicEntity[] newArray(int size) {
            return new PicEntity[size];
        }
    };
    public String a_p_id;
    public int android_pos;
    public ContentInfo guideInfo;
    @Expose
    public int has_words;
    public int index;
    /**
     * image_list, img_tags and tags start as empty ArrayLists, so a freshly built entity can be
     * appended to without a null check; after unparceling they hold whatever createTypedArrayList
     * returned.
     */
    public ArrayList<ArticlePicItemEntity> image_list = new ArrayList<>();
    @Expose
    public ArrayList<PhotoTag> img_tags = new ArrayList<>();
    public ArrayList<FontEntity> fontEntities;
    public String from_pic_id;
    public String imgPath;
    public boolean isEdit;
    public boolean isLocal;
    @Expose
    public String live_video_id;
    public String local_pic_path;
    public String name;
    public String new_pic_url;
    @Expose
    public String note_id;
    public String o_500_url;
    @Expose
    public String pic_id;
    @Expose
    public String pic_org_id;
    public String pic_url;
    public UploadPicInfo picFileInfo;
    public String photo_id;
    @Expose
    public String remark;
    public String thumb_pic_url;
    public String title;
    public ArrayList<PhotoTag> tags = new ArrayList<>();
    public String ori_pic_url;
    public String pic_jpg_url;
    public String water_pic_url;

    /**
     * Returns 1 when has_words is nonzero or fontEntities has at least one entry, else 0. For
     * example, has_words 0 with two font entries gives 1, while has_words 0 with a null or empty
     * font list gives 0; the null check keeps an unset font list from throwing.
     */
    public int getHasWords() {
        return (this.has_words != 0 || (this.fontEntities != null && this.fontEntities.size() != 0)) ? 1 : 0;
    }
    public int has_wiki;
    public int wiki_num;
    public ArrayList<String> wiki_imgs;
    public String desc;
    public int has_tags;
    public LocationEvent.Location picLocation;
    /**
     * Defaults to -1 rather than 0 and travels through the Parcel unchanged.
     */
    public int showTag = -1;
    public int has_goods;
    public CropCompletedInfo cropCompletedInfo;

    /**
     * Assigns isEdit, guideInfo and has_words the same values Java already gives them; the other
     * two constructors repeat these three assignments.
     */
    public PicEntity() {
        this.isEdit = false;
        this.guideInfo = null;
        this.has_words = 0;
    }

    /**
     * Fills only the goods and tags flags, pic_id and three URLs; every other field keeps its
     * default, including the empty tag and image lists.
     */
    public PicEntity(int has_goods, int has_tags, String pic_id, String pic_url, String thumb_pic_url, String water_pic_url) {
        this.isEdit = false;
        this.guideInfo = null;
        this.has_words = 0;
        this.has_goods = has_goods;
        this.has_tags = has_tags;
        this.pic_id = pic_id;
        this.pic_url = pic_url;
        this.thumb_pic_url = thumb_pic_url;
        this.water_pic_url = water_pic_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pic_id);
        dest.writeString(this.from_pic_id);
        dest.writeString(this.pic_url);
        dest.writeString(this.thumb_pic_url);
        dest.writeString(this.o_500_url);
        dest.writeString(this.ori_pic_url);
        dest.writeString(this.pic_jpg_url);
        dest.writeString(this.water_pic_url);
        dest.writeInt(this.has_goods);
        dest.writeInt(this.has_wiki);
        dest.writeInt(this.has_tags);
        dest.writeInt(this.wiki_num);
        dest.writeStringList(this.wiki_imgs);
        dest.writeString(this.pic_org_id);
        dest.writeTypedList(this.img_tags);
        dest.writeTypedList(this.tags);
        dest.writeInt(this.showTag);
        dest.writeParcelable(this.cropCompletedInfo, flags);
        dest.writeTypedList(this.image_list);
        dest.writeString(this.title);
        dest.writeString(this.name);
        dest.writeInt(this.index);
        dest.writeString(this.a_p_id);
        dest.writeString(this.remark);
        dest.writeString(this.note_id);
        dest.writeParcelable(this.picFileInfo, flags);
        // Booleans go out as one byte, 1 or 0; the reader maps any nonzero byte to true.
        dest.writeByte(this.isLocal ? (byte) 1 : (byte) 0);
        dest.writeString(this.photo_id);
        dest.writeString(this.new_pic_url);
        dest.writeString(this.desc);
        dest.writeString(this.local_pic_path);
        dest.writeString(this.imgPath);
        dest.writeByte(this.isEdit ? (byte) 1 : (byte) 0);
        dest.writeInt(this.android_pos);
        dest.writeParcelable(this.guideInfo, flags);
        dest.writeParcelable(this.picLocation, flags);
        dest.writeString(this.live_video_id);
        dest.writeTypedList(this.fontEntities);
        // has_words goes last, after fontEntities, so getHasWords on a rebuilt entity sees both of
        // the sender's values.
        dest.writeInt(this.has_words);
    }

    /**
     * The three opening assignments are overwritten by later reads, so isEdit, guideInfo and
     * has_words end up with the sender's values. The reads also replace the list initializers, so
     * a list written as null comes back null.
     */
    protected PicEntity(Parcel in) {
        this.isEdit = false;
        this.guideInfo = null;
        this.has_words = 0;
        this.pic_id = in.readString();
        this.from_pic_id = in.readString();
        this.pic_url = in.readString();
        this.thumb_pic_url = in.readString();
        this.o_500_url = in.readString();
        this.ori_pic_url = in.readString();
        this.pic_jpg_url = in.readString();
        this.water_pic_url = in.readString();
        this.has_goods = in.readInt();
        this.has_wiki = in.readInt();
        this.has_tags = in.readInt();
        this.wiki_num = in.readInt();
        this.wiki_imgs = in.createStringArrayList();
        this.pic_org_id = in.readString();
        this.img_tags = in.createTypedArrayList(PhotoTag.CREATOR);
        this.tags = in.createTypedArrayList(PhotoTag.CREATOR);
        this.showTag = in.readInt();
        // Nested parcelables are read with their own class's loader and cast to the field type; a
        // null written by writeParcelable comes back null.
        this.cropCompletedInfo = (CropCompletedInfo) in.readParcelable(CropCompletedInfo.class.getClassLoader());
        this.image_list = in.createTypedArrayList(ArticlePicItemEntity.CREATOR);
        this.title = in.readString();
        this.name = in.readString();
        this.index = in.readInt();
        this.a_p_id = in.readString();
        this.remark = in.readString();
        this.note_id = in.readString();
        this.picFileInfo = (UploadPicInfo) in.readParcelable(UploadPicInfo.class.getClassLoader());
        this.isLocal = in.readByte() != 0;
        this.photo_id = in.readString();
        this.new_pic_url = in.readString();
        this.desc = in.readString();
        this.local_pic_path = in.readString();
        this.imgPath = in.readString();
        this.isEdit = in.readByte() != 0;
        this.android_pos = in.readInt();
        this.guideInfo = (ContentInfo) in.readParcelable(ContentInfo.class.getClassLoader());
        this.picLocation = (LocationEvent.Location) in.readParcelable(LocationEvent.Location.class.getClassLoader());
        this.live_video_id = in.readString();
        this.fontEntities = in.createTypedArrayList(FontEntity.CREATOR);
        this.has_words = in.readInt();
    }
}
