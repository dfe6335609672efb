/*
 * Wraps the user-center network endpoints for callers that run in coroutines. Each method asks
 * RetrofitManager for a default-timeout service from one of the Api interfaces, calls one endpoint
 * and ends it with executeResponse. Two call styles come from BaseRepository. The first is
 * safeApiCall, whose Result the method returns. The second is safeCacheApiCall, which hands the
 * request lambda a noCache value and sends the outcome to the caller's CallbackHolder block
 * instead of returning it.
 */
package com.lorroro.m.ui.userCenter.repository

import app.callback.CallbackHolder
import com.entity.ContentInfo
import com.entity.CreatorBannerEntity
import com.entity.CreatorCenterBanner
import com.entity.DecorationDiaryBookInfo
import com.entity.Feed
import com.entity.HZUserInfo
import com.entity.HomeChannelList
import com.entity.NewHomePageBlockEntity
import com.entity.Rows
import com.entity.Tab5CreatorCenterTask
import com.entity.UserCenterDesignerWorks
import com.entity.UserManagerInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

/**
 * Holds no fields, so its methods share no state and can be called in any order or at the same
 * time.
 */
class UserRepository : BaseRepository() {

    /**
     * Returns Unit; the caller reads the data only through block. The noCache value chosen by
     * safeCacheApiCall is passed straight to the endpoint.
     */
    suspend fun getHomePageBlock(uid: String?, block: CallbackHolder<ApiModel<ArrayList<NewHomePageBlockEntity>>>.() -> Unit) {
        safeCacheApiCall(block) { noCache ->
            RetrofitManager.createServiceDefaultTimeout(Api.User::class.java).getHomePageBlock(uid, noCache).executeResponse()
        }
    }

    /**
     * Calls the getArticleCollection endpoint even though the method is named for designer works.
     */
    suspend fun getDesignerWorks(uid: String?): Result<ApiModel<Rows<UserCenterDesignerWorks>>> {
        return safeApiCall {
            RetrofitManager.createServiceDefaultTimeout(Api.User::class.java).getArticleCollection(uid).executeResponse()
        }
    }

    suspend fun getUserDiaryBook(uid: String?): Result<ApiModel<DecorationDiaryBookInfo>> {
        return safeApiCall {
            RetrofitManager.createServiceDefaultTimeout(Api.User::class.java).getDiaryBookInfo(uid).executeResponse()
        }
    }

    /**
     * Arguments go through in the same order, followed by the fixed source tag
     * "works_collection_page" after page.
     */
    suspend fun getArticleWithFilter(
        uid: String?,
        keyword: String?,
        filter_keyword: String?,
        searchType: Int,
        page: Int
    ): Result<ApiModel<Rows<ContentInfo>>> {
        return safeApiCall {
            RetrofitManager.createServiceDefaultTimeout(Api.User::class.java)
                    .getArticlesByKeyword(uid, keyword, filter_keyword, searchType, page, "works_collection_page").executeResponse()
        }
    }

    /**
     * Uncached lookup through getMemberInfo, which is a different endpoint from the getUserInfo
     * call in getPersonalInfoCached.
     */
    suspend fun getPersonalInfo(uid: String?): Result<ApiModel<HZUserInfo>> {
        return safeApiCall {
            RetrofitManager.createServiceDefaultTimeout(Api.User::class.java).getMemberInfo(uid).executeResponse()
        }
    }

    /**
     * Cached counterpart: same HZUserInfo type, but served by getUserInfo with the noCache flag.
     */
    suspend fun getPersonalInfoCached(uid: String?, block: CallbackHolder<ApiModel<HZUserInfo>>.() -> Unit) {
        safeCacheApiCall(block) { noCache ->
            RetrofitManager.createServiceDefaultTimeout(Api.User::class.java).getUserInfo(uid, noCache).executeResponse()
        }
    }

    /**
     * Uses the Api.UserManager interface rather than Api.User, unlike the other user lookups here.
     */
    suspend fun getUserLabel(uid: String?): Result<ApiModel<HZUserInfo.UserTag>> {
        return safeApiCall {
            RetrofitManager.createServiceDefaultTimeout(Api.UserManager::class.java).getPersonLabel(uid).executeResponse()
        }
    }

    /**
     * startId and page are both forwarded, so the caller keeps both paging values between
     * requests.
     */
    suspend fun getPersonalFeedInfo(uid: String?, startId: String?, page: Int): Result<ApiModel<Feed.FeedList>> {
        return safeApiCall {
            RetrofitManager.createServiceDefaultTimeout(Api.User::class.java).getDynamicList(uid, startId, page).executeResponse()
        }
    }

    suspend fun getCreativeActivity(uid: String?, block: CallbackHolder<ApiModel<CreatorBannerEntity>>.() -> Unit) {
        safeCacheApiCall(block) { noCache ->
            RetrofitManager.createServiceDefaultTimeout(Api.User::class.java).getCreativeActivity(uid, noCache).executeResponse()
        }
    }

    /**
     * Returns the richer UserManagerInfo model from getUserInfoV7 instead of HZUserInfo.
     */
    suspend fun getPersonalInfoV7(uid: String?, block: CallbackHolder<ApiModel<UserManagerInfo>>.() -> Unit) {
        safeCacheApiCall(block) { noCache ->
            RetrofitManager.createServiceDefaultTimeout(Api.User::class.java).getUserInfoV7(uid, noCache).executeResponse()
        }
    }

    suspend fun getTab5CreatorCenterTask(): Result<ApiModel<Tab5CreatorCenterTask>> {
        return safeApiCall {
            RetrofitManager.createServiceDefaultTimeout(Api.User::class.java).getCreatorTask().executeResponse()
        }
    }

    /**
     * Takes no uid and goes through Api.Research; it shares the CreatorCenterBanner type with
     * getTab5TopLeftIcon.
     */
    suspend fun getTab5CenterBanner(): Result<ApiModel<CreatorCenterBanner>> {
        return safeApiCall {
            RetrofitManager.createServiceDefaultTimeout(Api.Research::class.java).getPersonalCenterMidBanner().executeResponse()
        }
    }

    suspend fun getTab5TopLeftIcon(): Result<ApiModel<CreatorCenterBanner>> {
        return safeApiCall {
            RetrofitManager.createServiceDefaultTimeout(Api.Research::class.java).getPersonalCenterTopTrifleBanner().executeResponse()
        }
    }
    suspend fun getTabFuncArea(block: CallbackHolder<ApiModel<HomeChannelList>>.() -> Unit){
        // Here it is the noCache value, passed on just as in the other cached calls.
        safeCacheApiCall(block){
            RetrofitManager.createServiceDefaultTimeout(Api.Research::class.java).getPersonalCenterTools(it).executeResponse()
      }
    }

}
