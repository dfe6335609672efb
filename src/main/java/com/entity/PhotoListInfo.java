/*
 * One entry of a content feed. It bundles the author (user_info), the item itself (photo_info),
 * its counters and sharing data, and optional extras such as tasks, votes, wiki entries and
 * related topics. It also carries UI state flags like isSelected, showAll, isCollaps and editMode.
 * Everything except store_info is carried through a Parcel, and writeToParcel and the Parcel
 * constructor must keep one shared field order, which differs from the declaration order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：图片创建信息
 * <p>
 */
public class PhotoListInfo implements Parcelable {
    @Deprecated
    public String id;
    /**
     * Not written to the parcel, so it is null on any copy rebuilt through CREATOR.
     */
    public StoreSumBean store_info;
    public HZUserInfo user_info;
    public PhotoInfo photo_info;
    public List<ContentInfo> article_info;
    /**
     * Starts empty, yet after unparceling it holds whatever createTypedArrayList returns, which is
     * null if null was written. The same holds for wiki_list and relative_question_list.
     */
    public List<DecorationTaskBill> bill_list = new ArrayList<>();
    public PhotoDeedInfo counter;
    public ApiShareInfo share_info;
    /** 1 完结 2 未完结 0不需要插 */
    public int is_over;
    /** 搜索删除 */
    public boolean is_del;
    public boolean isSelected;
    public WikiList wiki_info;
    public boolean showAll;
    /**
     * showPic and showCollect default to true. Both are parceled, so a rebuilt copy keeps whatever
     * value they had.
     */
    public boolean showPic = true;
    public String highlight_tag;
    public String highlight_tag_icon;
    public String right_top;
    /** true 展开   false 收起 */
    public boolean isCollaps;
    @Deprecated
    public List<CommentInfo> comment_list;
    public String task_id;
    public DecorationTaskItem task_info;
    public DecorationTaskGroupName group_info;
    public VoteBean vote_info;
    /** 是否为引导页面模板 */
    public boolean isGuide;
    /** 文章属于系列书本 */
    public DecorationDiaryBookInfo belong_diarybook;
    public NoteBrandActivityBean related_banner;
    public UserDiaryListInfo user_diary;
    /** 笔记-相关话题 */
    public ArrayList<TopicListInfo> relative_question_list = new ArrayList<>();
    public boolean showCollect = true;
    /** 页面来源 */
    public String statSign = "";
    /** 笔记中查看厂商产品使用 */
    public EnterprisePackageInfo enterprise_package_info;
    /** 评论数 */
    public String comment_text;
    public ArrayList<WikiInfo> wiki_list = new ArrayList<>();

    /**
     * Keeps the declared defaults: showPic and showCollect true, statSign empty, and bill_list,
     * relative_question_list and wiki_list empty.
     */
    public PhotoListInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The stream starts with id, user_info, photo_info, the two lists, counter, is_over,
     * share_info, vote_info and then five boolean bytes; editMode and showCollect follow
     * relative_question_list. Any change here must be mirrored at the same position in the Parcel
     * constructor, or every later field is read into the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeParcelable(this.user_info, flags);
        dest.writeParcelable(this.photo_info, flags);
        dest.writeTypedList(this.article_info);
        dest.writeTypedList(this.bill_list);
        dest.writeParcelable(this.counter, flags);
        dest.writeInt(this.is_over);
        dest.writeParcelable(this.share_info, flags);
        dest.writeParcelable(this.vote_info, flags);
        dest.writeByte(this.is_del ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showAll ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showPic ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCollaps ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.relative_question_list);
        // editMode is declared at the end of the class but travels here, between
        // relative_question_list and showCollect.
        dest.writeByte(this.editMode ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showCollect ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.wiki_info, flags);
        dest.writeString(this.task_id);
        dest.writeParcelable(this.task_info, flags);
        dest.writeParcelable(this.group_info, flags);
        dest.writeByte(this.isGuide ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.wiki_list);
        dest.writeParcelable(this.related_banner, flags);
        dest.writeParcelable(this.user_diary, flags);
        dest.writeParcelable(this.enterprise_package_info, flags);
        dest.writeString(this.right_top);
        dest.writeString(this.highlight_tag);
        dest.writeString(this.highlight_tag_icon);
        dest.writeTypedList(this.comment_list);
        dest.writeString(this.statSign);
        dest.writeParcelable(this.belong_diarybook, flags);
        dest.writeString(this.comment_text);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Field initializers have already
     * run, so their defaults are replaced by the parcel content.
     */
    protected PhotoListInfo(Parcel in) {
        this.id = in.readString();
        this.user_info = in.readParcelable(HZUserInfo.class.getClassLoader());
        this.photo_info = in.readParcelable(PhotoInfo.class.getClassLoader());
        this.article_info = in.createTypedArrayList(ContentInfo.CREATOR);
        this.bill_list = in.createTypedArrayList(DecorationTaskBill.CREATOR);
        // PhotoDeedInfo does not carry its id in its parcel form, so counter.id is null after
        // unparceling.
        this.counter = in.readParcelable(PhotoDeedInfo.class.getClassLoader());
        this.is_over = in.readInt();
        this.share_info = in.readParcelable(ApiShareInfo.class.getClassLoader());
        this.vote_info = in.readParcelable(VoteBean.class.getClassLoader());
        this.is_del = in.readByte() != 0;
        this.isSelected = in.readByte() != 0;
        this.showAll = in.readByte() != 0;
        this.showPic = in.readByte() != 0;
        this.isCollaps = in.readByte() != 0;
        this.relative_question_list = in.createTypedArrayList(TopicListInfo.CREATOR);
        this.editMode = in.readByte() != 0;
        this.showCollect = in.readByte() != 0;
        this.wiki_info = in.readParcelable(WikiList.class.getClassLoader());
        this.task_id = in.readString();
        this.task_info = in.readParcelable(DecorationTaskItem.class.getClassLoader());
        this.group_info = in.readParcelable(DecorationTaskGroupName.class.getClassLoader());
        this.isGuide = in.readByte() != 0;
        this.wiki_list = in.createTypedArrayList(WikiInfo.CREATOR);
        this.related_banner = in.readParcelable(NoteBrandActivityBean.class.getClassLoader());
        this.user_diary = in.readParcelable(UserDiaryListInfo.class.getClassLoader());
        this.enterprise_package_info = in.readParcelable(EnterprisePackageInfo.class.getClassLoader());
        this.right_top = in.readString();
        this.highlight_tag = in.readString();
        this.highlight_tag_icon = in.readString();
        // Deprecated but still part of the stream. Dropping it from one side would shift statSign,
        // belong_diarybook and comment_text.
        this.comment_list = in.createTypedArrayList(CommentInfo.CREATOR);
        this.statSign = in.readString();
        this.belong_diarybook = in.readParcelable(DecorationDiaryBookInfo.class.getClassLoader());
        this.comment_text = in.readString();
    }

    /**
     * Framework entry point that rebuilds entries from a parcel through the protected constructor.
     */
    public static final Creator<PhotoListInfo> CREATOR = new Creator<PhotoListInfo>() {
        @Override
        public PhotoListInfo createFromParcel(Parcel source) {
            return new PhotoListInfo(source);
        }

        @Override
        public PhotoListInfo[] newArray(int size) {
            return new PhotoListInfo[size];
        }
    };


    public boolean editMode;


}
