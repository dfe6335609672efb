/*
 * Serves diary record requests for callers. Each suspend function asks RetrofitManager for an
 * Api.DecorateARecord service with the default timeout and calls one endpoint with its arguments.
 * It passes the response through executeResponse, inside safeApiCall, and returns a Result holding
 * an ApiModel. The functions keep no state of their own, so they can be called in any order.
 */
package com.lorroro.m.ui.model

import com.entity.DecorateARecordEntity
import com.entity.HotTagInfo
import com.entity.RecordInfo
import com.entity.Rows
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class RecordModel : BaseRepository() {
    /**
     * Nullable arguments go to the endpoint unchanged. Nothing is checked or defaulted here.
     */
    suspend fun addDiary(stageName: String?, diaryTime: String?, remark: String?, imageListJson: String?, diaryBookId: String?): Result<ApiModel<Any>> {
        return safeApiCall {
            // executeResponse runs inside the safeApiCall block, so callers only ever see the
            // Result type.
            executeResponse(
                RetrofitManager.createServiceDefaultTimeout(Api.DecorateARecord::class.java)
                    .addDiary(stageName, diaryTime, remark, imageListJson, diaryBookId)
            )
        }
    }

    suspend fun delDiary(diaryId: String?): Result<ApiModel<Any>> {
        return safeApiCall {
            executeResponse(
                RetrofitManager.createServiceDefaultTimeout(Api.DecorateARecord::class.java)
                    .deleteDiary(diaryId)
            )
        }
    }

    /**
     * Takes the same fields as addDiary, but the last one names the diary being edited, not a
     * diary book.
     */
    suspend fun editDiary(stageName: String?, diaryTime: String?, remark: String?, imageListJson: String?, diaryId: String?): Result<ApiModel<Any>> {
        return safeApiCall {
            executeResponse(
                RetrofitManager.createServiceDefaultTimeout(Api.DecorateARecord::class.java)
                    .editDiary(stageName, diaryTime, remark, imageListJson, diaryId)
            )
        }
    }

    /**
     * Takes no parameters, so this function does not say which diary's detail is fetched.
     */
    suspend fun getDiaryDetail(): Result<ApiModel<DecorateARecordEntity>> {
        return safeApiCall {
            executeResponse(
                RetrofitManager.createServiceDefaultTimeout(Api.DecorateARecord::class.java)
                    .getDiaryDetail()
            )
        }
    }

    /**
     * page, diaryBookId and stageName are forwarded as given. The page numbering base comes from
     * the endpoint, not from this code.
     */
    suspend fun getDiaryList(diaryBookId: String?, page: Int, stageName:String?): Result<ApiModel<Rows<RecordInfo>>> {
        return safeApiCall {
            executeResponse(
                RetrofitManager.createServiceDefaultTimeout(Api.DecorateARecord::class.java)
                    .getDiaryList(diaryBookId, page, stageName)
            )
        }
    }

    suspend fun getStageList(): Result<ApiModel<HotTagInfo>> {
        return safeApiCall {
            executeResponse(
                RetrofitManager.createServiceDefaultTimeout(Api.DecorateARecord::class.java)
                    .getStageList()
            )
        }
    }
}
