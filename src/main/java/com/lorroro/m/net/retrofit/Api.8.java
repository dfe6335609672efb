package com.lorroro.m.net.retrofit;

import com.entity.ArticleBaseEntity;
import com.entity.ArticleInfoEntity;
import com.entity.ArticleLockInfo;
import com.entity.ArticleQAEntity;
import com.entity.ContentInfo;
import com.entity.CreatorBannerEntity;
import com.entity.DecorationDiaryBookInfo;
import com.entity.DecorationDiaryBookList;
import com.entity.DecorationDiaryBookStepList;
import com.entity.Feed;
import com.entity.FollowDiaryBook;
import com.entity.HZUserInfo;
import com.entity.HouseInfo;
import com.entity.NewHomePageBlockEntity;
import com.entity.Rows;
import com.entity.ShouldShowBusiness;
import com.entity.Tab5CreatorCenterTask;
import com.entity.UserCenterDesignerWorks;
import com.entity.UserManagerInfo;
import com.lorroro.lib.web.ApiModel;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit service definitions. Every method carries the isCoroutinesApi:1 header, and the suspend
 * calls return through the trailing Continuation.
 */
public interface Api {

    interface ArticlePublish {
        @Headers({"isCoroutinesApi:1"})
        @POST("Article/build")
        @FormUrlEncoded
        @Nullable
        Object buildArticle(@Field("step") @Nullable Integer num, @Field("aid") @Nullable String str, @Field("cover_pic_id") @Nullable String str2, @Field("title") @Nullable String str3, @Field("description") @Nullable String str4, @Field("questions") @Nullable String str5, @NotNull Continuation<? super ApiModel<ArticleBaseEntity>> continuation);

        @Headers({"isCoroutinesApi:1"})
        @POST("Article/build")
        @FormUrlEncoded
        @Nullable
        Object buildArticleFromMap(@FieldMap @NotNull HashMap<String, Object> hashMap, @NotNull Continuation<? super ApiModel<ArticleBaseEntity>> continuation);

        @Headers({"isCoroutinesApi:1"})
        @POST("Article/getquestion")
        @FormUrlEncoded
        @Nullable
        Object getArticleQuestions(@Field("article_id") @Nullable String str, @Field("designer") int i, @NotNull Continuation<? super ApiModel<ArrayList<ArticleQAEntity>>> continuation);

        @Headers({"isCoroutinesApi:1"})
        @POST("Article/houseinfo")
        @Nullable
        Object getArticleHouseInfo(@NotNull Continuation<? super ApiModel<ArticleInfoEntity>> continuation);

        /**
         * This uses the same Article/build endpoint as buildArticle, but sends only step, aid and
         * is_origin.
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("Article/build")
        @FormUrlEncoded
        @Nullable
        Object updateArticleOrigin(@Field("step") @Nullable Integer num, @Field("aid") @Nullable String str, @Field("is_origin") @Nullable String str2, @NotNull Continuation<? super ApiModel<ArticleBaseEntity>> continuation);

        /**
         * is_preview goes into the form as the text "true" or "false".
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("Article/detail")
        @FormUrlEncoded
        @Nullable
        Object getArticleDetail(@Field("article_id") @Nullable String str, @Field("is_preview") boolean z, @NotNull Continuation<? super ApiModel<ArticleBaseEntity>> continuation);

        @Headers({"isCoroutinesApi:1"})
        @POST("Article/lock")
        @FormUrlEncoded
        @Nullable
        Object lockArticle(@Field("client_type") @Nullable String str, @Field("article_id") @Nullable String str2, @NotNull Continuation<? super ApiModel<Object>> continuation);

        /**
         * Unlike its siblings, this method takes no Continuation and is not a suspend call. The
         * ApiModel comes back as the return value.
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("Article/lockStatus")
        @FormUrlEncoded
        @NotNull
        ApiModel<ArticleLockInfo> getArticleLockStatus(@Field("article_id") @Nullable String str, @Field("client_type") @Nullable String str2);

        @Headers({"isCoroutinesApi:1"})
        @POST("Article/sortspace")
        @FormUrlEncoded
        @Nullable
        Object sortArticleSpace(@Field("article_id") @Nullable String str, @Field("space_sort_test") @Nullable String str2, @NotNull Continuation<? super ApiModel<HouseInfo>> continuation);

        /**
         * This also posts to Article/build, carrying photo_list and space_sort_test alongside step
         * and aid.
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("Article/build")
        @FormUrlEncoded
        @Nullable
        Object updateArticlePhotos(@Field("step") @Nullable Integer num, @Field("aid") @Nullable String str, @Field("photo_list") @Nullable String str2, @Field("space_sort_test") @Nullable String str3, @NotNull Continuation<? super ApiModel<ArticleBaseEntity>> continuation);
    }

    interface CreatorCenter {

        final class DefaultImpls {
            /**
             * Bridge for calls that leave out optional arguments. Bit 1 of i marks str as left
             * out, so it becomes "". An empty string is not null, so field "a" is still sent with
             * an empty value. A non-null obj means a super call, which this bridge refuses.
             */
            public static Object checkShouldShowBusiness$default(CreatorCenter creatorCenter, String str, Continuation continuation, int i, Object obj) {
                if (obj != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkShouldShowBusiness");
                } else if ((i & 1) != 0) {
                    str = "";
                }
                return creatorCenter.getShouldShowBusiness(str, continuation);
            }
        }

