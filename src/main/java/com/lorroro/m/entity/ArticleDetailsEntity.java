/*
 * Holds one article's details as a tree of Parcelable holders, so the whole tree can be flattened
 * into an Android Parcel and rebuilt. ArticleDetails is the root, and its article_info branches
 * into head, house and question blocks plus a list of photo groups. Each type's writeToParcel and
 * its protected Parcel constructor walk the same fields in the same order, and each CREATOR
 * rebuilds an object by calling that constructor. A change to either side of any such pair has to
 * be made on the other side too. The outer ArticleDetailsEntity has no members and only groups the
 * nested types.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailsEntity {

    /**
     * Root of the tree: one id string plus seven nested Parcelable values, any of which may be
     * null.
     */
    public static class ArticleDetails implements Parcelable {
        public String article_id;//文章id
        public HZUserInfo user_info;
        public HZUserInfo designer_info;
        public ArticleDetailsInfo article_info;
        public PhotoDeedInfo counter;

        public ApiShareInfo share_info;

        public ItemBannerInfo recommend_banner;
        public ArticleLivingAwards nice_living_awards;
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // article_id is written first and read first, and the seven nested values follow in
            // field order. writeParcelable stores each value's class name before its fields and
            // writes a null marker for a null field, so null fields come back null.
            dest.writeString(this.article_id);
            dest.writeParcelable(this.user_info, flags);
            dest.writeParcelable(this.designer_info, flags);
            dest.writeParcelable(this.article_info, flags);
            dest.writeParcelable(this.counter, flags);
            dest.writeParcelable(this.share_info, flags);
            dest.writeParcelable(this.recommend_banner, flags);
            dest.writeParcelable(this.nice_living_awards, flags);
        }

        /**
         * Leaves every field null until it is assigned.
         */
        public ArticleDetails() {
        }

        /**
         * Reads in exactly the order writeToParcel wrote. Each readParcelable gets the class
         * loader of the declared field type so it can resolve the class name stored in the parcel.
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
        }

        /**
         * Android finds this static field by the name CREATOR when it rebuilds the object.
         * createFromParcel hands the parcel to the protected constructor, and newArray returns an
         * array of nulls of the requested size.
         */
        public static final Parcelable.Creator<ArticleDetails> CREATOR = new Parcelable.Creator<ArticleDetails>() {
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
         * Body of the article: head, house and question blocks, the photo groups, and three int
         * flags.
         */
        public static class ArticleDetailsInfo implements Parcelable {
            public ArticleDetailsHead head_info;
            public ArticleDetailsHouse house_info;
            public ArticleQuestionInfo question_info;
            /**
             * Starts as an empty list on a new instance. The Parcel constructor replaces it with
             * the list read back, which is null if null was written and empty if an empty list was
             * written.
             */
            public List<ArticleDetailsPhoto> show_photo_info = new ArrayList<>();
            public int is_favorited;
            public int is_example;
            public int is_liked;

            public ArticleDetailsInfo() {
            }

            /**
             * Reads the three nested blocks, then the typed photo list, then the three ints,
             * mirroring writeToParcel below. Moving any step shifts every value read after it.
             */
            protected ArticleDetailsInfo(Parcel in) {
                this.head_info = in.readParcelable(ArticleDetailsHead.class.getClassLoader());
                this.house_info = in.readParcelable(ArticleDetailsHouse.class.getClassLoader());
                this.question_info = in.readParcelable(ArticleQuestionInfo.class.getClassLoader());
                this.show_photo_info = in.createTypedArrayList(ArticleDetailsPhoto.CREATOR);
                this.is_favorited = in.readInt();
                this.is_example = in.readInt();
                this.is_liked = in.readInt();
            }

            /**
             * readParcelable in the ArticleDetails constructor finds this by name when it rebuilds
             * article_info.
             */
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

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes in the order the constructor above reads. writeTypedList writes the
                // element count and then each ArticleDetailsPhoto without its class name, which is
                // why the reader must pass ArticleDetailsPhoto.CREATOR.
                dest.writeParcelable(this.head_info, flags);
                dest.writeParcelable(this.house_info, flags);
                dest.writeParcelable(this.question_info, flags);
                dest.writeTypedList(this.show_photo_info);
                dest.writeInt(this.is_favorited);
                dest.writeInt(this.is_example);
                dest.writeInt(this.is_liked);
            }

            /**
             * A named group of pictures: an id, a name and a list of PicEntity values.
             */
            public static class ArticleDetailsPhoto implements Parcelable {
                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // show_pics goes through writeList, which writes each element as a tagged
                    // value, so every element must be of a type Parcel.writeValue accepts.
                    dest.writeString(this.a_p_id);
                    dest.writeString(this.name);
                    dest.writeList(this.show_pics);
                }

                public String a_p_id;
                public String name;
                /**
                 * Has no initializer, so it is null on a new instance until it is assigned.
                 */
                public List<PicEntity> show_pics;


                public ArticleDetailsPhoto() {
                }

                /**
                 * Here show_pics is always a fresh ArrayList that readList fills. A list written
                 * as null therefore comes back empty rather than null, unlike the typed lists
                 * elsewhere in this tree.
                 */
                protected ArticleDetailsPhoto(Parcel in) {
                    this.a_p_id = in.readString();
                    this.name = in.readString();
                    this.show_pics = new ArrayList<PicEntity>();
                    // The PicEntity class loader lets each stored element's class be resolved as
                    // it is read.
                    in.readList(this.show_pics, PicEntity.class.getClassLoader());
                }

                /**
                 * ArticleDetailsInfo passes this to createTypedArrayList to rebuild each photo
                 * group.
                 */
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

            }

            /**
             * Wraps the list of ArticleQA entries, which is its only parcelled state.
             */
            public static class ArticleQuestionInfo implements Parcelable {
                public ArticleQuestionInfo() {
                }

                /**
                 * The initializer on question_list runs before this body even though the field is
                 * declared lower in the class. This assignment therefore overwrites the empty
                 * list, and a list written as null comes back null.
                 */
                protected ArticleQuestionInfo(Parcel in) {
                    this.question_list = in.createTypedArrayList(ArticleQA.CREATOR);
                }

                public static final Creator<ArticleQuestionInfo> CREATOR = new Creator<ArticleQuestionInfo>() {
                    @Override
                    public ArticleQuestionInfo createFromParcel(Parcel source) {
                        return new ArticleQuestionInfo(source);
                    }

                    @Override
                    public ArticleQuestionInfo[] newArray(int size) {
                        return new ArticleQuestionInfo[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Writes the count and then each ArticleQA through its own writeToParcel. A
                    // null list is written as a count of -1.
                    dest.writeTypedList(this.question_list);
                }
                public List<ArticleQA> question_list = new ArrayList<>();
            }

            /**
             * House facts for the article as twelve strings, plus a typed list of pictures.
             */
            public static class ArticleDetailsHouse implements Parcelable {
                public String aid;
                public String area;
                public String house_construction;//房屋格局
                public String room;//房间
                public String house_size;
                public String house_type;//房屋类型
                public String house_gray;
                public String house_stuff;
                public String fitment_sum_time;
                public String in_sum_time;
                public String inspiration;//设计灵感
                public String design_organization;//设计师
                /**
                 * Has no initializer: it is null on a new instance, and it is still null after a
                 * round trip if it was null when written.
                 */
                public List<ArticleDetailsHousePicInfo> house_pics;

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Keep this order identical to the Parcel constructor below. Every field but house_pics is a
                    // string, so a mismatch swaps values silently instead of failing.
                    dest.writeString(this.aid);
                    dest.writeString(this.area);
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
                    // Written last, after all twelve strings, as a count followed by each
                    // picture's two strings.
                    dest.writeTypedList(this.house_pics);
                }

                public ArticleDetailsHouse() {
                }

                /**
                 * Reads the twelve strings in the same sequence, then rebuilds house_pics with the
                 * nested type's CREATOR.
                 */
                protected ArticleDetailsHouse(Parcel in) {
                    this.aid = in.readString();
                    this.area = in.readString();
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
                    this.house_pics = in.createTypedArrayList(ArticleDetailsHousePicInfo.CREATOR);
                }

                /** A picture of the house (the article's picture pager): its original address and its remark. */
                public static class ArticleDetailsHousePicInfo implements Parcelable {
                    public String ori_pic_url;
                    public String remark;

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Address first, then remark; the constructor below reads them in this order.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(this.ori_pic_url);
                        dest.writeString(this.remark);
                    }

                    public ArticleDetailsHousePicInfo() {
                    }

                    protected ArticleDetailsHousePicInfo(Parcel in) {
                        this.ori_pic_url = in.readString();
                        this.remark = in.readString();
                    }

                    /**
                     * ArticleDetailsHouse's Parcel constructor passes this to
                     * createTypedArrayList.
                     */
                    public static final Creator<ArticleDetailsHousePicInfo> CREATOR = new Creator<ArticleDetailsHousePicInfo>() {
                        @Override
                        public ArticleDetailsHousePicInfo createFromParcel(Parcel source) {
                            return new ArticleDetailsHousePicInfo(source);
                        }

                        @Override
                        public ArticleDetailsHousePicInfo[] newArray(int size) {
                            return new ArticleDetailsHousePicInfo[size];
                        }
                    };
                }

                /**
                 * Found by name when ArticleDetailsInfo calls readParcelable for house_info.
                 */
                public static final Creator<ArticleDetailsHouse> CREATOR = new Creator<ArticleDetailsHouse>() {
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
             * Heading data, all strings: title, cover picture ids and urls, description, status,
             * add time and an entry title.
             */
            public static class ArticleDetailsHead implements Parcelable {
                public String title;//标题
                public String cover_pic_id;
                public String ori_cover_pic_id;
                public String ori_cover_pic_url;
                public String cover_pic_url;
                public String cover_pic_2_0_url;
                public String cover_pic_url_3_0;
                public String description;//描述信息
                public String status;//状态
                /**
                 * Held as a string here, while BannerArticleInfo keeps addtime as a long, so a
                 * value copied between the two needs converting.
                 */
                public String addtime;//添加时间
                public String operation_title;//入口标题

                public ArticleDetailsHead() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Eleven strings in field order. Because they all share one type, reordering
                    // only one side would swap values without raising any error.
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
                    dest.writeString(this.operation_title);
                }

                /**
                 * Reads the same eleven strings in the order writeToParcel wrote them.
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
                    this.operation_title = in.readString();
                }

                /**
                 * Used by readParcelable when ArticleDetailsInfo rebuilds head_info.
                 */
                public static final Creator<ArticleDetailsHead> CREATOR = new Creator<ArticleDetailsHead>() {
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
