/*
 * Fetches idea book details, a page of its contents and a photo uncollect request over the
 * network. Each suspend call builds an IdeaBookApi.IdeaBook service with the default timeout and
 * passes the response through executeResponse. That runs inside safeApiCall, so callers get a
 * Result wrapping ApiModel. The calls share no state and can be made in any order.
 */
package com.lorroro.m.ui.main.model.repository

import com.entity.ContentInfo
import com.entity.Rows
import com.entity.UserIdeaBookInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.main.model.api.IdeaBookApi

class IdeaBookDetailModel : BaseRepository() {
    suspend fun getIdeaBookInfoById(ideabookId: Long, bookType: Int): Result<ApiModel<UserIdeaBookInfo>> {
        return safeApiCall {
            executeResponse(
                    RetrofitManager.createServiceDefaultTimeout(IdeaBookApi.IdeaBook::class.java)
                            .getIdeaBookInfo(ideabookId, bookType))
        }
    }

    /**
     * startId is nullable and is passed to listIdeaBookContents unchanged, with no default.
     */
    suspend fun getPhotoListByIdeaBookId(ideabookId: Long, startId: String?, bookType: Int): Result<ApiModel<Rows<ContentInfo>>> {
        return safeApiCall {
            executeResponse(
                    RetrofitManager.createServiceDefaultTimeout(IdeaBookApi.IdeaBook::class.java)
                            .listIdeaBookContents(ideabookId, startId, bookType))
        }
    }

    /**
     * The third argument is always 1, so callers cannot choose it.
     */
    suspend fun unCollectPhotoInIdeaBook(ideabookId: Long, photoId: String?): Result<ApiModel<String>> {
        return safeApiCall {
            executeResponse(
                    RetrofitManager.createServiceDefaultTimeout(IdeaBookApi.IdeaBook::class.java)
                            .uncollectIdeaBook(ideabookId, photoId, 1))
        }
    }
}