        @Headers({"isCoroutinesApi:1"})
        @POST("CommunityMcn/Business")
        @FormUrlEncoded
        @Nullable
        Object getShouldShowBusiness(@Field("a") @Nullable String str, @NotNull Continuation<? super ApiModel<ShouldShowBusiness>> continuation);
    }

    interface DecorationDiary {
        @Headers({"isCoroutinesApi:1"})
        @POST("DiaryBook/MainBookInfo")
        @FormUrlEncoded
        @Nullable
        Object getMainBookInfo(@Field("diary_book_id") @Nullable String str, @NotNull Continuation<? super ApiModel<DecorationDiaryBookInfo>> continuation);

        @Headers({"isCoroutinesApi:1"})
        @POST("DiaryBook/StageDiaryList")
        @FormUrlEncoded
        @Nullable
        Object getStageDiaryList(@Field("diary_book_id") @Nullable String str, @NotNull Continuation<? super ApiModel<DecorationDiaryBookStepList>> continuation);

        @Headers({"isCoroutinesApi:1"})
        @POST("DiaryBook/TopBookList")
        @FormUrlEncoded
        @Nullable
        Object getTopBookList(@Field("diary_book_id") @Nullable String str, @NotNull Continuation<? super ApiModel<DecorationDiaryBookList>> continuation);

        @Headers({"isCoroutinesApi:1"})
        @POST("DiaryBook/Watch")
        @FormUrlEncoded
        @Nullable
        Object watchDiaryBook(@Field("diary_book_id") @Nullable String str, @Field("type") @Nullable String str2, @NotNull Continuation<? super ApiModel<FollowDiaryBook>> continuation);
    }

    interface User {

        final class DefaultImpls {
            /**
             * Bit 2 of i marks the second argument, z, as left out. It then defaults to false, so
             * the Is-Need-Cache header is sent as "false". A non-null obj means a super call and
             * throws.
             */
            public static Object getCreativeActivity$default(User user, String str, boolean z, Continuation continuation, int i, Object obj) {
                if (obj != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCreativeActivity");
                } else if ((i & 2) != 0) {
                    z = false;
                }
                return user.getCreativeActivity(str, z, continuation);
            }

            public static Object getHomePageBlock$default(User user, String str, boolean z, Continuation continuation, int i, Object obj) {
                if (obj != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getHomePageBlock");
                } else if ((i & 2) != 0) {
                    z = false;
                }
                return user.getHomePageBlock(str, z, continuation);
            }

            public static Object getUserInfo$default(User user, String str, boolean z, Continuation continuation, int i, Object obj) {
                if (obj != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserInfo");
                } else if ((i & 2) != 0) {
                    z = false;
                }
                return user.getUserInfo(str, z, continuation);
            }

            public static Object getUserInfoV7$default(User user, String str, boolean z, Continuation continuation, int i, Object obj) {
                if (obj != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserInfoV7");
                } else if ((i & 2) != 0) {
                    z = false;
                }
                return user.getUserInfoV7(str, z, continuation);
            }
        }

        @Headers({"isCoroutinesApi:1"})
        @POST("user/getArticleCollection")
        @FormUrlEncoded
        @Nullable
        Object getArticleCollection(@Field("uid") @Nullable String str, @NotNull Continuation<? super ApiModel<Rows<UserCenterDesignerWorks>>> continuation);

        /**
         * This hits the same endpoint as DecorationDiary.getMainBookInfo, but keys the request by
         * uid instead of diary_book_id.
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("DiaryBook/MainBookInfo")
        @FormUrlEncoded
        @Nullable
        Object getDiaryBookInfo(@Field("uid") @Nullable String str, @NotNull Continuation<? super ApiModel<DecorationDiaryBookInfo>> continuation);

        /**
         * pagename must not be null. The other string fields may be null, and Retrofit then leaves
         * them out of the form.
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("user/getArticleByKeyword")
        @FormUrlEncoded
        @Nullable
        Object getArticlesByKeyword(@Field("uid") @Nullable String str, @Field("keyword") @Nullable String str2, @Field("filter_keyword") @Nullable String str3, @Field("search_type") int i, @Field("page") int i2, @Field("pagename") @NotNull String str4, @NotNull Continuation<? super ApiModel<Rows<ContentInfo>>> continuation);

        /**
         * The leading "/" makes the path resolve from the host root rather than under the base
         * URL's path. This is the only GET in the file.
         */
        @Headers({"isCoroutinesApi:1"})
        @GET("/PersonalCenter/Task")
        @Nullable
        Object getCreatorTask(@NotNull Continuation<? super ApiModel<Tab5CreatorCenterTask>> continuation);

        /**
         * The boolean header goes out as "true" or "false". The bridge in DefaultImpls supplies
         * false when the caller leaves it out.
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("Position/CreativeActivity")
        @FormUrlEncoded
        @Nullable
        Object getCreativeActivity(@Field("uid") @Nullable String str, @Header("Is-Need-Cache") boolean z, @NotNull Continuation<? super ApiModel<CreatorBannerEntity>> continuation);

        @Headers({"isCoroutinesApi:1"})
        @POST("User/getDynamicList")
        @FormUrlEncoded
        @Nullable
        Object getDynamicList(@Field("uid") @Nullable String str, @Field("start_id") @Nullable String str2, @Field("page") int i, @NotNull Continuation<? super ApiModel<Feed.FeedList>> continuation);

        @Headers({"isCoroutinesApi:1"})
        @POST("User/GetHomePageBlock")
        @FormUrlEncoded
        @Nullable
        Object getHomePageBlock(@Field("uid") @Nullable String str, @Header("Is-Need-Cache") boolean z, @NotNull Continuation<? super ApiModel<ArrayList<NewHomePageBlockEntity>>> continuation);

        /**
         * This shares member/getUserInfo with getUserInfo but never sends an Is-Need-Cache header.
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("member/getUserInfo")
        @FormUrlEncoded
        @Nullable
        Object getMemberInfo(@Field("uid") @Nullable String str, @NotNull Continuation<? super ApiModel<HZUserInfo>> continuation);

        @Headers({"isCoroutinesApi:1"})
        @POST("member/getUserInfo")
        @FormUrlEncoded
        @Nullable
        Object getUserInfo(@Field("uid") @Nullable String str, @Header("Is-Need-Cache") boolean z, @NotNull Continuation<? super ApiModel<HZUserInfo>> continuation);

        @Headers({"isCoroutinesApi:1"})
        @POST("PersonalCenter/Profile")
        @FormUrlEncoded
        @Nullable
        Object getUserInfoV7(@Field("uid") @Nullable String str, @Header("Is-Need-Cache") boolean z, @NotNull Continuation<? super ApiModel<UserManagerInfo>> continuation);
    }

    final class DefaultImpls {
        /**
         * Bit 16 of i marks the fifth argument, z, as left out, so it defaults to false. The first
         * four strings are always passed through unchanged. A non-null obj means a super call and
         * throws.
         */
        public static Object getPersonalHomepageInfo$default(Api api, String str, String str2, String str3, String str4, boolean z, Continuation continuation, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPersonalHomepageInfo");
            } else if ((i & 16) != 0) {
                z = false;
            }
            return api.getHomePageListWithCache(str, str2, str3, str4, z, continuation);
        }
    }
}
