/*
 * Wraps tag, topic and goods-wiki network calls as suspend functions that return a Result. Each
 * method builds a Retrofit service from RetrofitManager inside safeApiCall, calls one endpoint and
 * hands that response to executeResponse. Nothing is kept between calls, so the methods can be
 * called in any order and each call creates its service afresh.
 */
package com.lorroro.m.ui.model

import com.entity.ApiList
import com.entity.MallApiList
import com.entity.MallGoodsInfo
import com.entity.MergedTabList
import com.entity.RecommendPhotoTags
import com.entity.TopicInfo
import com.entity.content.HhzContentExtend
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.MallApi
import com.lorroro.m.net.retrofit.RetrofitManager

class ChoiceTagModel : BaseRepository() {

    suspend fun getActivityList(page: Int): Result<ApiModel<RecommendPhotoTags>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(Api.ChoiceTag::class.java)
            executeResponse(api.getActivityList(page))
        }
    }

    /**
     * Uses createServiceB, as getWiki and searchWiki do, while the other methods use
     * createServiceDefaultTimeout; switching the factory changes which client sends the request.
     */
    suspend fun getGoodsTagList(page: Int): Result<ApiModel<RecommendPhotoTags>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceB(Api.ChoiceTag::class.java)
            executeResponse(api.getBoughtGoodsTags(page))
        }
    }

    suspend fun getHistoryTagList(): Result<ApiModel<RecommendPhotoTags>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(Api.ChoiceTag::class.java)
            executeResponse(api.getHistoryTagList())
        }
    }

    suspend fun getMergedTabList(): Result<ApiModel<MergedTabList>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(Api.ChoiceTag::class.java)
            executeResponse(api.getTagImgList())
        }
    }

    suspend fun getRecommendTopicList(): Result<ApiModel<ApiList<TopicInfo>>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(Api.ChoiceTag::class.java)
            executeResponse(api.getRecommendTopic())
        }
    }

    /**
     * The search string goes to searchNoteTag unchanged, including null.
     */
    suspend fun getSearchList(str: String?): Result<ApiModel<RecommendPhotoTags>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(Api.ChoiceTag::class.java)
            executeResponse(api.searchNoteTag(str))
        }
    }

    /**
     * Type selects the endpoint, and only the matching arguments are used. For example, type 2
     * with page 3 becomes getWikiFavList(3, "publish_relate_wiki"), and uid, obj_id and obj_type
     * are ignored.
     */
    suspend fun getWiki(type: Int, uid: String?, obj_id: String?, obj_type: Int, page: Int):
            Result<ApiModel<ApiList<HhzContentExtend<MallGoodsInfo>>>> {
        return safeApiCall {
            // The result is nullable because any type outside 0 to 3 takes the else branch, and
            // executeResponse then receives null.
            val model: ApiModel<ApiList<HhzContentExtend<MallGoodsInfo>>>? = when (type) {
                0 -> {
                    // Only type 0 uses the mall goods service: obj_id, page and obj_type as a
                    // string are sent, with null as the last argument.
                    val api = RetrofitManager.createServiceB(MallApi.MallGoodsDetail::class.java)
                    api.getRelatedWikiList(obj_id, page, obj_type.toString(), null)
                }
                1 -> {
                    val api = RetrofitManager.createServiceB(Api.ChoiceTag::class.java)
                    // Types 1, 2 and 3 all send the same "publish_relate_wiki" value, and only
                    // type 1 also sends uid.
                    api.getWikiList(page, uid, "publish_relate_wiki")
                }
                2 -> {
                    val api = RetrofitManager.createServiceB(Api.ChoiceTag::class.java)
                    api.getWikiFavList(page, "publish_relate_wiki")
                }
                3 -> {
                    val api = RetrofitManager.createServiceB(Api.ChoiceTag::class.java)
                    api.getWikiBuyList(page, "publish_relate_wiki")
                }
                else -> null
            }
            executeResponse(model)
        }
    }

    /**
     * Keyword and page are forwarded unchanged; the result has the same shape as
     * getRecommendTopicList.
     */
    suspend fun searchActivityTag(keyword: String?, page: Int): Result<ApiModel<ApiList<TopicInfo>>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(Api.ChoiceTag::class.java)
            executeResponse(api.searchRecommendTopic(keyword, page))
        }
    }

    /**
     * Unlike getWiki, the result is wrapped in MallApiList instead of ApiList; cache_key and from
     * are passed through as given.
     */
    suspend fun searchWiki(keyword: String?, page: Int, cache_key: String?, from: String?):
            Result<ApiModel<MallApiList<HhzContentExtend<MallGoodsInfo>>>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceB(Api.ChoiceTag::class.java)
            executeResponse(api.searchWiki(keyword, page, cache_key, from))
        }
    }
}
