/*
 * Wraps the idea-book collection endpoints as suspend calls. Each method creates an
 * IdeaBookApi.Collection service with the default timeout, runs one request through
 * executeResponse inside safeApiCall, and returns what safeApiCall produces, with a shared error
 * message. The four methods that collect or create first pass their FromAnalysisInfo to
 * AnalysisReporter.fillFromInfo, then send its tracking fields with the request. The four list
 * methods send no tracking data. No state is kept between calls, so the methods can run in any
 * order.
 */
package com.lorroro.m.ui.main.ideabook.createCollection

import analysis.AnalysisReporter
import com.entity.FromAnalysisInfo
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.main.model.api.IdeaBookApi

/**
 * Gets safeApiCall and executeResponse from BaseRepository and holds no fields of its own.
 */
class CreateCollectionRepository : BaseRepository() {


    // 收藏作品到灵感本
    suspend fun collectPhotoToIdeaBook(photo_id: String?, ideabook_id: Long, fromAnalysisInfo: FromAnalysisInfo, book_type: Int) = run {
        // fillFromInfo runs before the request is built, so whatever it sets on fromAnalysisInfo
        // is in place when act_from, show_id, statSign and session_id are read below.
        AnalysisReporter.fillFromInfo(fromAnalysisInfo)
        // A fresh service is created inside the lambda on every call, and buildActParams turns the
        // analysis info into one extra request argument.
        safeApiCall(call = {
            var service = RetrofitManager.createServiceDefaultTimeout(IdeaBookApi.Collection::class.java)
            executeResponse(service.collectIdeaBookByPhotoForCollection(photo_id, ideabook_id, book_type, fromAnalysisInfo.act_from,
                    AnalysisReporter.buildActParams(fromAnalysisInfo),
                    fromAnalysisInfo.show_id,
                    fromAnalysisInfo.statSign,
                    fromAnalysisInfo.session_id))
        }, errorMessage = "获取失败")
    }


    // 收藏作品集到灵感本
    suspend fun collectPhotosToIdeaBook(photo_id: String?, type: Int, ideabook_id: Long, fromAnalysisInfo: FromAnalysisInfo?, book_type: Int) = run {
        // Here fromAnalysisInfo may be null. It goes to fillFromInfo and buildActParams as is, and
        // each tracking field below becomes null through the safe calls, so the request still goes
        // out.
        AnalysisReporter.fillFromInfo(fromAnalysisInfo)
        // Unlike collectPhotoToIdeaBook, this sends the extra type argument and calls
        // collectIdeaBookForCollection instead.
        safeApiCall(call = {
            var service = RetrofitManager.createServiceDefaultTimeout(IdeaBookApi.Collection::class.java)
            executeResponse(service.collectIdeaBookForCollection(photo_id, ideabook_id, type,
                    book_type, fromAnalysisInfo?.act_from,
                    AnalysisReporter.buildActParams(fromAnalysisInfo),
                    fromAnalysisInfo?.show_id,
                    fromAnalysisInfo?.statSign,
                    fromAnalysisInfo?.session_id))
        }, errorMessage = "获取失败")
    }


    // 新建灵感本并且把作品放进灵感本
    suspend fun createIdeaBookAndCollectPhoto(photo_id: String?, description: String?, name: String?,
                                              is_private: Int, fromAnalysisInfo: FromAnalysisInfo, book_type: Int) = run {
        // fromAnalysisInfo is non-null here, so callers must supply one, and its fields are read
        // directly after fillFromInfo.
        AnalysisReporter.fillFromInfo(fromAnalysisInfo)
        // Creating the book and collecting the photo happen in a single request, with is_private
        // passed as an Int next to the new book's name and description.
        safeApiCall(call = {
            var service = RetrofitManager.createServiceDefaultTimeout(IdeaBookApi.Collection::class.java)
            executeResponse(service.createIdeaBookForCollection(photo_id, description, name, is_private, book_type,
                    fromAnalysisInfo.act_from,
                    AnalysisReporter.buildActParams(fromAnalysisInfo),
                    fromAnalysisInfo.show_id,
                    fromAnalysisInfo.statSign,
                    fromAnalysisInfo.session_id))
        }, errorMessage = "获取失败")
    }


    // 新建灵感本并且把作品/作品集放进灵感本
    suspend fun createIdeaBookAndCollectPhotos(photo_id: String?, type: Int, description: String?, name: String?,
                                               is_private: Int, fromAnalysisInfo: FromAnalysisInfo?, book_type: Int) = run {
        // A null fromAnalysisInfo is handled the same way as in collectPhotosToIdeaBook.
        AnalysisReporter.fillFromInfo(fromAnalysisInfo)
        // The argument order differs from createIdeaBookAndCollectPhoto: type and book_type come
        // before is_private.
        safeApiCall(call = {
            var service = RetrofitManager.createServiceDefaultTimeout(IdeaBookApi.Collection::class.java)
            executeResponse(service.createIdeaBookByTypeForCollection(photo_id, description, name, type,
                    book_type, is_private,
                    fromAnalysisInfo?.act_from,
                    AnalysisReporter.buildActParams(fromAnalysisInfo),
                    fromAnalysisInfo?.show_id,
                    fromAnalysisInfo?.statSign,
                    fromAnalysisInfo?.session_id))
        }, errorMessage = "获取失败")
    }

    // 获取关注的人的灵感本列表
    suspend fun getFollowIdeaBook(



        uid: String?, start_id: String?) = run {
        // Like the other list calls, this skips fillFromInfo and sends no tracking fields, and
        // start_id is forwarded unchanged.
        safeApiCall(call = {
            var service = RetrofitManager.createServiceDefaultTimeout(IdeaBookApi.Collection::class.java)
            executeResponse(service.getFollowedIdeaBooks( uid, start_id))
        }, errorMessage = "获取失败")
    }


    // 获取作品收藏的灵感本列表
    suspend fun getIdeaBookList(photo_id: String?, page: String?, book_type: Int) = run {
        // page is sent as a String, as given, together with the book_type filter.
        safeApiCall(call = {
            var service = RetrofitManager.createServiceDefaultTimeout(IdeaBookApi.Collection::class.java)
            executeResponse(service.listFavoriteIdeaBooksForCollection( photo_id, page, book_type))
        }, errorMessage = "获取失败")
    }

    // 灵感本推荐
    suspend fun getRecommendIdeaBook() = run {
        // Sends no parameters of its own to the endpoint.
        safeApiCall(call = {
            var service = RetrofitManager.createServiceDefaultTimeout(IdeaBookApi.Collection::class.java)
            executeResponse(service.getRecommendIdeaBooks())
        }, errorMessage = "获取失败")
    }

    // 获取我个人收藏的灵感本列表
    suspend fun myFavoriteList(uid: String?, sort: String?, page: String?, book_type: Int) = run {
        // uid, sort and page are forwarded unchanged, and nothing here checks them for null.
        safeApiCall(call = {
            var service = RetrofitManager.createServiceDefaultTimeout(IdeaBookApi.Collection::class.java)
            executeResponse(service.listUserFavoriteIdeaBooks(uid, sort, page, book_type))
        }, errorMessage = "获取失败")
    }

}
