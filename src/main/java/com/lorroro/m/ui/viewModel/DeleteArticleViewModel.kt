/*
 * Loads article data through two repositories and publishes each outcome into the public LiveData
 * fields for observers. getArticleArticleInfo wraps three suspend requests (detail, recommended
 * comments, share info) in single-value callbackFlows and combines them. The merged
 * ApiModel<ArticleRealInfo> reaches articleRealInfo through ArticleInfoCollector. The other
 * methods run one request each and hand the result to handleApiModel with its matching LiveData.
 * Both repositories are created lazily on first use.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ApiList
import com.entity.ArticleDetailsEntity
import com.entity.ArticleDetailsRelaRecommendList
import com.entity.ArticleRealInfo
import com.entity.CommentInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.Result
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.PublishHouseInfoModel
import com.lorroro.m.ui.model.ShareInfoRepository
import com.lorroro.mobile.utils.combineFlows
import com.utils.LogUtil
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class DeleteArticleViewModel(application: Application) : BaseAndroidViewModel(application) {

    var articleDetails = MutableLiveData<ApiModel<ArticleDetailsEntity.ArticleDetails>>()
    var articleRelaRecommend = MutableLiveData<ApiModel<ArticleDetailsRelaRecommendList>>()
    var comment = MutableLiveData<ApiModel<ApiList<CommentInfo>>>()
    /**
     * Receives throwables from getComment, getHouseDetailScan and the combined flow's catch;
     * getRelatedRecommend never posts here.
     */
    var error = MutableLiveData<Throwable>()
    var articleRealInfo = MutableLiveData<ApiModel<ArticleRealInfo>>()

    private val mPublishHouseInfoRepository by lazy { PublishHouseInfoModel() }
    private val mShareInfoRepository by lazy { ShareInfoRepository() }

    /**
     * Terminal collector of the combined flow: every merged ApiModel is passed to handleApiModel
     * together with articleRealInfo.
     */
    private inner class ArticleInfoCollector : FlowCollector<ApiModel<ArticleRealInfo>> {
        override suspend fun emit(value: ApiModel<ArticleRealInfo>) {
            value.handleApiModel(articleRealInfo)
        }
    }

    fun getArticleArticleInfo(article_id: String?,  sugg_tag: String?,  is_preview: Int) {
        viewModelScope.launch {
            // The request runs inside the producer block, so it starts only when combineFlows
            // collects this flow; awaitClose then suspends until close() or close(it) ends the
            // producer.
            val getArticleDetail = callbackFlow {
                mPublishHouseInfoRepository.getArticleDetail(article_id, 0, sugg_tag, is_preview)
                .onSuccess {
                    trySend(it)
                    // Closing right after the single send completes the flow; without it
                    // awaitClose would suspend forever and the combined flow would never finish.
                    close()
                }.onError {
                    it.printStackTrace()
                    handleError(it)
                    // close(it) fails the flow with this throwable, so it also reaches the catch
                    // on the combined flow after handleError has already seen it.
                    close(it)
                }
                awaitClose { LogUtil.logInfo(this, "callbackFlow close") }
            }

            val commentObs = callbackFlow {
                mPublishHouseInfoRepository.getRecommendCommentList(article_id)
                .onSuccess {
                    trySend(it)
                    close()
                }.onError {
                    it.printStackTrace()
                    handleError(it)
                    close(it)
                }
                awaitClose { LogUtil.logInfo(this, "callbackFlow close") }
            }

            val shareObs = callbackFlow {
                mShareInfoRepository.getShareInfo(article_id, null)
                .onSuccess {
                    trySend(it)
                    close()
                }.onError {
                    it.printStackTrace()
                    handleError(it)
                    close(it)
                }
                awaitClose { LogUtil.logInfo(this, "callbackFlow close") }
            }
            //同时执行网络请求
            combineFlows(getArticleDetail, commentObs, shareObs) { articleModel, comments, share ->
                val result = ApiModel<ArticleRealInfo>()
                val data = ArticleRealInfo()
                // Code 1 counts as success, and data is filled only when all three codes are 1.
                // Otherwise the code comes from the first non-1 response in the order detail,
                // comments, share, and data stays unset. For example, detail 1, comments 0 and
                // share 0 give result code 0 taken from comments.
                if (articleModel.getCode() == 1 &&
                    comments.getCode() == 1 &&
                    share.getCode() == 1
                ) {
                    result.code = 1
                    data.articleDetails = articleModel.data
                    data.commmentInfo = comments.data
                    // Share info is written into the same details object that was just stored on
                    // data, so observers see it inside articleDetails.
                    data.articleDetails.share_info = share.data.share
                    result.data = data
                } else if (articleModel.getCode() != 1) {
                    result.setCode(articleModel.code)
                } else if (comments.getCode() != 1) {
                    result.setCode(comments.code)
                } else if (share.getCode() != 1) {
                    result.setCode(share.code)
                }
                return@combineFlows result
            }.catch {
                LogUtil.logError(this, "hhz app occur exception")
                it.postErrorTo(error)
            }.collect(ArticleInfoCollector())
        }
    }

    /**
     * Loads comments for obj_id into comment; a failed Result goes to error.
     */
    fun getComment(obj_id: String?) {
        viewModelScope.launch {
            val result: Result<ApiModel<ApiList<CommentInfo>>> =
                mPublishHouseInfoRepository.getComment(obj_id)
            result.onSuccess {
                it.handleApiModel(comment)
            }.onError {
                it.postErrorTo(error)
            }
        }
    }

    /**
     * Fetches article details with a fixed 0 as the second argument and publishes them to
     * articleDetails.
     */
    fun getHouseDetailScan(article_id: String?,  sugg_tag: String?,  is_preview: Int) {
        viewModelScope.launch {
            val result: Result<ApiModel<ArticleDetailsEntity.ArticleDetails>> =
                mPublishHouseInfoRepository.getHouseDetailScan(article_id, 0, sugg_tag, is_preview)
            result.onSuccess {
                it.handleApiModel(articleDetails)
            }.onError {
                it.postErrorTo(error)
            }
        }
    }

    fun getRelatedRecommend(article_id: String?, page: String?) {
        viewModelScope.launch {
            val result: Result<ApiModel<ArticleDetailsRelaRecommendList>> =
                mPublishHouseInfoRepository.getRelatdRecommend(article_id, page)
            result.onSuccess {
                it.handleApiModel(articleRelaRecommend)
            }.onError{
               it.printStackTrace()
            }
        }
    }
}
