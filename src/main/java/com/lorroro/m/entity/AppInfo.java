/*
 * App-wide configuration model that groups upload, stat, comment, search, video and feedback
 * settings, with a nested type for each structured setting. Several fields start with built-in
 * values that an instance keeps until something assigns the field: upload_image_size 15,
 * cardshowstat_cnt_per_log 100, statMultiPushNumAndroid 100 and redemption 1. Of these types, only
 * the nested VideoExtendInfo, ForeignUploadDomain and SearchDefaultBean are Parcelable; AppInfo
 * itself is not. Its two feedback-type lists are private and reached through getters and setters,
 * while the other top-level fields are public.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AppInfo {

    public int re_common_set;
    public int show_decoration_remark;
    public String upload_domain;
    /**
     * Starts at 15 rather than 0, so an instance that never assigns this field still reports a
     * non-zero size.
     */
    public int upload_image_size = 15;
    public String mobCheckNoSmsLastDid;

    public CommentDefaultBean commentDefault;
    public VideoExtendInfo videoExtendInfo;
    public CommentDefaultBean visitorCmmentDefault;
    /**
     * Long encoded string kept as the built-in home skeleton data named in the trailing comment;
     * this class stores it as-is and never interprets it.
     */
    public String skeleton = "jI6WcovUvLFILcqEviFcZWn+FI4oI2ZJKJpA3tmhI+cZYgM+rzp6HInCcWw/JBChQlvrD7O6M/wThM/iQUQ9aljGh874qHueQUVPYK6XMkJbYYVjERC1t4Su/ixTcJoR9ld9T/9E6/Za3JIiT5KmwEctb0LwLXcKNEJuA081plM=";//首页骨架屏数据
    /**
     * Defaults to 100, so a missing setting does not leave the per-log count at zero.
     */
    public int cardshowstat_cnt_per_log = 100;//首页频次
    public int isStatPicLoad;//首页debug信息
    public int isStatPicLoadError;//首页debug 信息
    public IconConfig icon_config;
    public int autoloadPhotoDetailRelatedPhoto;//图帖相关 是否展示
    /**
     * Also defaults to 100 records per push, matching the per-log default above.
     */
    public int statMultiPushNumAndroid = 100;//推送一次 多少条记录
    /**
     * Set explicitly to 0, the same value an int field would have without an initializer.
     */
    public int isCardShowStat = 0;//是否记录首页展示行为
    public int statVistiHistory;//是否记录浮层回看记录
    public String link_alert_frequency;
    public CorrectInfo correct_info;
    public int feed_count_interval_time;//Feed流刷新间隔
    /**
     * Private, unlike the surrounding public fields; the accessors below return and store the same
     * list instance without copying it.
     */
    private List<TypeBean> complainType;
    private List<TypeBean> suggestType;
    /**
     * Starts at 1, while the other unset int flags in this class start at 0.
     */
    public int redemption = 1;
    public int autoBlank;
    public int tab_index;
    public int server_time_out;//协议超时时间
    /**
     * Starts as an empty list, so callers can iterate over it without a null check unless
     * something assigns null.
     */
    public List<ForeignUploadDomain> foreignUploadDomains = new ArrayList<>();//多个国家上传信息
    public SearchDefaultBean searchDefault;
    public String link_pattern;

    public List<TypeBean> getSuggestType() {
        return suggestType;
    }

    public void setSuggestType(List<TypeBean> suggestType) {
        this.suggestType = suggestType;
    }

    public List<TypeBean> getComplainType() {
        return complainType;
    }

    public void setComplainType(List<TypeBean> complainType) {
        this.complainType = complainType;
    }
    /**
     * Version update description with private fields behind accessors; toString leaves out
     * mini_ver_code.
     */
    public static class UpdateInfo {
        private String ver_name;
        private int ver_code;
        private String download_url;
        private String hash_code;
        private String update_info;
        private int mini_ver_code;

        public int getMini_ver_code() {
            return mini_ver_code;
        }

        public void setMini_ver_code(int mini_ver_code) {
            this.mini_ver_code = mini_ver_code;
        }

        public String getHash_code() {
            return hash_code;
        }

        public void setHash_code(String hash_code) {
            this.hash_code = hash_code;
        }

        public String getVer_name() {
            return ver_name;
        }

        public void setVer_name(String ver_name) {
            this.ver_name = ver_name;
        }

        public int getVer_code() {
            return ver_code;
        }

        public void setVer_code(int ver_code) {
            this.ver_code = ver_code;
        }

        public String getDownload_url() {
            return download_url;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public String getUpdate_info() {
            return update_info;
        }

        public void setUpdate_info(String update_info) {
            this.update_info = update_info;
        }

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
     * Wrapper for the list of goods error types held in correct_info.
     */
    public static class CorrectInfo {
        public List<GoodsErrorEntity> types;
    }

    /**
     * Type and value pair shared by complainType and suggestType.
     */
    public static class TypeBean {
        private String type;
        private String value;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return "TypeBean{" +
                    "type='" + type + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }
    }

    public static class IconConfig {
        public String icon_link;
        public String icon_password;
    }

    /**
     * Video length limits and upload settings; the boolean is parceled as one byte, and every
     * field is written and read in the same order.
     */
    public static class VideoExtendInfo implements Parcelable {
        public String video_url;
        public int video_max_time;
        public int upload_max_time;
        public String hhz_access_id;
        public boolean is_white_user;
        public int video_min_time;
        public int compress_min_size;
        public String max_time_text;

        public VideoExtendInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.video_url);
            dest.writeInt(this.video_max_time);
            dest.writeInt(this.upload_max_time);
            dest.writeString(this.hhz_access_id);
            dest.writeByte(this.is_white_user ? (byte) 1 : (byte) 0);
            dest.writeInt(this.video_min_time);
            dest.writeInt(this.compress_min_size);
            dest.writeString(this.max_time_text);
        }

        protected VideoExtendInfo(Parcel in) {
            this.video_url = in.readString();
            this.video_max_time = in.readInt();
            this.upload_max_time = in.readInt();
            this.hhz_access_id = in.readString();
            this.is_white_user = in.readByte() != 0;
            this.video_min_time = in.readInt();
            this.compress_min_size = in.readInt();
            this.max_time_text = in.readString();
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
     * Name and domain pair; foreignUploadDomains holds a list of these, one for each upload
     * target.
     */
    public static class ForeignUploadDomain implements Parcelable {
        public String name;
        public String domain;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.domain);
        }

        public ForeignUploadDomain() {
        }

        protected ForeignUploadDomain(Parcel in) {
            this.name = in.readString();
            this.domain = in.readString();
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
     * Three lists of default strings, used by both commentDefault and visitorCmmentDefault.
     */
    public static class CommentDefaultBean {
        public List<String> answer;
        public List<String> has_comment;
        public List<String> no_comment;
    }

    /**
     * Default search texts for each section; every field except search and strategy_search starts
     * as an empty string, so only those two can be null on a fresh instance.
     */
    public static class SearchDefaultBean implements Parcelable {
        public String search;
        public String search_tag = "";
        public String strategy_search;
        public String strategy_search_tag = "";
        public String mall_search = "";
        public String mall_search_tag = "";
        public String article_search = "";
        public String article_search_tag = "";
        public String seePhoto_search = "";
        public String seePhoto_search_tag = "";

        public SearchDefaultBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString and readString preserve both null and empty strings, so the two null
            // defaults stay null after a round trip.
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

        /**
         * Must read the fields in the same order that writeToParcel writes them.
         */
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
}
