/*
 * Fetches data for a note's detail screen from the backend: sticker tags, related recommendations
 * and comment pages. Each method gets a Retrofit service through RetrofitManager with the default
 * timeout, calls one endpoint, and passes the response to executeResponse inside safeApiCall, both
 * inherited from BaseRepository. The repository keeps no state, and the service is obtained anew
 * on every call.
 */
package com.lorroro.m.ui.photo.note.repository

import com.entity.ApiList
import com.entity.CommentInfo
import com.entity.FeedRecommendList
import com.entity.NoteTagInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class NoteDetailRepository : BaseRepository() {


    /**
     * Uses the root Api interface; noteId goes to getNoteStickers as given, null included.
     */
    suspend fun getNoteTagInfo(noteId: String?): Result<ApiModel<NoteTagInfo>>? = safeApiCall {
        val api = RetrofitManager.createServiceDefaultTimeout(Api::class.java)
        val getTagInfo = api.getNoteStickers(noteId)
        executeResponse(getTagInfo)
    }

    /**
     * Uses the Api.Research interface; page and objId go straight to getRelatedRecommend.
     */
    suspend fun getNoteRecommend(page: Int, objId: String?): Result<ApiModel<FeedRecommendList>> {
        return safeApiCall{
            val api = RetrofitManager.createServiceDefaultTimeout(Api.Research::class.java)
            val observable = api.getRelatedRecommend(page, objId)
            executeResponse(observable)
        }
    }


    /**
     * Uses Api.Note; page defaults to 1, so callers can omit it to get the first page of comments.
     */
    suspend fun getRecommendCommentList(objId: String?, page: Int = 1): Result<ApiModel<ApiList<CommentInfo>>>? = safeApiCall {
        val api = RetrofitManager.createServiceDefaultTimeout(Api.Note::class.java)
        val newMasterComments = api.getNewMasterComments(objId, page)
        executeResponse(newMasterComments)
    }

}
