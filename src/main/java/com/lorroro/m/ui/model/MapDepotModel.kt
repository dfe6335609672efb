/*
 * Exposes search, tag and recommendation endpoints as suspend functions that return Result
 * wrappers. Each one asks RetrofitManager for a service interface, calls one endpoint, passes the
 * response through executeResponse and runs that inside safeApiCall, so every method follows the
 * same path. The class has no fields, so its methods share no state and can be called in any
 * order.
 */
package com.lorroro.m.ui.model

import com.entity.HotTagInfo
import com.entity.PhotoListInfo
import com.entity.Rows
import com.entity.SpecialHouseParentEntity
import com.entity.WaterFallInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.entity.InjoyActivityInfo
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class MapDepotModel : BaseRepository() {

    /**
     * Most parameters are forwarded unchanged to searchPhotos, so the caller alone decides which
     * keyword, tab, filters and sort order apply.
     */
    suspend fun getWaterFallResult(keyword:String?,
                                   page:Int,
                                   search_type:Int,
                                   from:String?,
                                   index:String?,
                                   isDeport:Boolean,
                                   tab:String?,
                                   has_goods:Int,
                                   location:Int,
                                   is_sugg:Int,
                                   search_suggest:Int,
                                   user_type:String?,
                                   isSeePhotoSearch:Int,
                                   filter:String?,
                                   params:String?,
                                   orederType:Int): Result<ApiModel<WaterFallInfo>>{
        // Arguments go by position, so their order must match searchPhotos exactly;
        // swapping two Int or two String values still compiles but sends them under the wrong
        // fields.
        return safeApiCall(call = {
            executeResponse(
                RetrofitManager.createServiceDefaultTimeout(Api.MapDeport::class.java).searchPhotos(
                    keyword,page,search_type,from,index,tab,has_goods,location,is_sugg,search_suggest,user_type,
                    isSeePhotoSearch,filter,params,orederType
                )
            )
        })
    }

    /**
     * Fetches big-tag merge info for a keyword without paging; getBigTagContent adds a page number
     * and calls getBigTagInfo instead, yet both decode into WaterFallInfo.
     */
    suspend fun getBigTagHead(keyword:String?):Result<ApiModel<WaterFallInfo>>{
        return safeApiCall(call = {
            executeResponse(
                RetrofitManager.createServiceDefaultTimeout(Api.MapDeport::class.java).getBigTagMergeInfo(keyword)
            )
        })
    }

    suspend fun getBigTagContent(keyword:String?, page: Int): Result<ApiModel<WaterFallInfo>> {
        return safeApiCall(call = {
            executeResponse(
                RetrofitManager.createServiceDefaultTimeout(Api.MapDeport::class.java).getBigTagInfo(keyword, page)
            )
        })
    }

    /**
     * type goes straight to getAllSelect, and the result decodes as a list of
     * SpecialHouseParentEntity rather than a single object.
     */
    suspend fun getPhotoFilter(type:String?): Result<ApiModel<MutableList<SpecialHouseParentEntity>>>{
        return safeApiCall(call = {
            executeResponse(RetrofitManager.createServiceDefaultTimeout(Api.MapDeport::class.java).getAllSelect(type))
        })
    }

    /**
     * Takes no arguments and, unlike the calls above it, gets its service through createServiceT
     * rather than createServiceDefaultTimeout.
     */
    suspend fun getRecommTag():Result<ApiModel<HotTagInfo>>{
        return safeApiCall(call = {
            executeResponse(RetrofitManager.createServiceT(Api.MapDeport::class.java).getHotTagsForSearch())
        })
    }

    /**
     * Here time and search_suggest are nullable strings, while getWaterFallResult takes
     * search_suggest as an Int.
     */
    suspend fun getRecommendPhotoResult(page:Int,
                                        time:String?,
                                        search_suggest:String?,
                                        order_type:Int): Result<ApiModel<WaterFallInfo>>{
        return safeApiCall(call = {
            executeResponse(RetrofitManager.createServiceDefaultTimeout(Api.MapDeport::class.java).getRecommendPhotos(page,time,search_suggest,order_type))
        })
    }

    /**
     * Calls searchPhotos2 with only keyword, page, search_type and has_goods, and decodes the
     * response as Rows of PhotoListInfo rather than WaterFallInfo.
     */
    suspend fun getMapDeportList(keyword: String?, page: Int, search_type: Int, has_goods: Int): Result<ApiModel<Rows<PhotoListInfo>>>{
        return safeApiCall(call = {
            executeResponse(RetrofitManager.createServiceT(Api.MapDeport::class.java).searchPhotos2(keyword, page, search_type, has_goods))
        })
    }

    suspend fun getTagSearchResult(keyword: String?, page: Int, search_type: Int): Result<ApiModel<InjoyActivityInfo>> {
        // The Api used here is the fully qualified com.lorroro.m.ui.net.Api, not the imported one,
        // and the fourth argument is always 0.
        return safeApiCall(call = {
            executeResponse(RetrofitManager.createServiceT(com.lorroro.m.ui.net.Api.TagSearch::class.java).searchPhotos(keyword, page, search_type, 0))
        })
    }

}
