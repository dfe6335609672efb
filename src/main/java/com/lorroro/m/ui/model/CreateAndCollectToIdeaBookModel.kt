/*
 * Sends idea-book requests: collecting a photo into an existing book, creating a book around a
 * photo, and listing the books for a photo. Each request's executed response is returned wrapped
 * by safeApiCall from BaseRepository. The four write calls first pass the FromAnalysisInfo to
 * AnalysisReporter.fillFromInfo, then build an IdeaBook service through RetrofitManager and send
 * the analysis fields (act_from, built act params, show_id, statSign, session_id) with the
 * request. The class holds no state of its own, so calls can come in any order.
 */
package com.lorroro.m.ui.model

import analysis.AnalysisReporter
import com.entity.ApiList
import com.entity.FromAnalysisInfo
import com.entity.IdeaBookInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.main.model.api.IdeaBookApi

class CreateAndCollectToIdeaBookModel : BaseRepository() {
    suspend fun collectPhotoToIdeaBook(photid: String?, ideabookid: Long, fromAnalysisInfo: FromAnalysisInfo, bookType: Int): Result<ApiModel<String>> {
        // Runs outside and before safeApiCall, so every analysis field read into the request is
        // taken after fillFromInfo has handled the object.
        AnalysisReporter.fillFromInfo(fromAnalysisInfo)
        return safeApiCall {
            val model = RetrofitManager.createServiceDefaultTimeout(IdeaBookApi.IdeaBook::class.java)
                .collectIdeaBookByPhoto(photid, ideabookid, bookType, fromAnalysisInfo.act_from, AnalysisReporter.buildActParams(fromAnalysisInfo), fromAnalysisInfo.show_id, fromAnalysisInfo.statSign, fromAnalysisInfo.session_id)
                .executeResponse()
            model
        }
    }

    suspend fun collectPhotosToIdeaBook(photoId: String?, position: Int, ideabookId: Long, fromAnalysisInfo: FromAnalysisInfo, bookType: Int): Result<ApiModel<String>> {
        AnalysisReporter.fillFromInfo(fromAnalysisInfo)
        return safeApiCall {
            // Unlike collectPhotoToIdeaBook, this calls collectIdeaBook and passes position
            // between the book id and bookType.
            val model = RetrofitManager.createServiceDefaultTimeout(IdeaBookApi.IdeaBook::class.java)
                .collectIdeaBook(photoId, ideabookId, position, bookType, fromAnalysisInfo.act_from, AnalysisReporter.buildActParams(fromAnalysisInfo), fromAnalysisInfo.show_id, fromAnalysisInfo.statSign, fromAnalysisInfo.session_id)
                .executeResponse()
            model
        }
    }

    suspend fun createIdeaBookAndCollectPhoto(photid: String?, desc: String?, title: String?, secret_status: Int, fromAnalysisInfo: FromAnalysisInfo, bookType: Int): Result<ApiModel<String>> {
        AnalysisReporter.fillFromInfo(fromAnalysisInfo)
        return safeApiCall {
            val model = RetrofitManager.createServiceDefaultTimeout(IdeaBookApi.IdeaBook::class.java)
                .createIdeaBook(photid, desc, title, secret_status, bookType,fromAnalysisInfo.act_from, AnalysisReporter.buildActParams(fromAnalysisInfo), fromAnalysisInfo.show_id, fromAnalysisInfo.statSign, fromAnalysisInfo.session_id)
                .executeResponse()
            model
        }
    }

    suspend fun createIdeaBookAndCollectPhotos(photoId: String?, position: Int, desc: String?, title: String?, secret_status: Int, fromAnalysisInfo: FromAnalysisInfo, bookType: Int): Result<ApiModel<String>> {
        AnalysisReporter.fillFromInfo(fromAnalysisInfo)
        return safeApiCall {
            // Built with createServiceT, not the createServiceDefaultTimeout used by the other
            // calls here. createIdeaBookByType takes position before bookType and secret_status
            // after bookType, the reverse of createIdeaBook's order.
            val model = RetrofitManager.createServiceT(IdeaBookApi.IdeaBook::class.java)
                .createIdeaBookByType(photoId, desc, title, position, bookType, secret_status,fromAnalysisInfo.act_from, AnalysisReporter.buildActParams(fromAnalysisInfo), fromAnalysisInfo.show_id, fromAnalysisInfo.statSign, fromAnalysisInfo.session_id)
                .executeResponse()
            model
        }
    }

    suspend fun getIdeaBookList(photoId: String?, page: String?, bookType: Int): Result<ApiModel<ApiList<IdeaBookInfo>>> {

        // No analysis info is filled or sent for the list request, and page is forwarded as a
        // string.
        return safeApiCall {
            val model = RetrofitManager.createServiceDefaultTimeout(IdeaBookApi.IdeaBook::class.java).listFavoriteIdeaBooks(photoId, page, bookType).executeResponse()
            model
        }
    }
}
