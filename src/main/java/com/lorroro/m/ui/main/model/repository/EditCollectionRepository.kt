/*
 * Wraps three idea book collection endpoints (delete, update and detail) as suspend functions that
 * return Result. Each one builds the IdeaBookApi.Collection service through RetrofitManager on
 * every call and passes the response to executeResponse. All of this runs inside safeApiCall with
 * the same fallback message.
 */
package com.lorroro.m.ui.main.model.repository

import com.entity.UserIdeaBookInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.main.model.api.IdeaBookApi

class EditCollectionRepository : BaseRepository() {

    /**
     * Both arguments are nullable and are sent to the API as given, with no check here.
     */
    suspend fun delIdeaBookById(ideabook_id: Long?, book_type: Int?): Result<ApiModel<String>> {
        return safeApiCall({
            val model = RetrofitManager.createServiceDefaultTimeout(IdeaBookApi.Collection::class.java)
                .deleteIdeaBookById(ideabook_id, book_type)
            executeResponse(model)
        }, "获取失败")
    }

    /**
     * is_private and book_type are plain Ints sent as received, and this class does not check
     * their allowed values.
     */
    suspend fun editIdeaBookById(ideabook_id: Long, description: String?, name: String?, is_private: Int, book_type: Int): Result<ApiModel<String>> {
        return safeApiCall({
            val model = RetrofitManager.createServiceDefaultTimeout(IdeaBookApi.Collection::class.java)
                .updateIdeaBook(ideabook_id, description, name, is_private, book_type)
            executeResponse(model)
        }, "获取失败")
    }

    suspend fun getIdeaBookInfoById(ideabook_id: Long, book_type: Int): Result<ApiModel<UserIdeaBookInfo>> {
        return safeApiCall({
            val model = RetrofitManager.createServiceDefaultTimeout(IdeaBookApi.Collection::class.java)
                .getIdeaBookDetail(ideabook_id, book_type)
            executeResponse(model)
        }, "获取失败")
    }
}
