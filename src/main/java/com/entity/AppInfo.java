/*
 * Describes client configuration: feature switches as int flags, tracking thresholds, text length
 * limits, search placeholders, upload domains and update data. Fields with initializers hold
 * defaults only for objects built by the no-arg constructor. The note length and dialog interval
 * getters substitute fixed values when a field is zero. AppInfo and three nested types implement
 * Parcelable: writeToParcel writes a chosen subset of fields in a fixed sequence that the Parcel
 * constructor reads back, and delegates to SearchDefaultBean, ForeignUploadDomain and
 * DesignerSearchEntity for their parts. The remaining nested classes are plain holders.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * APP配置实体类
 */
public class AppInfo implements Parcelable {
    public int app_simple_status;
    public int feed_count_interval_time; //浏览量间隔时间
    public String link_pattern; // 口令分享
    public String link_alert_frequency; // 短链提示浮层今日提示次数 格式为正则表达式，（0,3)
    public CommentDefaultBean commentDefault;
    public CommentDefaultBean visitorCmmentDefault;
    public int re_common_set; //登录注册评论框是否禁止切换  0 切换 1禁止切换

    public int autoBlank; // 头像显示空白图
    public int server_time_out; // 服务器超时时间
    public int autoloadPhotoDetailRelatedPhoto;
    public CorrectInfo correct_info; // 更正表单

    /**
     * 是否显示装修对外文案
     */
    public int show_decoration_remark;

    /**
     * 卡片曝光埋点 数目阈值
     */
    public int cardshowstat_cnt_per_log = 100;

    public int redemption=1;//产品宝典跳转app权限  1有权限  0无权限

    public int isCardShowStat; // 是否批量上报卡片曝光及加购图埋点，默认0为不上报，1为上报
    public int statVistiHistory; // 是否统计用户最近浏览的商品值
    public int isStatPicLoad;// 是否采集图片加载成功率埋点，默认0为不采集，1为采集
    public int isStatPicLoadError;// 是否采集图片加载失败埋点，默认0为不采集，1为采集
    public int statMultiPushNumAndroid=10;// 安卓消息多次推送数量
    public IconConfig icon_config;
    /**
     * Treated as an opaque string: written with writeString and read back with readString, with no
     * processing in this class.
     */
    public String skeleton = "jI6WcovUvLFILcqEviFcZWn+FI4oI2ZJKJpA3tmhI+cZYgM+rzp6HInCcWw/JBChQlvrD7O6M/wThM/iQUQ9aljGh874qHueQUVPYK6XMkJbYYVjERC1t4Su/ixTcJoR9ld9T/9E6/Za3JIiT5KmwEctb0LwLXcKNEJuA081plM=";

    public String mobCheckNoSmsLastDid;

    public SearchDefaultBean searchDefault;

    public ABTestEntity abtest_map;

    /**
     * Starts empty, but the Parcel constructor assigns whatever createTypedArrayList returns,
     * which is null if a null list was written.
     */
    public List<ForeignUploadDomain> foreignUploadDomains = new ArrayList<>();

    /**
     * 是否开启视频自动上传, 1为开启，0为关闭
     */
    public int enable_auto_upload;
    public int auto_fav_after_screenshot; // 截图后，判断到帖子后，是否自动收藏帖子，默认1，0是不收藏，1是收藏。

    /**
     * 1为开启，0为关闭
     */
    public int enable_growingio_sdk = 1;
    /**
     * Seconds, defaulting to 30 on a new object; there is no zero fallback for this field.
     */
    public int autoPhoto = 30;  //秒  自动播放时间,默认30

    /**
     * 0 不使用
     * 1 使用
     */
    public int use_new_filter = 0;

    /**
     * 是否使用双击进入我的伊记
     */
    public int use_double_click = 0;

    /**
     * Carried through the parcel as a float, so fractional values such as 0.5 survive the round
     * trip.
     */
    public float association_delay_time = 0.5f; //联想的延时时间

