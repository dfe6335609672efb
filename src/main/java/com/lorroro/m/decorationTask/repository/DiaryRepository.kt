/*
 * Fetches and changes decoration diary data on the remote Decoration API: stage lists, diary
 * content by stage, recommended diary books, stage-related goods, used budget and bill deletion.
 * Every method calls one endpoint on the Api.Decoration client from RetrofitManager, passes the
 * response to executeResponse, and wraps that in safeApiCall to return a Result. The class holds
 * no state and gets the client on each call, so methods may be called in any order.
 */
package com.lorroro.m.decorationTask.repository

import com.entity.ApiList
import com.entity.ContentInfo
import com.entity.DecorationDiaryBookInfo
import com.entity.DecorationTaskDiaryList
import com.entity.DiaryInfo
import com.entity.MallGoodsInfo
import com.entity.Rows
import com.entity.content.HhzContentExtend
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class DiaryRepository: BaseRepository() {

    /**
     * Null stageId or subStageId values go to the endpoint unchanged.
     */
    suspend fun getDiarySquareInfo(stageId: String?, subStageId: String?, page: Int): Result<ApiModel<Rows<ContentInfo>>> {
        return safeApiCall {
            executeResponse(
                RetrofitManager.createYapiClass(Api.Decoration::class.java)
                .getDiarySquare(stageId, subStageId, page) )}
    }
    suspend fun getDiaryStage(): Result<ApiModel<Rows<DiaryInfo>>> {
        return safeApiCall {
            executeResponse(
                RetrofitManager.createYapiClass(Api.Decoration::class.java)
                .getDiaryStage() )} }

    /**
     * Sends a fixed second argument of 1 with the task list id.
     */
    suspend fun updateUsedBudget(taskListId:String): Result<ApiModel<DecorationTaskDiaryList>> {
        return safeApiCall {
            executeResponse(
                RetrofitManager.createYapiClass(Api.Decoration::class.java).updateUsedBudget(taskListId, 1) )} }

    /**
     * Page size is fixed at 10, so page 2 asks for the second group of ten books.
     */
    suspend fun getDiaryRecommend(page: Int): Result<ApiModel<Rows<DecorationDiaryBookInfo>>> {
        return safeApiCall {
            executeResponse(
                RetrofitManager.createYapiClass(Api.Decoration::class.java)
                .getTopBookList(page, 10) )} }


    /**
     * Also uses a fixed page size of 10.
     */
    suspend fun getDiaryWikisByStage(stageId: String, diaryId: String, page: Int): Result<ApiModel<ApiList<HhzContentExtend<MallGoodsInfo>>>> {
        return safeApiCall {
            executeResponse(
                RetrofitManager.createYapiClass(Api.Decoration::class.java)
                .getRelatedWikiList(stageId, diaryId, page, 10) )} }

    suspend fun deleteDecorationBill(diaryId: String): Result<ApiModel<Any>> {
        return safeApiCall {
            executeResponse(
                RetrofitManager.createYapiClass(Api.Decoration::class.java)
                .deleteBill(diaryId))
        }
    }
}
