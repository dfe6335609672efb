/*
 * Declares the album endpoints as Retrofit calls in the compiled form of Kotlin suspend functions.
 * Each takes a Continuation as its last argument and returns Object, which is either the result or
 * the coroutine suspension marker. Every method sends the same isCoroutinesApi header and yields
 * an ApiModel wrapping the endpoint's data. POST methods send their arguments as form-encoded
 * fields named by @Field, and the two GET methods take no arguments.
 */
package com.lorroro.m.ui.trade.wikiList.model;

import com.entity.AlbumInfo;
import com.entity.ApiList;
import com.entity.content.HhzContentExtend;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.trade.wikiList.bean.AlbumDetailEntity;
import com.lorroro.m.ui.trade.wikiList.bean.AlbumHomeEntity;
import com.lorroro.m.ui.trade.wikiList.bean.AlbumWikiListEntity;
import com.lorroro.m.ui.trade.wikiList.bean.DarenAlbum;
import com.lorroro.m.ui.trade.wikiList.bean.EditAlbumSuccessEntity;
import com.lorroro.m.ui.trade.wikiList.bean.SquareHead;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AlbumApi {

    /**
     * deleteAlbum and deleteAlbumVoid post to the same path and differ only in the declared
     * response type, String versus Object.
     */
    @POST(value = "/Album/DelAlbum")
    @FormUrlEncoded
    @Headers(value = {"isCoroutinesApi:1"})
    @Nullable
    Object deleteAlbum(@Field(value = "album_id") @NotNull String albumId, @NotNull Continuation<? super ApiModel<String>> continuation);

    @POST(value = "/Album/AlbumInfo")
    @FormUrlEncoded
    @Headers(value = {"isCoroutinesApi:1"})
    @Nullable
    Object getAlbumInfo(@Field(value = "album_id") @NotNull String albumId, @Field(value = "type") int type, @NotNull Continuation<? super ApiModel<AlbumDetailEntity>> continuation);

    @GET(value = "/Album/DaRenAlbum")
    @Headers(value = {"isCoroutinesApi:1"})
    @Nullable
    Object getDarenAlbum(@NotNull Continuation<? super ApiModel<DarenAlbum>> continuation);

    @GET(value = "/Album/SquareHead")
    @Headers(value = {"isCoroutinesApi:1"})
    @Nullable
    Object getSquareHead(@NotNull Continuation<? super ApiModel<SquareHead>> continuation);

    /**
     * Fields are sent form URL-encoded, so Retrofit percent-encodes the text in desc and title,
     * not the caller.
     */
    @POST(value = "/Album/EditAlbumInfo")
    @FormUrlEncoded
    @Headers(value = {"isCoroutinesApi:1"})
    @Nullable
    Object editAlbumInfo(@Field(value = "album_id") @NotNull String albumId, @Field(value = "desc") @NotNull String desc, @Field(value = "cover_img") @NotNull String coverImg, @Field(value = "title") @NotNull String title, @NotNull Continuation<? super ApiModel<Object>> continuation);

    /**
     * Pages by an int page number, as findMoreAlbums and getDrawerAlbumList do, whereas getFavList
     * pages by a start_id string.
     */
    @POST(value = "/Album/SelfBuiltList")
    @FormUrlEncoded
    @Headers(value = {"isCoroutinesApi:1"})
    @Nullable
    Object getSelfBuiltList(@Field(value = "uid") @NotNull String uid, @Field(value = "page") int page, @NotNull Continuation<? super ApiModel<ApiList<HhzContentExtend<AlbumDetailEntity>>>> continuation);

    @POST(value = "/Album/WIkiList")
    @FormUrlEncoded
    @Headers(value = {"isCoroutinesApi:1"})
    @Nullable
    Object getWikiList(@Field(value = "album_id") @NotNull String albumId, @NotNull Continuation<? super ApiModel<AlbumWikiListEntity>> continuation);

    @POST(value = "/Album/DelAlbum")
    @FormUrlEncoded
    @Headers(value = {"isCoroutinesApi:1"})
    @Nullable
    Object deleteAlbumVoid(@Field(value = "album_id") @NotNull String albumId, @NotNull Continuation<? super ApiModel<Object>> continuation);

    @POST(value = "/Album/FavList")
    @FormUrlEncoded
    @Headers(value = {"isCoroutinesApi:1"})
    @Nullable
    Object getFavList(@Field(value = "uid") @NotNull String uid, @Field(value = "start_id") @NotNull String startId, @NotNull Continuation<? super ApiModel<ApiList<HhzContentExtend<AlbumDetailEntity>>>> continuation);

    /**
     * category_id is an int here, while the album and user ids elsewhere in this interface are
     * strings.
     */
    @POST(value = "/Album/FindMore")
    @FormUrlEncoded
    @Headers(value = {"isCoroutinesApi:1"})
    @Nullable
    Object findMoreAlbums(@Field(value = "page") int page, @Field(value = "category_id") int categoryId, @NotNull Continuation<? super ApiModel<ApiList<HhzContentExtend<AlbumInfo>>>> continuation);

    @POST(value = "/Album/HomePageHead")
    @FormUrlEncoded
    @Headers(value = {"isCoroutinesApi:1"})
    @Nullable
    Object getHomePageHead(@Field(value = "uid") @NotNull String uid, @NotNull Continuation<? super ApiModel<AlbumHomeEntity>> continuation);

    @POST(value = "/Album/SaveAlbumWiki")
    @FormUrlEncoded
    @Headers(value = {"isCoroutinesApi:1"})
    @Nullable
    Object saveAlbumWiki(@Field(value = "album_id") @NotNull String albumId, @Field(value = "wiki_id") @NotNull String wikiId, @NotNull Continuation<? super ApiModel<AlbumDetailEntity>> continuation);

    /**
     * wiki_list is a single string field, so the caller must join or serialise any set of wiki ids
     * into one value. is_public is sent as an int.
     */
    @POST(value = "/Album/Save")
    @FormUrlEncoded
    @Headers(value = {"isCoroutinesApi:1"})
    @Nullable
    Object saveAlbum(@Field(value = "album_id") @NotNull String albumId, @Field(value = "title") @NotNull String title, @Field(value = "is_public") int isPublic, @Field(value = "wiki_list") @NotNull String wikiList, @NotNull Continuation<? super ApiModel<EditAlbumSuccessEntity>> continuation);

    @POST(value = "/Album/DrawerAlbumList")
    @FormUrlEncoded
    @Headers(value = {"isCoroutinesApi:1"})
    @Nullable
    Object getDrawerAlbumList(@Field(value = "page") int page, @NotNull Continuation<? super ApiModel<ApiList<HhzContentExtend<AlbumDetailEntity>>>> continuation);
}
