/*
 * Wraps community and wiki actions as suspend calls that each return a nullable Result holding an
 * ApiModel: liking and unliking, favoriting, following topics and idea books, setting a dynamic
 * status, blocking a feed item and marking wiki items as bought. Each method gets a Retrofit
 * service from RetrofitManager when it runs, calls one endpoint inside executeResponse, and passes
 * that block to the inherited safeApiCall with an empty error message. Methods that take a
 * FromAnalysisInfo first hand it to AnalysisReporter.fillFromInfo and only then read its fields or
 * build act params from it, so the fill must stay ahead of the request. The repository declares no
 * fields of its own.
 */
package com.lorroro.m.ui.model

import android.text.TextUtils
import com.entity.FromAnalysisInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.CommunityApi
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.trade.mall.model.WikiApi
import analysis.AnalysisReporter

class BehaviorRepository : BaseRepository() {

    /**
     * Favorites a photo through the favoritePhoto endpoint, sending act_from and the params built
     * from info. objId is forwarded as given, including null.
     */
    suspend fun likePhoto(objId: String?, info: FromAnalysisInfo): Result<ApiModel<String>>? {
        // Runs before the call block is built, so act_from and buildActParams inside the block
        // read the filled info rather than whatever the caller passed in.
        AnalysisReporter.fillFromInfo(info)
        return safeApiCall(
                call = { executeResponse(RetrofitManager.createServiceDefaultTimeout(CommunityApi.Behaveior::class.java).favoritePhoto(objId, info.act_from, AnalysisReporter.buildActParams(info))) }, errorMessage = ""
        )
    }

    /**
     * Counterpart of likePhoto that uses unfavoritePhoto with the same analysis fields, so a like
     * and its reversal report the same source data.
     */
    suspend fun dislikePhoto(objId: String?, info: FromAnalysisInfo): Result<ApiModel<String>>? {
        AnalysisReporter.fillFromInfo(info)
        return safeApiCall(
                call = { executeResponse(RetrofitManager.createServiceDefaultTimeout(CommunityApi.Behaveior::class.java).unfavoritePhoto(objId, info.act_from, AnalysisReporter.buildActParams(info))) }, errorMessage = ""
        )
    }

    /**
     * Unlike likeObject, this uses one cancelLike endpoint for every object type. objType, objId
     * and commentsId go to the server unchanged, so the caller must pass the same ids it used to
     * like.
     */
    suspend fun dislikeComment(objType: String?, objId: String?, commentsId: String?, info: FromAnalysisInfo): Result<ApiModel<String>>? {
        AnalysisReporter.fillFromInfo(info)
        return safeApiCall(
                call = {
                    executeResponse(RetrofitManager.createServiceDefaultTimeout(CommunityApi.Behaveior::class.java).cancelLike(objType, objId, commentsId, info.act_from, AnalysisReporter.buildActParams(info)))
                }, errorMessage = ""
        )
    }

