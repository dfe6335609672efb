/*
 * Nested model of an article detail page. ArticleDetailsEntity holds no data and only groups the
 * types: ArticleDetails is the top level, its article_info is an ArticleDetailsInfo, and that
 * holds head, house, question and photo sections, each as its own nested class. Every nested type
 * is Parcelable, and each writeToParcel is paired with a Parcel constructor that must read the
 * same values in the same order. Single nested objects are written with their class name, so
 * reading resolves them through the class loader of the expected type.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailsEntity {

    /**
     * Top-level detail record. The public no-arg constructor leaves every reference field null and
     * show_style at 0, so code reading it must allow for absent sections.
     */
    public static class ArticleDetails implements Parcelable {
        public String article_id;
        public HZUserInfo user_info;
        public HZUserInfo designer_info;
        public ArticleDetailsInfo article_info;
        public PhotoDeedInfo counter;
        public ApiShareInfo share_info;//分享文案等信息
        public ItemBannerInfo recommend_banner;
        public ArticleLivingAwards nice_living_awards;

        public LivePopupInfo live_info;
        /**
         * Starts at 0 for instances built with the no-arg constructor. The Parcel constructor
         * replaces it with the parceled value.
         */
        public int show_style = 0;
        public String live_link;

        public int is_today_article;
        public String is_today_article_link;
        public String is_today_article_statsign;


        public String aid;

        public EnterprisePackageInfo enterprise_package_info;

        public ArticleDetails() {
        }

        /**
         * Writes 16 values. Nested objects go through writeParcelable, which accepts null and
         * stores each object's class name ahead of its fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.article_id);
            // user_info and designer_info share a type but are written as separate entries. Each
            // is read back as its own object, even if both fields referred to the same instance.
            dest.writeParcelable(this.user_info, flags);
            dest.writeParcelable(this.designer_info, flags);
            dest.writeParcelable(this.article_info, flags);
            dest.writeParcelable(this.counter, flags);
            dest.writeParcelable(this.share_info, flags);
            dest.writeParcelable(this.recommend_banner, flags);
            dest.writeParcelable(this.nice_living_awards, flags);
            dest.writeParcelable(this.live_info, flags);
            dest.writeInt(this.show_style);
            dest.writeString(this.live_link);
            dest.writeInt(this.is_today_article);
            dest.writeString(this.is_today_article_link);
            dest.writeString(this.is_today_article_statsign);
            dest.writeString(this.aid);
            dest.writeParcelable(this.enterprise_package_info, flags);
        }

        /**
         * Reads the 16 values in the order writeToParcel writes them. Each readParcelable gets the
         * class loader of the field's declared type so the stored class name can be resolved, and
         * a null written on the other side comes back as null.
         */
        protected ArticleDetails(Parcel in) {
            this.article_id = in.readString();
            this.user_info = in.readParcelable(HZUserInfo.class.getClassLoader());
            this.designer_info = in.readParcelable(HZUserInfo.class.getClassLoader());
            this.article_info = in.readParcelable(ArticleDetailsInfo.class.getClassLoader());
            this.counter = in.readParcelable(PhotoDeedInfo.class.getClassLoader());
            this.share_info = in.readParcelable(ApiShareInfo.class.getClassLoader());
            this.recommend_banner = in.readParcelable(ItemBannerInfo.class.getClassLoader());
            this.nice_living_awards = in.readParcelable(ArticleLivingAwards.class.getClassLoader());
            this.live_info = in.readParcelable(LivePopupInfo.class.getClassLoader());
            // These two ints sit between strings. Reads are not checked against what was written,
            // so changing the order on only one side corrupts every value after it.
            this.show_style = in.readInt();
            this.live_link = in.readString();
            this.is_today_article = in.readInt();
            this.is_today_article_link = in.readString();
            this.is_today_article_statsign = in.readString();
            this.aid = in.readString();
            this.enterprise_package_info = in.readParcelable(EnterprisePackageInfo.class.getClassLoader());
        }

        /**
         * The Android framework looks this static field up by name to rebuild ArticleDetails from
         * a Parcel. newArray only returns an array of nulls of the requested size.
         */
        public static final Creator<ArticleDetails> CREATOR = new Creator<ArticleDetails>() {
            @Override
            public ArticleDetails createFromParcel(Parcel source) {
                return new ArticleDetails(source);
            }

            @Override
            public ArticleDetails[] newArray(int size) {
                return new ArticleDetails[size];
            }
        };

        /**
         * Returns 0 because none of the parceled values carry file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Main body of an article: head, house and question sections, a list of photo groups and
         * three int flags. Its only constructor reads a Parcel, so the show_photo_info initializer
         * is always replaced by whatever that Parcel holds.
         */
        public static class ArticleDetailsInfo implements Parcelable {

            public ArticleDetailsHead head_info;
            public ArticleDetailsHouse house_info;
            public ArticleQuestionInfo question_info;
            public List<ArticleDetailsPhoto> show_photo_info = new ArrayList<>();
            public int is_favorited;
            public int is_example;
            public int is_liked;
            /**
             * Gson fills this field from the JSON key build_award_info, although the Java name
             * differs.
             */
            @SerializedName("build_award_info")
            public BuildAwardInfoEntity buildAwardInfoEntity;

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeParcelable(this.head_info, flags);
                dest.writeParcelable(this.house_info, flags);
                dest.writeParcelable(this.question_info, flags);
                // Written as a typed list: a count followed by each element's fields, with no
                // per-element class name. The reader must therefore supply
                // ArticleDetailsPhoto.CREATOR.
                dest.writeTypedList(this.show_photo_info);
                dest.writeInt(this.is_favorited);
                dest.writeInt(this.is_example);
                dest.writeInt(this.is_liked);
                // Written last and read last. A new field has to go in at the same position in
                // both writeToParcel and the Parcel constructor.
                dest.writeParcelable(this.buildAwardInfoEntity, flags);
            }

            /**
             * Reads in writeToParcel order: three nested objects, the photo list, three ints, then
             * the award object. A photo list written as null, stored as count -1, is read back as
             * null.
             */
            protected ArticleDetailsInfo(Parcel in) {
                this.head_info = in.readParcelable(ArticleDetailsHead.class.getClassLoader());
                this.house_info = in.readParcelable(ArticleDetailsHouse.class.getClassLoader());
                this.question_info = in.readParcelable(ArticleQuestionInfo.class.getClassLoader());
                this.show_photo_info = in.createTypedArrayList(ArticleDetailsPhoto.CREATOR);
                this.is_favorited = in.readInt();
                this.is_example = in.readInt();
                this.is_liked = in.readInt();
                this.buildAwardInfoEntity = in.readParcelable(BuildAwardInfoEntity.class.getClassLoader());
            }

            public static final Creator<ArticleDetailsInfo> CREATOR = new Creator<ArticleDetailsInfo>() {
                @Override
                public ArticleDetailsInfo createFromParcel(Parcel source) {
                    return new ArticleDetailsInfo(source);
                }

                @Override
                public ArticleDetailsInfo[] newArray(int size) {
                    return new ArticleDetailsInfo[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Cover video data: an id, a duration, a playback URL and a cover image id and URL.
             * Its only constructor reads a Parcel, taking the five values in the order they were
             * written.
             */
            public static class ArticleHeadVideo implements Parcelable {
                public String video_id;
                public int duration;
                public String video_url;
                public String user_cover_id;
                public String user_cover_url;

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.video_id);
                    dest.writeInt(this.duration);
                    dest.writeString(this.video_url);
                    dest.writeString(this.user_cover_id);
                    dest.writeString(this.user_cover_url);
                }

                protected ArticleHeadVideo(Parcel in) {
                    this.video_id = in.readString();
                    this.duration = in.readInt();
                    this.video_url = in.readString();
                    this.user_cover_id = in.readString();
                    this.user_cover_url = in.readString();
                }

                public static final Parcelable.Creator<ArticleHeadVideo> CREATOR = new Parcelable.Creator<ArticleHeadVideo>() {
                    @Override
                    public ArticleHeadVideo createFromParcel(Parcel source) {
                        return new ArticleHeadVideo(source);
                    }

                    @Override
                    public ArticleHeadVideo[] newArray(int size) {
                        return new ArticleHeadVideo[size];
                    }
                };
            }

            /**
             * One named group of photos. show_pics goes through writeList and readList instead of
             * the typed-list calls used elsewhere in this file.
             */
            public static class ArticleDetailsPhoto implements Parcelable {
                public String a_p_id;
                public String name;

                public List<PicEntity> show_pics;

                public ArticleDetailsPhoto() {
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.a_p_id);
                    dest.writeString(this.name);
                    // writeList passes each element through writeValue, which stores a type tag
                    // with every element. A null list is written as count -1.
                    dest.writeList(this.show_pics);
                }

                protected ArticleDetailsPhoto(Parcel in) {
                    this.a_p_id = in.readString();
                    this.name = in.readString();
                    // readList appends into an existing list, so a fresh ArrayList has to exist
                    // first. A list written as null comes back empty here, because a count of -1
                    // adds nothing.
                    this.show_pics = new ArrayList<PicEntity>();
                    // The PicEntity class loader resolves any element classes named in the Parcel.
                    in.readList(this.show_pics, PicEntity.class.getClassLoader());
                }

                public static final Parcelable.Creator<ArticleDetailsPhoto> CREATOR = new Parcelable.Creator<ArticleDetailsPhoto>() {
                    @Override
                    public ArticleDetailsPhoto createFromParcel(Parcel source) {
                        return new ArticleDetailsPhoto(source);
                    }

                    @Override
                    public ArticleDetailsPhoto[] newArray(int size) {
                        return new ArticleDetailsPhoto[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }
            }

            /**
             * House facts shown with an article, mostly strings, plus a list of stuff entries.
             */
            public static class ArticleDetailsHouse implements Parcelable {
                public String aid;
                public String area_code;
                public String fitment_sum_time;
                public String house_construction;
                public String in_sum_time;
                public String inspiration;
                public String room;

                public ArrayList<ArticleStuffEntity> stuffs;
                public String area;
                public String design_organization;
                public String house_size;
                public String house_type;
                public String house_gray;
                public String house_stuff;

                public ArticleDetailsHouse() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes in its own order, which differs from the field declaration order: area
                 * comes right after aid, and stuffs goes last as a typed list.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.aid);
                    dest.writeString(this.area);
                    dest.writeString(this.area_code);
                    dest.writeString(this.house_construction);
                    dest.writeString(this.room);
                    dest.writeString(this.house_size);
                    dest.writeString(this.house_type);
                    dest.writeString(this.house_gray);
                    dest.writeString(this.house_stuff);
                    dest.writeString(this.fitment_sum_time);
                    dest.writeString(this.in_sum_time);
                    dest.writeString(this.inspiration);
                    dest.writeString(this.design_organization);
                    dest.writeTypedList(this.stuffs);
                }

                /**
                 * Mirrors writeToParcel line for line. The first thirteen values are strings, so a
                 * misordered read would not fail; it would put values in the wrong fields.
                 */
                protected ArticleDetailsHouse(Parcel in) {
                    this.aid = in.readString();
                    this.area = in.readString();
                    this.area_code = in.readString();
                    this.house_construction = in.readString();
                    this.room = in.readString();
                    this.house_size = in.readString();
                    this.house_type = in.readString();
                    this.house_gray = in.readString();
                    this.house_stuff = in.readString();
                    this.fitment_sum_time = in.readString();
                    this.in_sum_time = in.readString();
                    this.inspiration = in.readString();
                    this.design_organization = in.readString();
                    // A stuffs list written as null, stored as count -1, is read back as null.
                    this.stuffs = in.createTypedArrayList(ArticleStuffEntity.CREATOR);
                }

                public static final Parcelable.Creator<ArticleDetailsHouse> CREATOR = new Parcelable.Creator<ArticleDetailsHouse>() {
                    @Override
                    public ArticleDetailsHouse createFromParcel(Parcel source) {
                        return new ArticleDetailsHouse(source);
                    }

                    @Override
                    public ArticleDetailsHouse[] newArray(int size) {
                        return new ArticleDetailsHouse[size];
                    }
                };
            }

            /**
             * Wraps the article's question list. Its whole Parcel form is one typed list of
             * ArticleQA entries.
             */
            public static class ArticleQuestionInfo implements Parcelable {
                public List<ArticleQA> question_list = new ArrayList<>();

                public ArticleQuestionInfo() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeTypedList(this.question_list);
                }

                protected ArticleQuestionInfo(Parcel in) {
                    // Replaces the initial empty list, so a question_list written as null comes
                    // back null.
                    this.question_list = in.createTypedArrayList(ArticleQA.CREATOR);
                }

                public static final Parcelable.Creator<ArticleQuestionInfo> CREATOR = new Parcelable.Creator<ArticleQuestionInfo>() {
                    @Override
                    public ArticleQuestionInfo createFromParcel(Parcel source) {
                        return new ArticleQuestionInfo(source);
                    }

                    @Override
                    public ArticleQuestionInfo[] newArray(int size) {
                        return new ArticleQuestionInfo[size];
                    }
                };
            }

            /**
             * Article header: title, description, several cover image ids and URLs, status and
             * time strings, and an optional cover video. Its only constructor reads a Parcel.
             */
            public static class ArticleDetailsHead implements Parcelable {
                public String title = "";
                public String cover_pic_id;
                public String ori_cover_pic_id;
                public String ori_cover_pic_url;
                public String cover_pic_url = "";
                public String cover_pic_2_0_url;
                public String cover_pic_url_3_0;
                public String description = "";
                public String status;
                public String addtime;
                public String province;
                public String user_update_time;
                public String operation_title;
                public String cover_pic_path = "";
                public VideoInfo cover_video;

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.title);
                    dest.writeString(this.cover_pic_id);
                    dest.writeString(this.ori_cover_pic_id);
                    dest.writeString(this.ori_cover_pic_url);
                    dest.writeString(this.cover_pic_url);
                    dest.writeString(this.cover_pic_2_0_url);
                    dest.writeString(this.cover_pic_url_3_0);
                    dest.writeString(this.description);
                    dest.writeString(this.status);
                    dest.writeString(this.addtime);
                    dest.writeString(this.province);
                    dest.writeString(this.user_update_time);
                    dest.writeString(this.operation_title);
                    dest.writeString(this.cover_pic_path);
                    // cover_video may be null. writeParcelable records that, and readParcelable
                    // then returns null.
                    dest.writeParcelable(this.cover_video, flags);
                }

                /**
                 * Reads fourteen strings and then cover_video, in write order. The readString
                 * results replace the empty-string initializers of title, cover_pic_url,
                 * description and cover_pic_path, so a null written for any of them reads back as
                 * null.
                 */
                protected ArticleDetailsHead(Parcel in) {
                    this.title = in.readString();
                    this.cover_pic_id = in.readString();
                    this.ori_cover_pic_id = in.readString();
                    this.ori_cover_pic_url = in.readString();
                    this.cover_pic_url = in.readString();
                    this.cover_pic_2_0_url = in.readString();
                    this.cover_pic_url_3_0 = in.readString();
                    this.description = in.readString();
                    this.status = in.readString();
                    this.addtime = in.readString();
                    this.province = in.readString();
                    this.user_update_time = in.readString();
                    this.operation_title = in.readString();
                    this.cover_pic_path = in.readString();
                    this.cover_video = in.readParcelable(VideoInfo.class.getClassLoader());
                }

                public static final Parcelable.Creator<ArticleDetailsHead> CREATOR = new Parcelable.Creator<ArticleDetailsHead>() {
                    @Override
                    public ArticleDetailsHead createFromParcel(Parcel source) {
                        return new ArticleDetailsHead(source);
                    }

                    @Override
                    public ArticleDetailsHead[] newArray(int size) {
                        return new ArticleDetailsHead[size];
                    }
                };
            }
        }
    }

}
