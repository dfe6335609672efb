package com.lorroro.m.ui.trade.mall.repository

import com.entity.ApiList
import com.entity.ContentInfo
import com.entity.GoodsListEntryParams
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.lib.web.RetrofitHelper
import com.lorroro.m.net.retrofit.MallApi

class WikiClassifyListRepository : BaseRepository() {

    suspend fun getCategoryMultiList(
        params: GoodsListEntryParams,
        provinceId: String?,
        page: Int
    ): Result<ApiModel<ApiList<ContentInfo>>> = safeApiCall({
        val api = RetrofitHelper.groupRetrofit.create(MallApi.GoodsList::class.java)
        // The final argument is always null, so params never fills that slot.
        executeResponse(
            api.getClassifyWikiList(
                params.sub_cate_id,
                params.sort_type,
                provinceId,
                params.coupon_filter,
                page,
                null
            )
        )
    }, "")
}