    /**
     * Picks an endpoint by comparing objType with string literals. For example, "2" goes to
     * likeArticle, "15" goes to likeComment, and null or an unlisted value such as "6", "9", "10"
     * or "16" goes to likeInteraction. commentsId is sent only in the comment branch and the
     * generic branch. Every branch turns a null or empty clickType into null before sending it.
     */
    suspend fun likeObject(objType: String?, objId: String?, commentsId: String?, info: FromAnalysisInfo): Result<ApiModel<String>>? {
        AnalysisReporter.fillFromInfo(info)
        // The object type selects the like endpoint; unknown or null types use the generic one
        return when (objType) {
            "1" -> {
                // Photo branch. TextUtils.isEmpty is true for both null and "", so the endpoint
                // never receives an empty-string clickType, only a real value or null.
                safeApiCall(
                        call = {
                            executeResponse(
                                    RetrofitManager.createServiceDefaultTimeout(CommunityApi.Behaveior::class.java).likePhoto(
                                            objId, info.act_from, AnalysisReporter.buildActParams(info),
                                            if (TextUtils.isEmpty(info.clickType)) null else info.clickType)
                            )
                        }, errorMessage = ""
                )
            }
            "2" -> {
                // Article branch. Its arguments are shaped like the photo branch, so objId is the
                // only identifier sent.
                safeApiCall(
                        call = {
                            executeResponse(
                                    RetrofitManager.createServiceDefaultTimeout(CommunityApi.Behaveior::class.java).likeArticle(
                                            objId, info.act_from, AnalysisReporter.buildActParams(info),
                                            if (TextUtils.isEmpty(info.clickType)) null else info.clickType)
                            )
                        }, errorMessage = ""
                )
            }
            "3" -> {
                // Guide branch. It forwards the same four values as the other single-object
                // branches.
                safeApiCall(
                        call = {
                            executeResponse(
                                    RetrofitManager.createServiceDefaultTimeout(CommunityApi.Behaveior::class.java).likeGuide(
                                            objId, info.act_from, AnalysisReporter.buildActParams(info),
                                            if (TextUtils.isEmpty(info.clickType)) null else info.clickType)
                            )
                        }, errorMessage = ""
                )
            }
            "4" -> {
                // Branch for type "4". It calls likeMock with the same arguments as the other
                // single-object branches.
                safeApiCall(
                        call = {
                            executeResponse(
                                    RetrofitManager.createServiceDefaultTimeout(CommunityApi.Behaveior::class.java).likeMock(
                                            objId, info.act_from, AnalysisReporter.buildActParams(info),
                                            if (TextUtils.isEmpty(info.clickType)) null else info.clickType)
                            )
                        }, errorMessage = ""
                )
            }
            "5" -> {
                // Answer branch. commentsId is ignored here even when the caller passes one.
                safeApiCall(
                        call = {
                            executeResponse(
                                    RetrofitManager.createServiceDefaultTimeout(CommunityApi.Behaveior::class.java).likeAnswer(
                                            objId, info.act_from, AnalysisReporter.buildActParams(info),
                                            if (TextUtils.isEmpty(info.clickType)) null else info.clickType)
                            )
                        }, errorMessage = ""
                )
            }
            "7" -> {
                // Branch for type "7". It calls likeEmblem with the same arguments as the
                // single-object branches above.
                safeApiCall(
                        call = {
                            executeResponse(
                                    RetrofitManager.createServiceDefaultTimeout(CommunityApi.Behaveior::class.java).likeEmblem(
                                            objId, info.act_from, AnalysisReporter.buildActParams(info),
                                            if (TextUtils.isEmpty(info.clickType)) null else info.clickType)
                            )
                        }, errorMessage = ""
                )
            }
            "8" -> {
                // Branch for type "8". It calls likeBlank with the same arguments as the
                // single-object branches above.
                safeApiCall(
                        call = {
                            executeResponse(
                                    RetrofitManager.createServiceDefaultTimeout(CommunityApi.Behaveior::class.java).likeBlank(
                                            objId, info.act_from, AnalysisReporter.buildActParams(info),
                                            if (TextUtils.isEmpty(info.clickType)) null else info.clickType)
                            )
                        }, errorMessage = ""
                )
            }
            "11", "12", "13", "14", "15", "17", "18" -> {
                // Seven type codes share likeComment, so objType is forwarded along with
                // commentsId to tell them apart. For example, "17" reaches the endpoint as objType
                // "17".
                safeApiCall(
                        call = {
                            executeResponse(RetrofitManager.createServiceDefaultTimeout(CommunityApi.Behaveior::class.java).likeComment(
                                    objType, objId, commentsId, info.act_from, AnalysisReporter.buildActParams(info),
                                    if (TextUtils.isEmpty(info.clickType)) null else info.clickType)
                            )
                        }, errorMessage = ""
                )
            }
            else -> {
                // Fallback for null and every objType not matched above. It sends objType and
                // commentsId as given, so any new type code lands here until it gets its own
                // branch.
                safeApiCall(
                        call = {
                            executeResponse(
                                    RetrofitManager.createServiceDefaultTimeout(CommunityApi.Behaveior::class.java).likeInteraction(
                                            objType, objId, commentsId, info.act_from, AnalysisReporter.buildActParams(info),
                                            if (TextUtils.isEmpty(info.clickType)) null else info.clickType)
                            )
                        }, errorMessage = ""
                )
            }
        }
    }

    /**
     * Removes special favorites. ids is passed as a single string, so its format must match what
     * the endpoint expects. No analysis info is sent.
     */
    suspend fun unfavoriteSpecial(ids: String?): Result<ApiModel<Any>>? {
        return safeApiCall(
                call = { executeResponse(RetrofitManager.createServiceDefaultTimeout(CommunityApi.Behaveior::class.java).unfavoriteSpecial(ids)) }, errorMessage = ""
        )
    }

    /**
     * Adds special favorites. Its ids handling mirrors unfavoriteSpecial.
     */
    suspend fun favoriteSpecial(ids: String?): Result<ApiModel<Any>>? {
        return safeApiCall(
                call = { executeResponse(RetrofitManager.createServiceDefaultTimeout(CommunityApi.Behaveior::class.java).favoriteSpecial(ids)) }, errorMessage = ""
        )
    }

    /**
     * Uses the batch photo-unfavorite endpoint with ids as one string, so several notes can be
     * uncollected in one request if ids lists them.
     */
    suspend fun uncollectNotes(ids: String?): Result<ApiModel<Any>>? {
        return safeApiCall(
                call = { executeResponse(RetrofitManager.createServiceDefaultTimeout(CommunityApi.Behaveior::class.java).batchUnfavoritePhotos(ids)) }, errorMessage = ""
        )
    }

    /**
     * Follows a topic through the Topic service. tid is forwarded unchanged.
     */
    suspend fun followTopic(tid: String?): Result<ApiModel<Any>>? {
        return safeApiCall(
                call = {
                    executeResponse(
                            RetrofitManager.createServiceDefaultTimeout(CommunityApi.Topic::class.java).followTopic(tid))
                }, errorMessage = ""
        )
    }