    public DesignerSearchEntity isSelectEntity;

    /**
     * 是否检查直播链接
     */
    public int check_live_msg = 1;
    /**
     * Written and read as a double in matching positions.
     */
    public double feedback_polling = 0;
    public List<String> unactive_search_text;
    public List<String> web_domain_list;

    public int note_text_count = 1000; // 正文最大长度
    public int note_text_featured = 50; // 精选标题最大长度
    public int note_text_top = 15; // 置顶标题长度


    /**
     * Stored in seconds; only getTimeInterval converts it to milliseconds.
     */
    public int dialogTimeInterval=60;//分享弹窗间隔，单位为秒，取用时转为毫秒
    public int note_preview = 0;    // 0-不使用笔记预览， 1-使用笔记预览



    public AreaFileData area_code;


    /**
     * Zero is treated as unset, and 1000 is returned instead; any other value, negative ones
     * included, passes through unchanged. For example 0 gives 1000 and 2000 gives 2000.
     */
    public int getNoteSize() {
        if ( note_text_count == 0 ) {
            return 1000;
        }
        return note_text_count;
    }

    /**
     * Same zero fallback as getNoteSize, with 50 as the substitute.
     */
    public int getNoteTextFeatured() {
        if ( note_text_featured == 0 ) {
            return 50;
        }
        return note_text_featured;
    }

    /**
     * Same zero fallback, with 15 as the substitute.
     */
    public int getNoteTextTop() {
        if ( note_text_top == 0 ) {
            return 15;
        }
        return note_text_top;
    }

    /**
     * Converts seconds to milliseconds: 90 gives 90 * 1000 = 90000, and zero is replaced by 60
     * seconds, giving 60000.
     */
    public int getTimeInterval() {
        if ( dialogTimeInterval == 0 ) {
            return 1000 * 60;
        }
        return dialogTimeInterval * 1000;
    }

    /**
     * Any nonzero value counts as enabled, so 2 or -1 also return true.
     */
    public boolean getUseNotePre() {
        return note_preview != 0;
    }

    public static class IconConfig {
        /**
         * 各个tab icon
         */
        public String icon_link;
        public String icon_password;
    }

    /**
     * Pairs a file location with a checksum string, kept side by side for the caller to compare.
     */
    public static class AreaFileData {
        /**
         * 区域码文件下载地址
         */
        public String url;
        /**
         * 文件校验值
         */
        public String url_md5;
    }

    public static class CorrectInfo {
        public List<GoodsErrorEntity> types;
    }

    public static class CommentDefaultBean {

        public List<String> no_comment; // 空评论
        public List<String> feed_comment; // 信息流评论
        public List<String> detail_comment; // 详情页评论
        public List<String> answer; // Q&A回答
        public List<String> has_comment;

    }

