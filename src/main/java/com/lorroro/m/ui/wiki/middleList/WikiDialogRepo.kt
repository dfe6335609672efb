package com.lorroro.m.ui.wiki.middleList

import com.entity.WikiMiddleResp
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.MallApi
import com.lorroro.m.net.retrofit.RetrofitManager

class WikiDialogRepo : BaseRepository() {

    suspend fun fetchWikiMiddleList(
        page: Int,
        wiki_id: String,
        act_from: String,
        obj_id: String,
        brand_id: String?
    ): Result<ApiModel<WikiMiddleResp>> {
        // A MallApi.GoodsList service is created on each call, and the arguments pass through
        // unchanged (10 a page). brand_id is the only one that may be null.
        return safeApiCall(call = {
            executeResponse(
                RetrofitManager.createServiceB(MallApi.GoodsList::class.java)
                    .getWikiMiddleList(page, wiki_id, act_from, obj_id, brand_id, 10))
        }, "")
    }
}
