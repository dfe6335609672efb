/*
 * Declares the Retrofit endpoints for a store's pages: related and searched stores, media, cards,
 * wiki, dynamics, reservations, questions and answers, cases, categories, and user and phone
 * lookups. Retrofit builds the implementation. getRelatedStores alone returns an RxJava
 * Observable; every other method is a suspend function that must be called from a coroutine. Every
 * method sends the header isCoroutinesApi:1 and types its reply as ApiModel around a payload model
 * from the entity package. Only searchStores uses GET with query parameters; the rest post
 * form-encoded fields.
 */
package com.lorroro.m.ui.trade.store.model

import com.entity.HZUserInfo
import com.entity.Rows
import com.entity.StoreInfo
import com.entity.VirturlPhone
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.ui.trade.store.model.entity.AskDetailEntity
import com.lorroro.m.ui.trade.store.model.entity.AskPagedListEntity
import com.lorroro.m.ui.trade.store.model.entity.CaseArrayEntity
import com.lorroro.m.ui.trade.store.model.entity.CategoryArrayEntity
import com.lorroro.m.ui.trade.store.model.entity.ReserveEntity
import com.lorroro.m.ui.trade.store.model.entity.StoreContentEntity
import com.lorroro.m.ui.trade.store.model.entity.StoreDynamicEntity
import com.lorroro.m.ui.trade.store.model.entity.StorePhotosEntity
import com.lorroro.m.ui.trade.store.model.entity.StoreTalkEntity
import com.lorroro.m.ui.trade.store.model.entity.StoreUserInfo
import com.lorroro.m.ui.trade.store.model.entity.StoreUserPhoneEntity
import com.lorroro.m.ui.trade.store.model.entity.StoreVideosEntity
import com.lorroro.m.ui.trade.store.model.entity.WikiArrayEntity

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface StoreApi {
    @FormUrlEncoded
    @Headers("isCoroutinesApi:1")
    @POST("Store/RelatedList")
    fun getRelatedStores(@Field("obj_id") objId: String?, @Field("page") page: Int, @Field("obj_type") objType: String?): Observable<ApiModel<Rows<StoreInfo>>>


    /**
     * Shares /store/audiovisuallist with getPhotoList: the type field is sent to the server, and
     * this variant parses the reply as StoreVideosEntity. The leading slash makes Retrofit resolve
     * the path from the host root instead of appending it to the base URL's path.
     */
    @FormUrlEncoded
    @Headers("isCoroutinesApi:1")
    @POST("/store/audiovisuallist")
    suspend fun getAudioVisualList(@Field("type") type: String, @Field("page") page: String,
                                   @Field("store_id") store_id: String, @Field("per_page") per_page: String): ApiModel<StoreVideosEntity>

    /**
     * Same request fields as getAudioVisualList, but the reply is parsed as StorePhotosEntity, so
     * the caller picks the parse model by choosing this method along with the type value.
     */
    @FormUrlEncoded
    @Headers("isCoroutinesApi:1")
    @POST("/store/audiovisuallist")
    suspend fun getPhotoList(@Field("type") type: String, @Field("page") page: String,
                             @Field("store_id") store_id: String, @Field("per_page") per_page: String): ApiModel<StorePhotosEntity>

    /**
     * sort is sent as an integer form field next to page, and both are always present.
     */
    @FormUrlEncoded
    @Headers("isCoroutinesApi:1")
    @POST("Store/cardlist")
    suspend fun getStoreCards(@Field("store_id") storeId: String, @Field("page") page: Int, @Field("sort") sort: Int): ApiModel<StoreContentEntity>

    /**
     * keyword and page travel in the URL query string, and a null keyword is dropped from it.
     */
    @GET("Store/Search")
    @Headers("isCoroutinesApi:1")
    suspend fun searchStores(@Query("keyword") keyword: String?, @Query("page") page: Int): ApiModel<Rows<StoreInfo>>


    @FormUrlEncoded
    @Headers("isCoroutinesApi:1")
    @POST("Store/designercardlist")
    suspend fun getDesignerCards(@Field("store_id") storeId: String, @Field("page") page: Int): ApiModel<StoreContentEntity>

    /**
     * category_id is sent with store_id, and both are non-null strings.
     */
    @FormUrlEncoded
    @Headers("isCoroutinesApi:1")
    @POST("store/wikilist")
    suspend fun getWikiList(@Field("store_id") storeId: String, @Field("category_id") categoryId: String, @Field("page") page: Int): ApiModel<WikiArrayEntity>

    @FormUrlEncoded
    @Headers("isCoroutinesApi:1")
    @POST("Store/DynamicList")
    suspend fun getDynamicList(@Field("store_id") storeId: String, @Field("page") page: Int): ApiModel<StoreDynamicEntity>

    /**
     * All six fields are non-null and always sent. The payload is typed Any?, so no model is bound
     * to the reply.
     */
    @FormUrlEncoded
    @Headers("isCoroutinesApi:1")
    @POST("Store/Reserve")
    suspend fun reserveStore(@Field("store_id") storeId: String, @Field("wiki_id") wikiId: String, @Field("type") type: String, @Field("phone") phone: String,
                             @Field("area_name") areaName: String, @Field("area_code") areaCode: String): ApiModel<Any?>


    /**
     * Either argument may be null, and a null one is omitted from the form.
     */
    @FormUrlEncoded
    @Headers("isCoroutinesApi:1")
    @POST("Store/GetVirtualPhone")
    suspend fun getVirtualPhone(@Field("user_phone") userPhone: String?, @Field("store_id") storeId: String?): ApiModel<VirturlPhone>

    @FormUrlEncoded
    @Headers("isCoroutinesApi:1")
    @POST("Store/Reserveinfo")
    suspend fun getReserveInfo(@Field("store_id") storeId: String, @Field("type") type: String): ApiModel<ReserveEntity>

    @FormUrlEncoded
    @Headers("isCoroutinesApi:1")
    @POST("store/talkaboutlist")
    suspend fun getTalkList(@Field("store_id") storeId: String): ApiModel<StoreTalkEntity>

    /**
     * question_id is nullable and left out of the form when null; the reply payload is a plain
     * String.
     */
    @FormUrlEncoded
    @Headers("isCoroutinesApi:1")
    @POST("/store/Ask")
    suspend fun askQuestion(@Field("store_id") storeId: String, @Field("question_id") questionId: String?, @Field("msg") msg: String): ApiModel<String>

    /**
     * The Kotlin parameter is named length, but its value is sent as the page field.
     */
    @FormUrlEncoded
    @Headers("isCoroutinesApi:1")
    @POST("/store/AskPagedList")
    suspend fun getAskPagedList(@Field("store_id") storeId: String, @Field("page") length: Int): ApiModel<AskPagedListEntity>

    @FormUrlEncoded
    @Headers("isCoroutinesApi:1")
    @POST("/store/AskDetail")
    suspend fun getAskDetail(@Field("store_id") storeId: String, @Field("question_id") questionId: String?): ApiModel<AskDetailEntity>


    /**
     * Takes only the answer id; no store id is sent.
     */
    @FormUrlEncoded
    @Headers("isCoroutinesApi:1")
    @POST("/store/AskDetailUnlike")
    suspend fun unlikeAnswer(@Field("answer_id") answerId: String): ApiModel<String>


    /**
     * Mirror of unlikeAnswer on the AskDetailLike path, again sending only answer_id.
     */
    @FormUrlEncoded
    @Headers("isCoroutinesApi:1")
    @POST("/store/AskDetailLike")
    suspend fun likeAnswer(@Field("answer_id") answerId: String): ApiModel<String>

    /**
     * Keyed by uid rather than store_id, and the reply is parsed as StoreUserInfo.
     */
    @FormUrlEncoded
    @Headers("isCoroutinesApi:1")
    @POST("store/home")
    suspend fun getStoreHome(@Field("uid") uid: String) : ApiModel<StoreUserInfo>

    @FormUrlEncoded
    @Headers("isCoroutinesApi:1")
    @POST("store/caselist")
    suspend fun getCaseList(@Field("store_id") storeId: String, @Field("page") page: Int) : ApiModel<CaseArrayEntity>

    @FormUrlEncoded
    @Headers("isCoroutinesApi:1")
    @POST("store/categorylist")
    suspend fun getCategoryList(@Field("store_id") storeId: String) : ApiModel<CategoryArrayEntity>



    /**
     * Uses a member path rather than a store path and returns HZUserInfo for the given uid.
     */
    @FormUrlEncoded
    @Headers("isCoroutinesApi:1")
    @POST("member/getUserInfo")
    suspend fun getUserInfo(@Field("uid") uid: String) : ApiModel<HZUserInfo>

    /**
     * A null storeId leaves store_id out of the request.
     */
    @FormUrlEncoded
    @Headers("isCoroutinesApi:1")
    @POST("Store/GetUserPhone")
    suspend fun getUserPhone(@Field("store_id") storeId: String?) : ApiModel<StoreUserPhoneEntity>
}