    /**
     * Reverses followTopic on the same Topic service.
     */
    suspend fun unfollowTopic(tid: String?): Result<ApiModel<Any>>? {
        return safeApiCall(
                call = {
                    executeResponse(
                            RetrofitManager.createServiceDefaultTimeout(CommunityApi.Topic::class.java).unfollowTopic(tid))
                }, errorMessage = ""
        )
    }

    /**
     * Sends actFrom straight to followIdeaBook without any AnalysisReporter step. The unfollow
     * call below does not send a source.
     */
    suspend fun followInspriation(ideabookId: String?, actFrom: String?): Result<ApiModel<Any>>? {
        return safeApiCall(
                call = {
                    executeResponse(
                            RetrofitManager.createServiceDefaultTimeout(CommunityApi.Inspriation::class.java).followIdeaBook(ideabookId, actFrom))
                }, errorMessage = ""
        )
    }

    /**
     * Reverses followInspriation and sends only the idea book id.
     */
    suspend fun unfollowInspriation(ideabookId: String?): Result<ApiModel<Any>>? {
        return safeApiCall(
                call = {
                    executeResponse(
                            RetrofitManager.createServiceDefaultTimeout(CommunityApi.Inspriation::class.java).unfollowIdeaBook(ideabookId))
                }, errorMessage = ""
        )
    }

    /**
     * The endpoint takes status first as a string and qId second, the reverse of this method's
     * order. For example, setDynamicStatus("42", 1) sends "1" and then "42".
     */
    suspend fun setDynamicStatus(qId: String?, status: Int): Result<ApiModel<Any>>? {
        return safeApiCall(
                call = {
                    executeResponse(
                            RetrofitManager.createServiceDefaultTimeout(CommunityApi.Topic::class.java).setDynamicStatus(status.toString(), qId))
                }, errorMessage = ""
        )
    }

    /**
     * Asks the Feeds service to block the item whose id is given.
     */
    suspend fun closeAd(objeckId: String?): Result<ApiModel<String>>? {
        return safeApiCall(
                call = {
                    executeResponse(
                            RetrofitManager.createServiceDefaultTimeout(CommunityApi.Feeds::class.java).blockDynamic(objeckId)
                    )
                }, errorMessage = ""
        )
    }

    /**
     * Uses createServiceB rather than the default-timeout factory. Besides the act fields, it
     * sends show_id, statSign and session_id, all read after fillFromInfo has run.
     */
    suspend fun favoriteWiki(goodsId: String?, type: Int, info: FromAnalysisInfo): Result<ApiModel<Any>>? {
        AnalysisReporter.fillFromInfo(info)
        return safeApiCall(
                call = {
                    executeResponse(
                            RetrofitManager.createServiceB(CommunityApi.Collect::class.java).favoriteGoodsByObjId(
                                    goodsId, type, info.act_from, AnalysisReporter.buildActParams(info),
                                    info.show_id, info.statSign, info.session_id)
                    )
                }, errorMessage = ""
        )
    }

    /**
     * Mirror of favoriteWiki on unfavoriteGoodsByGoodsId, with the same service factory and the
     * same analysis fields, so both directions carry matching tracking data.
     */
    suspend fun unfavoriteWiki(goodsId: String?, type: Int, info: FromAnalysisInfo): Result<ApiModel<Any>>? {
        AnalysisReporter.fillFromInfo(info)
        return safeApiCall(
                call = {
                    executeResponse(
                            RetrofitManager.createServiceB(CommunityApi.Collect::class.java).unfavoriteGoodsByGoodsId(
                                    goodsId, type, info.act_from, AnalysisReporter.buildActParams(info),
                                    info.show_id, info.statSign, info.session_id)
                    )
                }, errorMessage = ""
        )
    }

    /**
     * From the filled info, only statSign reaches buyWiki. type is forwarded as an Int without
     * conversion.
     */
    suspend fun wikiBuy(wikiId: String?, type: Int, info: FromAnalysisInfo): Result<ApiModel<Any>>? {
        AnalysisReporter.fillFromInfo(info)
        return safeApiCall(
                call = {
                    executeResponse(
                            RetrofitManager.createServiceB(WikiApi::class.java).buyWiki(
                                    wikiId, type, info.statSign)
                    )
                }, errorMessage = ""
        )
    }

    /**
     * Sends only wikiId. Info is still filled first, but none of its fields are read in this
     * request.
     */
    suspend fun wikiUnBuy(wikiId: String?, info: FromAnalysisInfo): Result<ApiModel<Any>>? {
        AnalysisReporter.fillFromInfo(info)
        return safeApiCall(
                call = {
                    executeResponse(
                            RetrofitManager.createServiceB(WikiApi::class.java).unbuyWiki(
                                    wikiId)
                    )
                }, errorMessage = ""
        )
    }
}
