/*
 * Wraps the signet and badge (emblem) requests of the Signet interface as Result values. Each
 * method follows the same path: inside safeApiCall it gets a Retrofit service from
 * RetrofitManager, makes one call and passes the response to executeResponse. The class declares
 * no fields, so calls share no state here and may run in any order. Reads and actions such as
 * publishing or choosing a badge are separate requests.
 */
package com.lorroro.m.ui.model

import com.entity.ApiList
import com.entity.Badge
import com.entity.BadgeListInfo
import com.entity.BadgeManagerInfo
import com.entity.FeedSignetInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class SignetModel : BaseRepository() {
    /** A signet (an emblem shown in the feed) with its user, counter and share info. */
    suspend fun getSignetInfo(signetId: String?): Result<ApiModel<FeedSignetInfo>> {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.Signet::class.java)
            executeResponse(service.getSignetInfo(signetId))
        }
    }

    /**
     * The payload is typed as Any, so callers get no typed body back.
     */
    suspend fun deleteSignet(signetId: String?): Result<ApiModel<Any>> {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.Signet::class.java)
            executeResponse(service.deleteSignet(signetId))
        }
    }

    suspend fun getBadgeManager(): Result<ApiModel<BadgeManagerInfo>> {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.Signet::class.java)
            val response = service.manageEmblems()
            executeResponse(response)
        }
    }

    /**
     * A badge level id with a user id yields a single BadgeManager entry, not the full
     * BadgeManagerInfo that getBadgeManager returns.
     */
    suspend fun getBadgeDetail(badgeLevelId: String?, uid: String?): Result<ApiModel<BadgeManagerInfo.BadgeManager>> {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.Signet::class.java)
            val response = service.getEmblemDetail(badgeLevelId, uid)
            executeResponse(response)
        }
    }

    /**
     * Asks listAllEmblems for the given uid and returns the rows as an ApiList of Badge.
     */
    suspend fun getBadgeGotList(uid: String?): Result<ApiModel<ApiList<Badge>>> {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.Signet::class.java)
            val response = service.listAllEmblems(uid
            )
            executeResponse(response)
        }
    }

    suspend fun getBadgeList(): Result<ApiModel<BadgeListInfo>> {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.Signet::class.java)
            val response = service.getEmblemIndex()
           executeResponse(response)
        }
    }

    suspend fun publishBadge(badgeLevelId: String?): Result<ApiModel<Any>> {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.Signet::class.java)
            val response = service.publishEmblemToDynamic(badgeLevelId)
            executeResponse(response)
        }
    }

    /**
     * Like publishBadge, this sends only a badge level id and returns an Any payload, but it calls
     * chooseEmblem instead of publishEmblemToDynamic.
     */
    suspend fun getBadgeChoose(badgeLevelId: String?): Result<ApiModel<Any>> {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.Signet::class.java)
            val response = service.chooseEmblem(badgeLevelId)
            executeResponse(response)
        }
    }
}
