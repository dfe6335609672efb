/*
 * Wraps the DesignerApi evaluation endpoints as suspend calls that each return a Result. Most
 * methods choose between a designer endpoint and a decoration-company endpoint from an
 * EvaluateType. They forward their arguments unchanged and pass the response through
 * executeResponse inside safeApiCall from BaseRepository. Every call builds its DesignerApi proxy
 * from RetrofitHelper.mainRetrofit at call time, so the repository keeps no state and its methods
 * can be called in any order.
 */
package com.lorroro.m.ui.decoration.model.repository

import com.entity.EvaluateDesignerInfo
import com.entity.EvaluateDesignerInfoList
import com.entity.RelationShipInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.RetrofitHelper
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.ui.decoration.common.evaluate.EvaluateType
import com.lorroro.m.ui.decoration.model.DesignerApi
import com.lorroro.m.ui.decoration.model.entity.EditEvaluateDesignerInfo
import com.lorroro.m.ui.decoration.model.entity.EvaluateSyncStatusEntity

class EvaluateRepository : BaseRepository() {

    /**
     * Loads one evaluation by id. DESIGNER calls getEvaluationDetail and DECORATION_COMPANY calls
     * getDecoCompanyEvaluationDetail, and both are typed as EvaluateDesignerInfo, so callers read
     * either kind through the same model. The when is the lambda's result, so it must cover every
     * EvaluateType value, and adding a value forces a new branch here and in each other type
     * switch.
     */
    suspend fun getEvaluationDetail(type: EvaluateType, evaluationId: String): Result<ApiModel<EvaluateDesignerInfo>> =
            safeApiCall(call = {
                when (type) {
                    EvaluateType.DESIGNER -> {
                        executeResponse(RetrofitHelper.mainRetrofit.create(DesignerApi::class.java)
                                .getEvaluationDetail(evaluationId))
                    }
                    EvaluateType.DECORATION_COMPANY -> {
                        executeResponse(RetrofitHelper.mainRetrofit.create(DesignerApi::class.java)
                                .getDecoCompanyEvaluationDetail(evaluationId))
                    }
                }
            }, "")

    /**
     * Deletes an evaluation through deleteEvaluation or deleteDecoCompanyEvaluation, chosen by
     * type. The nullable id is handed to the endpoint as is, with no check here.
     */
    suspend fun deleteEvaluate(evaluationId: String?, type: EvaluateType): Result<ApiModel<String>> =
            safeApiCall(call = {
                when (type) {
                    EvaluateType.DESIGNER -> {
                        executeResponse(RetrofitHelper.mainRetrofit.create(DesignerApi::class.java)
                                .deleteEvaluation(evaluationId))
                    }
                    EvaluateType.DECORATION_COMPANY -> {
                        executeResponse(RetrofitHelper.mainRetrofit.create(DesignerApi::class.java)
                                .deleteDecoCompanyEvaluation(evaluationId))
                    }
                }
            }, "")

    /**
     * Fetches the EditEvaluateDesignerInfo form of an evaluation, a different model from the one
     * getEvaluationDetail returns. It comes from getDesignerEvaluation or
     * getDecoCompanyEvaluation, chosen by type.
     */
    suspend fun getEditedEvaluateDesignerInfo(evaluationId: String?, type: EvaluateType): Result<ApiModel<EditEvaluateDesignerInfo>> =
            safeApiCall(call = {
                when (type) {
                    EvaluateType.DESIGNER -> {
                        executeResponse(RetrofitHelper.mainRetrofit.create(DesignerApi::class.java)
                                .getDesignerEvaluation(evaluationId))
                    }
                    EvaluateType.DECORATION_COMPANY -> {
                        executeResponse(RetrofitHelper.mainRetrofit.create(DesignerApi::class.java)
                                .getDecoCompanyEvaluation(evaluationId))
                    }
                }
            }, "")

