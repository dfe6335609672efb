/*
 * Describes one photo post: its text, like and favorite flags, tags, images, mentions, optional
 * video, topic, activity and extra link, and passes them between Android components as a
 * Parcelable. getRemark picks the text to display, falling back to one of two constants depending
 * on whether video_info is set. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them. A new field must go in at the same position in both methods, or every
 * later field is read misaligned. AdLink is a nested Parcelable for the extra link and follows the
 * same paired read and write rule.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorroro.m.event.AtEvent;

import java.util.ArrayList;
import java.util.List;

public class PhotoInfo implements Parcelable {

    public static final String EMPTY_VIDEO = "";
    public static final String EMPTY_PIC = "";

    public String id;
    public String remark;//可能为空
    public int is_liked;// 是否喜欢
    public int is_favorited;// 是否收藏
    public int is_relevance;// 是否相关
    public String addtime;
    public ArrayList<PhotoTag> remark_tags = new ArrayList<>();//照片标签
    public InjoyActivity activity;
    public String suggestsign;
    public int is_origin; //	是否原创 0:不是 1:是

    public int show_type;
    public int has_goods; //有商品标签 0:无 1:有

    public TopicInfo topic;
    public AdLink extra_link; //额外的连接
    public List<AtEvent> mention_list = new ArrayList<>();

    public boolean isCollaps;//是否折叠
    public int image_list_position;
    public List<PicEntity> image_list = new ArrayList<>();
    public boolean isShowAllText;//是否显示全部文字

    public String pin_pic_id;
    public int pin_index;//当前第几张有效拼图

    public int is_album; //是否晒单	0	不是	1	是
    public boolean is_request_tag = false;


    public VideoInfo video_info;//视频数据


    public static final int TYPE_PHOTO = 0;
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_VIDEO = 2;


    public PhotoInfo() {
    }
    //remark为空时按是否有视频返回占位文字
    public static String getRemark(PhotoInfo photoInfo){
        // photoInfo must not be null; TextUtils.isEmpty treats a null remark and a zero-length
        // remark alike, so both fall through to the video check.
        if (!TextUtils.isEmpty(photoInfo.remark)){
            return photoInfo.remark;
        }else if (photoInfo.video_info != null){
            return EMPTY_VIDEO;
        }else {
            return EMPTY_PIC;
        }
    }

    protected PhotoInfo(Parcel in) {
        id = in.readString();
        remark = in.readString();
        is_liked = in.readInt();
        is_favorited = in.readInt();
        is_relevance = in.readInt();
        addtime = in.readString();
        // createTypedArrayList returns null when the list was written as null, so remark_tags,
        // mention_list and image_list can be null after unparcelling even though their
        // initializers give empty lists.
        remark_tags = in.createTypedArrayList(PhotoTag.CREATOR);
        suggestsign = in.readString();
        is_origin = in.readInt();
        has_goods = in.readInt();
        mention_list = in.createTypedArrayList(AtEvent.CREATOR);
        // Each boolean travels as one byte, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        isCollaps = in.readByte() != 0;
        isShowAllText = in.readByte() != 0;
        image_list = in.createTypedArrayList(PicEntity.CREATOR);
        pin_pic_id = in.readString();
        pin_index = in.readInt();
        // readParcelable needs the class loader of the expected type to find the nested class; a
        // null written by writeParcelable reads back as null.
        activity = in.readParcelable(InjoyActivity.class.getClassLoader());
        topic = in.readParcelable(TopicInfo.class.getClassLoader());
        video_info = in.readParcelable(VideoInfo.class.getClassLoader());
        show_type = in.readInt();
        is_album = in.readInt();
        is_request_tag = in.readByte() != 0;
        image_list_position = in.readInt();
        extra_link = in.readParcelable(AdLink.class.getClassLoader());
    }

    public static final Creator<PhotoInfo> CREATOR = new Creator<PhotoInfo>() {
        @Override
        public PhotoInfo createFromParcel(Parcel in) {
            return new PhotoInfo(in);
        }

        @Override
        public PhotoInfo[] newArray(int size) {
            return new PhotoInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the layout the Parcel constructor above reads; changing the order on only
        // one side corrupts every field after the change.
        dest.writeString(id);
        dest.writeString(remark);
        dest.writeInt(is_liked);
        dest.writeInt(is_favorited);
        dest.writeInt(is_relevance);
        dest.writeString(addtime);
        dest.writeTypedList(remark_tags);
        dest.writeString(suggestsign);
        dest.writeInt(is_origin);
        dest.writeInt(has_goods);
        dest.writeTypedList(mention_list);
        dest.writeByte((byte) (isCollaps ? 1 : 0));
        dest.writeByte((byte) (isShowAllText ? 1 : 0));
        dest.writeTypedList(image_list);
        dest.writeString(pin_pic_id);
        dest.writeInt(pin_index);
        // flags are passed on so that nested objects are written under the same flags as this one.
        dest.writeParcelable(activity, flags);
        dest.writeParcelable(topic, flags);
        dest.writeParcelable(video_info, flags);
        dest.writeInt(show_type);
        dest.writeInt(is_album);
        dest.writeByte((byte) (is_request_tag ? 1 : 0));
        dest.writeInt(image_list_position);
        dest.writeParcelable(extra_link, flags);
    }

    /**
     * Extra link attached to a post, made only of strings; its only constructor reads from a
     * Parcel.
     */
    public static class AdLink implements Parcelable {
        public String url;
        public String title;
        public String background; // 背景颜色
        public String statSign; //统计标识

        /**
         * Reads the four strings in the order writeToParcel writes them.
         */
        protected AdLink(Parcel in) {
            url = in.readString();
            title = in.readString();
            background = in.readString();
            statSign = in.readString();
        }

        public static final Creator<AdLink> CREATOR = new Creator<AdLink>() {
            @Override
            public AdLink createFromParcel(Parcel in) {
                return new AdLink(in);
            }

            @Override
            public AdLink[] newArray(int size) {
                return new AdLink[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeString(title);
            dest.writeString(background);
            dest.writeString(statSign);
        }
    }
}