    /**
     * One upload domain plus its probe result. It is parcelled as name, domain, pingTime and then
     * pingCompleted, and read back in that same order.
     */
    public static class ForeignUploadDomain implements Parcelable{
        public String name;
        public String domain;
        /**
         * -1 is the value before any ping time is stored.
         */
        public int pingTime = -1;//ms
        public boolean pingCompleted=false;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.domain);
            dest.writeInt(this.pingTime);
            // Stores the boolean as a byte of 1 or 0; the reader treats any nonzero byte as true.
            dest.writeByte(this.pingCompleted ? (byte) 1 : (byte) 0);
        }

        public ForeignUploadDomain() {
        }

        protected ForeignUploadDomain(Parcel in) {
            this.name = in.readString();
            this.domain = in.readString();
            this.pingTime = in.readInt();
            this.pingCompleted = in.readByte() != 0;
        }

        public static final Creator<ForeignUploadDomain> CREATOR = new Creator<ForeignUploadDomain>() {
            @Override
            public ForeignUploadDomain createFromParcel(Parcel source) {
                return new ForeignUploadDomain(source);
            }

            @Override
            public ForeignUploadDomain[] newArray(int size) {
                return new ForeignUploadDomain[size];
            }
        };
    }
    /**
     * Ten search placeholder strings, parcelled in declaration order. search and strategy_search
     * start null, while the other eight start as empty strings.
     */
    public static class SearchDefaultBean implements Parcelable {
        public String search;
        public String search_tag="";
        public String strategy_search;
        public String strategy_search_tag = "";
        public String mall_search = "";
        public String mall_search_tag = "";
        public String article_search = "";
        public String article_search_tag = "";
        /**
         * Still written and read despite the deprecation, so it must stay in the sequence or every
         * later field would shift.
         */
        @Deprecated
        public String seePhoto_search = "";
        public String seePhoto_search_tag = "";

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.search);
            dest.writeString(this.search_tag);
            dest.writeString(this.strategy_search);
            dest.writeString(this.strategy_search_tag);
            dest.writeString(this.mall_search);
            dest.writeString(this.mall_search_tag);
            dest.writeString(this.article_search);
            dest.writeString(this.article_search_tag);
            dest.writeString(this.seePhoto_search);
            dest.writeString(this.seePhoto_search_tag);
        }

        public SearchDefaultBean() {
        }

        protected SearchDefaultBean(Parcel in) {
            this.search = in.readString();
            this.search_tag = in.readString();
            this.strategy_search = in.readString();
            this.strategy_search_tag = in.readString();
            this.mall_search = in.readString();
            this.mall_search_tag = in.readString();
            this.article_search = in.readString();
            this.article_search_tag = in.readString();
            this.seePhoto_search = in.readString();
            this.seePhoto_search_tag = in.readString();
        }

        public static final Creator<SearchDefaultBean> CREATOR = new Creator<SearchDefaultBean>() {
            @Override
            public SearchDefaultBean createFromParcel(Parcel source) {
                return new SearchDefaultBean(source);
            }

            @Override
            public SearchDefaultBean[] newArray(int size) {
                return new SearchDefaultBean[size];
            }
        };
    }

    /**
     * Video upload and compression settings. Its thirteen fields are parcelled in declaration
     * order, and the Parcel constructor reads them back the same way. is_open_compress defaults to
     * 1 only on objects made by the no-arg constructor.
     */
    public static class VideoExtendInfo implements Parcelable {
        public String video_url;
        public int video_max_time; // 视频最大时长
        public int upload_max_time; // 视频上传等待最大时间
        public String hhz_access_id;
        public int video_min_time; // 视频最小时长
        public int compress_min_size; // 压缩视频的文件大小下限
        public int upload_video_max_time; // 视频可上传的最大文件大小
        public int open_aliyun_mod; // 阿里云多版本上传是否开启，0为否，1为是

        public String format;
        public String definition;
        public String region;
        /**
         * 是否开启压缩， 1为开启，0为关闭
         */
        public int is_open_compress = 1;
        /**
         * 最大码率， 单位为 Mbps
         */
        public int max_code_rate;

        public VideoExtendInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest,  int flags) {
            dest.writeString(this.video_url);
            dest.writeInt(this.video_max_time);
            dest.writeInt(this.upload_max_time);
            dest.writeString(this.hhz_access_id);
            dest.writeInt(this.video_min_time);
            dest.writeInt(this.compress_min_size);
            dest.writeInt(this.upload_video_max_time);
            dest.writeInt(this.open_aliyun_mod);
            dest.writeString(this.format);
            dest.writeString(this.definition);
            dest.writeString(this.region);
            dest.writeInt(this.is_open_compress);
            dest.writeInt(this.max_code_rate);
        }

        protected VideoExtendInfo(Parcel in) {
            this.video_url = in.readString();
            this.video_max_time = in.readInt();
            this.upload_max_time = in.readInt();
            this.hhz_access_id = in.readString();
            this.video_min_time = in.readInt();
            this.compress_min_size = in.readInt();
            this.upload_video_max_time = in.readInt();
            this.open_aliyun_mod = in.readInt();
            this.format = in.readString();
            this.definition = in.readString();
            this.region = in.readString();
            this.is_open_compress = in.readInt();
            this.max_code_rate = in.readInt();
        }

        public static final Creator<VideoExtendInfo> CREATOR = new Creator<VideoExtendInfo>() {
            @Override
            public VideoExtendInfo createFromParcel(Parcel source) {
                return new VideoExtendInfo(source);
            }

            @Override
            public VideoExtendInfo[] newArray(int size) {
                return new VideoExtendInfo[size];
            }
        };
    }


    /**
     * Update metadata held in private fields with plain getters and setters. It is not Parcelable,
     * and nothing in this class compares the version codes.
     */
    public static class UpdateInfo {
        /**
         * 版本名称 1.1.0
         */
        private String ver_name;
        /**
         * hash_code
         */
        private String hash_code;

        /**
         * 更新说明
         */
        private String update_info;

        /**
         * 下载地址
         */
        private String download_url;
        /**
         * 版本号,根据此值判断是否版本更新
         */
        private int mini_ver_code;
        /**
         * 版本号
         */
        private int ver_code;

        /**
         * No initializers, so requestId is 0 and fileName is null until their setters run.
         */
        private long requestId;
        private String fileName;

        public String getDownload_url() {
            return download_url;
        }

        public String getFileName() {
            return fileName;
        }

        public String getHash_code() {
            return hash_code;
        }

        public int getMini_ver_code() {
            return mini_ver_code;
        }

        public long getRequestId() {
            return requestId;
        }

        public String getUpdate_info() {
            return update_info;
        }

        public int getVer_code() {
            return ver_code;
        }

        public String getVer_name() {
            return ver_name;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setHash_code(String hash_code) {
            this.hash_code = hash_code;
        }

        public void setMini_ver_code(int mini_ver_code) {
            this.mini_ver_code = mini_ver_code;
        }

        public void setRequestId(long requestId) {
            this.requestId = requestId;
        }

        public void setUpdate_info(String update_info) {
            this.update_info = update_info;
        }

        public void setVer_code(int ver_code) {
            this.ver_code = ver_code;
        }

        public void setVer_name(String ver_name) {
            this.ver_name = ver_name;
        }

        /**
         * Lists five fields; mini_ver_code, requestId and fileName are left out.
         */
        @Override
        public String toString() {
            return "UpdateInfo{" +
                    "ver_name='" + ver_name + '\'' +
                    ", ver_code=" + ver_code +
                    ", download_url='" + download_url + '\'' +
                    ", hash_code='" + hash_code + '\'' +
                    ", update_info='" + update_info + '\'' +
                    '}';
        }
    }


    /**
     * Keeps every declared field initializer, such as autoPhoto 30 and note_text_count 1000.
     */
    public AppInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes a subset of fields in an order that differs from declaration order (link_pattern
     * comes before feed_count_interval_time, for instance). commentDefault, visitorCmmentDefault,
     * correct_info, icon_config, abtest_map and area_code are not written, and since they have no
     * initializers they are null on an unparcelled copy. Parcel reads are positional, so any field
     * added here must be read at the same position in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest,  int flags) {
        dest.writeInt(this.app_simple_status);
        dest.writeString(this.link_pattern);
        dest.writeString(this.link_alert_frequency);
        dest.writeInt(this.feed_count_interval_time);
        dest.writeInt(this.re_common_set);
        dest.writeInt(this.autoBlank);
        dest.writeInt(this.server_time_out);
        dest.writeInt(this.autoloadPhotoDetailRelatedPhoto);
        dest.writeInt(this.show_decoration_remark);
        dest.writeInt(this.cardshowstat_cnt_per_log);
        dest.writeInt(this.redemption);
        dest.writeInt(this.isCardShowStat);
        dest.writeInt(this.statVistiHistory);
        dest.writeInt(this.isStatPicLoad);
        dest.writeInt(this.isStatPicLoadError);
        dest.writeInt(this.statMultiPushNumAndroid);
        dest.writeString(this.skeleton);
        dest.writeString(this.mobCheckNoSmsLastDid);
        // writeParcelable accepts null, so a missing searchDefault reads back as null.
        dest.writeParcelable(this.searchDefault, flags);
        // writeTypedList writes a count and then each element through
        // ForeignUploadDomain.writeToParcel; a null list is written as a marker that
        // createTypedArrayList turns back into null.
        dest.writeTypedList(this.foreignUploadDomains);
        dest.writeInt(this.enable_auto_upload);
        dest.writeInt(this.auto_fav_after_screenshot);
        dest.writeInt(this.enable_growingio_sdk);
        dest.writeInt(this.autoPhoto);
        dest.writeInt(this.use_new_filter);
        dest.writeInt(this.use_double_click);
        dest.writeFloat(this.association_delay_time);
        // Written with writeParcelable and read with DesignerSearchEntity's class loader, so that
        // type must be Parcelable for this call.
        dest.writeParcelable(this.isSelectEntity, flags);
        dest.writeInt(this.check_live_msg);
        dest.writeDouble(this.feedback_polling);
        // Both string lists keep null as null through writeStringList and createStringArrayList.
        dest.writeStringList(this.unactive_search_text);
        dest.writeStringList(this.web_domain_list);
        dest.writeInt(this.note_text_count);
        dest.writeInt(this.note_text_featured);
        dest.writeInt(this.note_text_top);
        dest.writeInt(this.dialogTimeInterval);
        dest.writeInt(this.note_preview);
    }

    // Reads back exactly the fields written by writeToParcel, in the same order
    protected AppInfo(Parcel in) {
        this.app_simple_status = in.readInt();
        this.link_pattern = in.readString();
        this.link_alert_frequency = in.readString();

        this.feed_count_interval_time = in.readInt();
        this.re_common_set = in.readInt();
        this.autoBlank = in.readInt();
        this.server_time_out = in.readInt();
        this.autoloadPhotoDetailRelatedPhoto =in.readInt();
        this.show_decoration_remark = in.readInt();
        // The read value replaces the field initializer, so a written 0 stays 0 here rather than
        // reverting to 100.
        this.cardshowstat_cnt_per_log = in.readInt();
        this.redemption = in.readInt();
        this.isCardShowStat = in.readInt();
        this.statVistiHistory = in.readInt();
        this.isStatPicLoad = in.readInt();
        this.isStatPicLoadError = in.readInt();
        this.statMultiPushNumAndroid = in.readInt();
        this.skeleton = in.readString();
        this.mobCheckNoSmsLastDid = in.readString();
        this.searchDefault = in.readParcelable(SearchDefaultBean.class.getClassLoader());
        this.foreignUploadDomains = in.createTypedArrayList(ForeignUploadDomain.CREATOR);
        this.enable_auto_upload = in.readInt();
        this.auto_fav_after_screenshot = in.readInt();
        this.enable_growingio_sdk = in.readInt();

        this.autoPhoto = in.readInt();
        this.use_new_filter = in.readInt();
        this.use_double_click = in.readInt();
        this.association_delay_time = in.readFloat();
        this.isSelectEntity = in.readParcelable(DesignerSearchEntity.class.getClassLoader());
        this.check_live_msg = in.readInt();
        this.feedback_polling = in.readDouble();
        this.unactive_search_text = in.createStringArrayList();
        this.web_domain_list = in.createStringArrayList();
        // Stored raw; zero is replaced only when read through getNoteSize, getNoteTextFeatured and
        // getNoteTextTop.
        this.note_text_count = in.readInt();
        this.note_text_featured = in.readInt();
        this.note_text_top = in.readInt();
        this.dialogTimeInterval=in.readInt();
        this.note_preview = in.readInt();
    }

    /**
     * Android locates this static CREATOR to rebuild AppInfo objects; createFromParcel delegates
     * to the protected constructor, and newArray returns an array filled with nulls.
     */
    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel source) {
            return new AppInfo(source);
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };
}
