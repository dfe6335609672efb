/*
 * Loads home-screen data, the popup emblem and the search hint tags, each by calling an
 * Api.HomePage service inside safeApiCall and returning a Result.
 */
package com.lorroro.m.ui.model

import com.entity.EmblemEntity
import com.entity.SearchHintListEntity
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.app.JApplication
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class HomeModel : BaseRepository() {

    suspend fun getEmblem(): Result<ApiModel<EmblemEntity?>> {
        return safeApiCall {
            val homePage = RetrofitManager.createServiceDefaultTimeout(Api.HomePage::class.java)
            executeResponse(homePage.getPopup())
        }
    }

    suspend fun getSearchTag(type: Int): Result<ApiModel<SearchHintListEntity?>> {
        // The flag is read into a local before the reset, so the request still sends the old
        // value. It is zeroed even if the call fails: a flag of 1 is sent once, then every later
        // call sends 0.
        val versionFlag = JApplication.getInstance().versionFlag
        JApplication.getInstance().versionFlag = 0//截取一次后, 则重置该标志位
        return safeApiCall {
            val searchTag = RetrofitManager.createServiceDefaultTimeout(Api.HomePage::class.java)
            executeResponse(searchTag.searchTag(type, versionFlag))
        }
    }
}
