/*
 * Calls idea book endpoints on the root Api service: a paged favorites list for a user, and a read
 * receipt that clears unread state. Each call is wrapped in safeApiCall and returned as a Result.
 */
package com.lorroro.m.ui.model

import com.entity.ContentInfo
import com.entity.Rows
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class IdeaBookModel : BaseRepository() {

    /**
     * uid may be null, and both uid and page pass unchanged to getAllFavorites.
     */
    suspend fun getAllIdeaBookList(uid: String?, page: Int): Result<ApiModel<Rows<ContentInfo>>> {
        return safeApiCall {
            val retrofit = RetrofitManager.createServiceDefaultTimeout(Api::class.java)
            executeResponse(retrofit.getAllFavorites(uid, page))
        }
    }

    //清除未读
    suspend fun readIdeabook(): Result<ApiModel<Any>> {
        return safeApiCall {
            val retrofit = RetrofitManager.createServiceDefaultTimeout(Api::class.java)
            executeResponse(retrofit.getIdeaBookReadReceipt())
        }
    }

    companion object{
        const val CREATE_TIME: String = "create_time"
        const val UPDATE_TIME: String = "update_time"

    }
}
