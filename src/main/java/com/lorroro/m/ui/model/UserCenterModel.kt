/*
 * Fetches member-centre data for a user id: profile, designer works, diary book, keyword-filtered
 * articles, creative activity banner and homepage blocks. Each of the six suspend functions gets
 * an Api.UserManager service with the default timeout, calls one endpoint with the given uid,
 * passes its response to executeResponse, and runs that inside safeApiCall so callers receive a
 * Result of ApiModel. The class keeps no state, so the calls need no particular order.
 */
package com.lorroro.m.ui.model

import com.entity.ContentInfo
import com.entity.CreatorBannerEntity
import com.entity.DecorationDiaryBookInfo
import com.entity.HZUserInfo
import com.entity.NewHomePageBlockEntity
import com.entity.Rows
import com.entity.UserCenterDesignerWorks
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager
import java.util.ArrayList

class UserCenterModel: BaseRepository() {

    // 获取用户基本信息
    suspend fun getPersonalInfo(uid: String?): Result<ApiModel<HZUserInfo>> = safeApiCall {
        // The service is requested on every call; no instance is stored in the class.
        val service = RetrofitManager.createServiceDefaultTimeout(Api.UserManager::class.java)
        executeResponse(service.getMemberInfo(uid))
    }

    // 获取设计师的作品
    suspend fun getDesignerWorks(uid: String?): Result<ApiModel<Rows<UserCenterDesignerWorks>>> = safeApiCall {
        val service = RetrofitManager.createServiceDefaultTimeout(Api.UserManager::class.java)
        executeResponse(service.getArticleCollection(uid))
    }

    // 获取日记本的内容
    suspend fun getUserDiaryBook(uid: String?): Result<ApiModel<DecorationDiaryBookInfo>> = safeApiCall {
        val service = RetrofitManager.createServiceDefaultTimeout(Api.UserManager::class.java)
        executeResponse(service.getDiaryBookInfo(uid))
    }

    /*
  获取符合条件的列表的文章
   */
    suspend fun getArticleWithFilter(uid: String?, keyword: String?, filterKeyword: String?, searchType: Int, page: Int): Result<ApiModel<Rows<ContentInfo>>> = safeApiCall {
        val service = RetrofitManager.createServiceDefaultTimeout(Api.UserManager::class.java)
        // Only the last argument is fixed, to the string literal, so callers choose the other
        // five.
        executeResponse(service.getArticlesByKeyword(uid, keyword, filterKeyword, searchType, page, "works_collection_page"))
    }


    // 获取创意活动
    suspend fun getCreativeActivity(uid: String?): Result<ApiModel<CreatorBannerEntity>> = safeApiCall {
        val service = RetrofitManager.createServiceDefaultTimeout(Api.UserManager::class.java)
        executeResponse(service.getCreativeActivityBanner(uid))
    }

    // 获取会员主页的模块数据
    suspend fun getHomePageBlock(uid: String?): Result<ApiModel<ArrayList<NewHomePageBlockEntity>>>  = safeApiCall {
        // Blocks come back as a java.util.ArrayList, matching the import above.
        val service = RetrofitManager.createServiceDefaultTimeout(Api.UserManager::class.java)
        executeResponse(service.getHomePageBlocks(uid))
    }

}