    /**
     * Submits an edited company evaluation to editDecoCompanyEvaluation by position, with all
     * thirteen values as nullable Strings, so a swap still compiles. It matches
     * editDesignerEvaluate without parentEvaluationId, isSync and relationUid, and the remaining
     * values keep the same relative order.
     */
    suspend fun editCompanyEvaluate(evaluationId: String?, to_uid: String?, house_type: String?,
                                    proof: String?, content: String?, images: String?,
                                    sign_status: String?, overall_type: String?,
                                    overall_son: String?, decoration_mode: String?,
                                    house_space: String?, house_fees: String?, area_code: String?): Result<ApiModel<String>> =
            safeApiCall(call = {
                executeResponse(RetrofitHelper.mainRetrofit.create(DesignerApi::class.java)
                        .editDecoCompanyEvaluation(evaluationId, to_uid, house_type, proof, content, images, sign_status,
                                overall_type, overall_son, decoration_mode, house_space, house_fees,
                                area_code))
            }, "")

    /**
     * Arguments go to DesignerApi.editEvaluation by position in this exact order. All of
     * them are nullable Strings, so swapping two still compiles and sends each value under the
     * wrong field.
     */
    suspend fun editDesignerEvaluate(evaluationId: String?, to_uid: String?,
                                     house_type: String?, proof: String?,
                                     content: String?, images: String?,
                                     parentEvaluationId: String?, isSync: String?,
                                     relationUid: String?, sign_status: String?,
                                     overall_type: String?, overall_son: String?,
                                     decoration_mode: String?, house_space: String?,
                                     house_fees: String?, area_code: String?): Result<ApiModel<String>> =
            safeApiCall(call = {
                executeResponse(RetrofitHelper.mainRetrofit.create(DesignerApi::class.java)
                        .editEvaluation(evaluationId, to_uid, house_type, proof, content, images,
                                parentEvaluationId, isSync, relationUid, sign_status,
                                overall_type, overall_son, decoration_mode, house_space,
                                house_fees, area_code))
            }, "")

    /**
     * isFollowed is the current state, and the call flips it. False sends follow and true sends
     * unfollow, each with the same followUid, actFrom and actParams. Either way the resulting
     * relationship comes back as RelationShipInfo.
     */
    suspend fun followUser(followUid: String, actFrom: String?, actParams: String, isFollowed: Boolean): Result<ApiModel<RelationShipInfo>> =
            safeApiCall(call = {
                if (!isFollowed) {
                    executeResponse(RetrofitHelper.mainRetrofit.create(DesignerApi::class.java)
                            .follow(followUid, actFrom, actParams))
                } else {
                    executeResponse(RetrofitHelper.mainRetrofit.create(DesignerApi::class.java)
                            .unfollow(followUid, actFrom, actParams))
                }
            }, "")

    /**
     * Issues the same getSyncStatus request with toUid as getEvaluateSyncStatus and returns the
     * same EvaluateSyncStatusEntity result.
     */
    suspend fun checkEvaluation(id: String?, toUid: String?): Result<ApiModel<EvaluateSyncStatusEntity>> =
            safeApiCall(call = {
                executeResponse(RetrofitHelper.mainRetrofit.create(DesignerApi::class.java)
                        .getSyncStatus(toUid))
            }, "")

    /**
     * Pages through a user's evaluations, designer or company by type. uid, page and isFold are
     * forwarded untouched, so page numbering and the accepted isFold values are whatever the
     * chosen endpoint defines.
     */
    suspend fun getFoldOrAllEvaluation(type: EvaluateType, uid: String, page: Int,
                                       isFold: Int): Result<ApiModel<EvaluateDesignerInfoList>> =
            safeApiCall(call = {
                when (type) {
                    EvaluateType.DESIGNER -> {
                        executeResponse(RetrofitHelper.mainRetrofit.create(DesignerApi::class.java)
                                .getAllNewEvaluation(uid, page, isFold))
                    }
                    EvaluateType.DECORATION_COMPANY -> {
                        executeResponse(RetrofitHelper.mainRetrofit.create(DesignerApi::class.java)
                                .getDecoCompanyAllNewEvaluation(uid, page, isFold))
                    }
                }
            }, "")

    /**
     * Queries getSyncStatus for toUid and wraps the EvaluateSyncStatusEntity response. A null
     * toUid is forwarded to the endpoint unchanged.
     */
    suspend fun getEvaluateSyncStatus(toUid: String?): Result<ApiModel<EvaluateSyncStatusEntity>> =
            safeApiCall(call = {
                executeResponse(RetrofitHelper.mainRetrofit.create(DesignerApi::class.java)
                        .getSyncStatus(toUid))
            }, "")
}
