/*
 * Declares the Retrofit endpoints for idea books: listing, creating, editing, deleting, collecting
 * into and uncollecting from them, plus favorite notes and hot tags. Most methods end in a
 * Continuation parameter and carry the isCoroutinesApi:1 header, so Retrofit runs them as suspend
 * calls and resumes with the parsed ApiModel. A few IdeaBook methods instead return an RxJava
 * Observable and have neither the header nor a Continuation. POST methods marked @FormUrlEncoded
 * send each @Field as a form pair. The two nested interfaces overlap and often hit the same server
 * path with the same fields.
 */
package com.lorroro.m.ui.main.model.api;

import com.entity.ApiList;
import com.entity.ContentInfo;
import com.entity.HotTagInfo;
import com.entity.IdeaBookEntityList;
import com.entity.IdeaBookInfo;
import com.entity.IdeaBookList;
import com.entity.IdeabookEntity;
import com.entity.Rows;
import com.entity.UserIdeaBookInfo;
import com.lorroro.lib.web.ApiModel;

import io.reactivex.Observable;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IdeaBookApi {
    interface Collection {
        /**
         * 我的收藏相关接口
         * 获取我的收藏
         */
        @Headers("isCoroutinesApi:1")
        @POST("IdeaBook/myFavoriteList")
        @FormUrlEncoded
        Object listUserFavoriteIdeaBooks(@Field("uid") String uid, @Field("sort") String sort, @Field("page") String page, @Field("book_type") int bookType, @NotNull Continuation<? super ApiModel<IdeaBookList>> continuation);

        /**
         * 推荐网格列表
         */
        @Headers("isCoroutinesApi:1")
        @GET("IdeaBook/Recommend")
        Object getRecommendIdeaBooks(@NotNull Continuation<? super ApiModel<ApiList<IdeabookEntity>>> continuation);

        /**
         * 单个网格详情
         */
        @Headers("isCoroutinesApi:1")
        @POST("Ideabook/Ideabookinfo")
        @FormUrlEncoded
        Object getIdeaBookDetail(@Field("ideabook_id") long ideabookId, @Field("book_type") int bookType, @NotNull Continuation<? super ApiModel<UserIdeaBookInfo>> continuation);

        /**
         * 删除网格
         */
        @Headers("isCoroutinesApi:1")
        @POST("Ideabook/Del")
        @FormUrlEncoded
        Object deleteIdeaBookById(@Field("ideabook_id") Long ideabookId, @Field("book_type") Integer bookType, @NotNull Continuation<? super ApiModel<String>> continuation);


        /**
         * Fetches hot tags with a GET and no parameters; IdeaBook.getFavoriteHotTags calls the
         * same path with POST.
         */
        @GET("photo/favoritetag")
        @Headers("isCoroutinesApi:1")
        Object getFavoriteHotTagsGet(@NotNull Continuation<? super ApiModel<HotTagInfo>> continuation);

        /**
         * 修改网格
         */
        @Headers("isCoroutinesApi:1")
        @POST("IdeaBook/edit")
        @FormUrlEncoded
        Object updateIdeaBook(@Field("ideabook_id") long ideabookId, @Field("description") String description, @Field("name") String name, @Field("is_private") int isPrivate, @Field("book_type") int bookType, @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * Lists the idea books a user follows. Paging uses the start_id cursor string rather than
         * a page number.
         */
        @Headers("isCoroutinesApi:1")
        @POST("IdeaBook/getFollowList2")
        @FormUrlEncoded
        Object getFollowedIdeaBooks(@Field("uid") String uid, @Field("start_id") String startId, @NotNull Continuation<? super ApiModel<IdeaBookEntityList>> continuation);

        /**
         * 创建网格
         */
        @Headers("isCoroutinesApi:1")
        @POST("IdeaBook/create")
        @FormUrlEncoded
        Object createIdeaBookForCollection(@Field("photo_id") String photoId, @Field("description") String description, @Field("name") String name, @Field("is_private") int isPrivate, @Field("book_type") int bookType, @Field("act_from") String actFrom, @Field("act_params") String actParams, @Field("show_id") String showId, @Field("statSign") String statSign, @Field("session_id") String sessionId, @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * Sends the same fields as collectIdeaBookByPhotoForCollection to IdeaBook/collect, plus a
         * "type" field. The form carries only the fields a method declares, so the two variants
         * differ only in that pair.
         */
        @Headers("isCoroutinesApi:1")
        @POST("IdeaBook/collect")
        @FormUrlEncoded
        Object collectIdeaBookForCollection(@Field("photo_id") String photoId, @Field("ideabook_id") long ideabookId, @Field("type") int type, @Field("book_type") int bookType, @Field("act_from") String actFrom, @Field("act_params") String actParams, @Field("show_id") String showId, @Field("statSign") String statSign, @Field("session_id") String sessionId, @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * 创建网格
         */
        @Headers("isCoroutinesApi:1")
        @POST("IdeaBook/create")
        @FormUrlEncoded
        Object createIdeaBookByTypeForCollection(@Field("photo_id") String photoId, @Field("description") String description, @Field("name") String name, @Field("type") int type, @Field("book_type") int bookType, @Field("is_private") int isPrivate, @Field("act_from") String actFrom, @Field("act_params") String actParams, @Field("show_id") String showId, @Field("statSign") String statSign, @Field("session_id") String sessionId, @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * Same path and fields as IdeaBook.listFavoriteIdeaBooks. Because bookType is a boxed
         * Integer, passing null drops the book_type pair from the form.
         */
        @Headers("isCoroutinesApi:1")
        @POST("IdeaBook/list4Favorite")
        @FormUrlEncoded
        Object listFavoriteIdeaBooksForCollection(@Field("photo_id") String photoId, @Field("page") String page, @Field("book_type") Integer bookType, @NotNull Continuation<? super ApiModel<ApiList<IdeaBookInfo>>> continuation);

        /**
         * 获取一个网格的照片或者笔
         */
        @Headers("isCoroutinesApi:1")
        @POST("IdeaBook/List")
        @FormUrlEncoded
        Object listIdeaBookContentsForCollection(@Field("ideabook_id") long ideabookId, @Field("start_id") String startId, @Field("book_type") int bookType, @NotNull Continuation<? super ApiModel<Rows<ContentInfo>>> continuation);

        /**
         * 更多自己收藏的笔记
         */
        @Headers("isCoroutinesApi:1")
        @POST("photo/FavoriteList470")
        @FormUrlEncoded
        Object listFavoriteNotesPaged(@Field("tag_name") String tagName, @Field("start_id") String startId, @Field("book_type") int bookType, @NotNull Continuation<? super ApiModel<Rows<ContentInfo>>> continuation);

        /**
         * Collects a photo into an idea book without a "type" field; the analytics fields
         * act_from, act_params, show_id, statSign and session_id are sent alongside the ids.
         */
        @Headers("isCoroutinesApi:1")
        @POST("IdeaBook/collect")
        @FormUrlEncoded
        Object collectIdeaBookByPhotoForCollection(@Field("photo_id") String photoId, @Field("ideabook_id") long ideabookId, @Field("book_type") int bookType, @Field("act_from") String actFrom, @Field("act_params") String actParams, @Field("show_id") String showId, @Field("statSign") String statSign, @Field("session_id") String sessionId, @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * Removes a photo from an idea book. Its fields are ideabook_id, photo_id and type, with
         * no book_type, unlike the collect calls.
         */
        @Headers("isCoroutinesApi:1")
        @POST("IdeaBook/unCollect")
        @FormUrlEncoded
        Object uncollectIdeaBookForCollection(@Field("ideabook_id") long ideabookId, @Field("photo_id") String photoId, @Field("type") int type, @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * Suspend counterpart of IdeaBook.getNoteIdeaBooks, with the same path and fields and
         * paging by a page string.
         */
        @Headers("isCoroutinesApi:1")
        @POST("Note/BelongIdeabook")
        @FormUrlEncoded
        Object getNoteIdeaBooks(@Field("note_id") String noteId, @Field("page") String page, @NotNull Continuation<? super ApiModel<ApiList<ContentInfo>>> continuation);
    }

    /**
     * Mixes both call styles. deleteIdeaBook, getNoteIdeaBooks, observeIdeaBookInfo and
     * editIdeaBook return Observables that send nothing until subscribed, while getIdeaBookInfo is
     * the suspend twin of observeIdeaBookInfo. In createIdeaBook the parameter named type is sent
     * as the book_type field, whereas createIdeaBookByType sends type as "type" and book_type
     * separately. listFavoriteNotes uses favorite/notelist, while
     * Collection.listFavoriteNotesPaged sends the same fields to photo/FavoriteList470.
     */
    interface IdeaBook {
        /**
         * 我的收藏相关接口
         * 获取我的收藏
         */
        @Headers("isCoroutinesApi:1")
        @POST("IdeaBook/list4Favorite")
        @FormUrlEncoded
        Object listFavoriteIdeaBooks(@Field("photo_id") String photoId, @Field("page") String page, @Field("book_type") Integer bookType, @NotNull Continuation<? super ApiModel<ApiList<IdeaBookInfo>>> continuation);

        /**
         * 更多自己收藏的笔记
         */
        @Headers("isCoroutinesApi:1")
        @POST("favorite/notelist")
        @FormUrlEncoded
        Object listFavoriteNotes(@Field("tag_name") String tagName, @Field("start_id") String startId, @Field("book_type") int bookType, @NotNull Continuation<? super ApiModel<Rows<ContentInfo>>> continuation);

        /**
         * 收藏网格或者当前笔记到网格
         */
        @Headers("isCoroutinesApi:1")
        @POST("IdeaBook/collect")
        @FormUrlEncoded
        Object collectIdeaBookByPhoto(@Field("photo_id") String photoId, @Field("ideabook_id") long ideabookId, @Field("book_type") int bookType, @Field("act_from") String actFrom, @Field("act_params") String actParams, @Field("show_id") String showId, @Field("statSign") String statSign, @Field("session_id") String sessionId, @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * Same as collectIdeaBookByPhoto except that it adds the "type" field; both post to
         * IdeaBook/collect.
         */
        @Headers("isCoroutinesApi:1")
        @POST("IdeaBook/collect")
        @FormUrlEncoded
        Object collectIdeaBook(@Field("photo_id") String photoId, @Field("ideabook_id") long ideabookId, @Field("type") int type, @Field("book_type") int bookType, @Field("act_from") String actFrom, @Field("act_params") String actParams, @Field("show_id") String showId, @Field("statSign") String statSign, @Field("session_id") String sessionId, @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * Same path and fields as Collection.uncollectIdeaBookForCollection; the three values are
         * sent as ideabook_id, photo_id and type.
         */
        @Headers("isCoroutinesApi:1")
        @POST("IdeaBook/unCollect")
        @FormUrlEncoded
        Object uncollectIdeaBook(@Field("ideabook_id") long ideabookId, @Field("photo_id") String photoId, @Field("type") int type, @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * 删除网格
         */
        @POST("Ideabook/Del")
        @FormUrlEncoded
        Observable<ApiModel<String>> deleteIdeaBook(@Field("ideabook_id") long ideabookId, @Field("book_type") int bookType);

        /**
         * 获取笔记或者照片所有的网格
         */
        @POST("Note/BelongIdeabook")
        @FormUrlEncoded
        Observable<ApiModel<ApiList<ContentInfo>>> getNoteIdeaBooks(@Field("note_id") String noteId, @Field("page") String page);

        /**
         * 网格详情数据
         */
        @POST("Ideabook/Ideabookinfo")
        @FormUrlEncoded
        Observable<ApiModel<UserIdeaBookInfo>> observeIdeaBookInfo(@Field("ideabook_id") long ideabookId, @Field("book_type") int bookType);

        /**
         * 网格详情数据
         */
        @Headers("isCoroutinesApi:1")
        @POST("Ideabook/Ideabookinfo")
        @FormUrlEncoded
        Object getIdeaBookInfo(@Field("ideabook_id") long ideabookId, @Field("book_type") int bookType, @NotNull Continuation<? super ApiModel<UserIdeaBookInfo>> continuation);

        /**
         * 获取一个网格的照片或者笔
         */
        @Headers("isCoroutinesApi:1")
        @POST("IdeaBook/List")
        @FormUrlEncoded
        Object listIdeaBookContents(@Field("ideabook_id") long ideabookId, @Field("start_id") String startId, @Field("book_type") int bookType, @NotNull Continuation<? super ApiModel<Rows<ContentInfo>>> continuation);

        @Headers("isCoroutinesApi:1")
        @POST("photo/favoritetag")
        Object getFavoriteHotTags(@NotNull Continuation<? super ApiModel<HotTagInfo>> continuation);

        /**
         * 更新网格
         */
        @POST("IdeaBook/edit")
        @FormUrlEncoded
        Observable<ApiModel<String>> editIdeaBook(@Field("ideabook_id") long ideabookId, @Field("description") String description, @Field("name") String name, @Field("is_private") int isPrivate, @Field("book_type") int bookType);

        /**
         * 创建网格
         *
         * @param name        名称
         * @param description 描述
         */
        @Headers("isCoroutinesApi:1")
        @POST("IdeaBook/create")
        @FormUrlEncoded
        Object createIdeaBook(@Field("photo_id") String photoId, @Field("description") String description, @Field("name") String name, @Field("is_private") int isPrivate, @Field("book_type") int type, @Field("act_from") String act_from, @Field("act_params") String act_params,@Field("show_id") String show_id,@Field("statSign") String statSign,@Field("session_id") String session_id, @NotNull Continuation<? super ApiModel<String>> $completion);

        /**
         * 创建网格
         *
         * @param name        名称
         * @param description 描述
         * @param type        类型
         */
        @Headers("isCoroutinesApi:1")
        @POST("IdeaBook/create")
        @FormUrlEncoded
        Object createIdeaBookByType(@Field("photo_id") String photoId, @Field("description") String description, @Field("name") String name, @Field("type") int type, @Field("book_type") int book_type, @Field("is_private") int isPrivate, @Field("act_from") String act_from, @Field("act_params") String act_params,@Field("show_id") String show_id,@Field("statSign") String statSign,@Field("session_id") String session_id, @NotNull Continuation<? super ApiModel<String>> $completion);
    }
}
