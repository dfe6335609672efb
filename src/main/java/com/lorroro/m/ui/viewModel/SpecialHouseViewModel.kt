/*
 * Loads special-house article data through SpecialHouseModel and publishes each response into a
 * LiveData that the UI observes. Each public method launches a coroutine in viewModelScope and
 * awaits one or two repository calls. Successful results go to a LiveData through handleApiModel
 * or handleApiPair. Failures go to postError or to a dedicated error LiveData through postErrorTo.
 * When isfirst is true, the area article list is requested together with the filter list, and the
 * two responses are merged into one SpecialHouseBaseEntity. The methods share no state other than
 * these LiveData fields.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ApiList
import com.entity.ArticleChooseEntity
import com.entity.BannerArticle
import com.entity.ContentInfo
import com.entity.Rows
import com.entity.SearchHintListEntity
import com.entity.ShareHouseAddressList
import com.entity.SpecialHouseBaseEntity
import com.entity.SpecialHouseParentEntity
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.SpecialHouseModel
import com.utils.LogUtil
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class SpecialHouseViewModel(application: Application) : BaseAndroidViewModel(application) {
    /**
     * Created lazily, so the repository is only built when the first request is made.
     */
    private val mSpecialHouseRepository by lazy { SpecialHouseModel() }

    /**
     * The Pair carries the response together with the params string that produced it, so an
     * observer can tell which request a result belongs to.
     */
    var articleListData: MutableLiveData<Pair<ApiModel<Rows<BannerArticle>>, String>> =
        MutableLiveData()
    var articleListParamsData: MutableLiveData<Pair<ApiModel<Rows<BannerArticle>>, String>> =
        MutableLiveData()
    @JvmField
    var shareHouseAddressData: MutableLiveData<ApiModel<ShareHouseAddressList>> = MutableLiveData()
    var searchHintData: MutableLiveData<ApiModel<SearchHintListEntity>> = MutableLiveData()
    @JvmField
    var contentInfoData: MutableLiveData<ApiModel<ApiList<ContentInfo>>> = MutableLiveData()
    @JvmField
    var specialHouseData: MutableLiveData<ApiModel<SpecialHouseBaseEntity>> = MutableLiveData()
    var articleChooseData: MutableLiveData<ApiModel<ArticleChooseEntity>> = MutableLiveData()
    var exceptionData: MutableLiveData<Throwable> = MutableLiveData()
    /**
     * Receives failures from the tab, area and merged article-list requests. Keyword searches
     * report to exceptionData instead.
     */
    @JvmField
    var errorData12: MutableLiveData<Throwable> = MutableLiveData()

    fun getArticleList(params: String?, page: Int, location: String?, tab: String?) {
        viewModelScope.launch {
            // The repository takes the arguments in a different order (page, params, tab,
            // location) from this method's signature.
            mSpecialHouseRepository.getArticleListByTab(page, params, tab, location).onSuccess { data ->
                handleApiPair(Pair(data, params), articleListData)
            }.onError {
                postErrorTo(it, errorData12)
            }
        }
    }

    fun getArticleList(
        params: String?,
        lid: String?,
        area_code: String?,
        request_id: String?,
        order_type: Int,
        page: Int,
        isfirst: Boolean
    ) {
        viewModelScope.launch {
            // isfirst selects the merged list-plus-filter load for the initial screen. Otherwise
            // only the article list is fetched.
            if (isfirst) {
                viewModelScope.launch {
                    val httpObs =
                        callbackFlow<ApiModel<ApiList<ContentInfo>>> {
                            mSpecialHouseRepository.getArticleListByArea(
                                params,
                                lid,
                                area_code,
                                request_id,
                                order_type,
                                page
                            ).onSuccess {
                                trySend(it)
                                close()
                            }.onError {
                                it.printStackTrace()
                                postError(it)
                                // Closing with the exception fails the flow, so combine stops and
                                // the catch below also posts the error to errorData12.
                                close(it)
                            }
                            awaitClose { LogUtil.e(this, "callbackFlow close") }
                        }
                    val filterObs =
                        callbackFlow<ApiModel<List<SpecialHouseParentEntity>>> {
                            mSpecialHouseRepository.getArticleFilter()
                                .onSuccess {
                                    trySend(it)
                                    close()
                                }.onError {
                                    it.printStackTrace()
                                    postError(it)
                                    close(it)
                                }
                            awaitClose { LogUtil.e(this, "callbackFlow close") }

                        }
                    // Merge the article list with the filter list; code 1 means success
                    httpObs.combine(filterObs) { t1, t2 ->
                        val apiModel = ApiModel<SpecialHouseBaseEntity>()
                        // combine emits only once both flows have produced a value, and each flow
                        // emits once, so exactly one merged model results. Both codes are 1 only
                        // when both requests succeeded, and only then is data filled in.
                        if (t1.code == 1 && t2.code == 1) {
                            val entity = SpecialHouseBaseEntity()
                            entity.contentInfoApiList = t1.data
                            entity.specialHouseParentEntities = t2.data
                            apiModel.code = 1
                            apiModel.data = entity
                        } else if (t1.code != 1) {
                            // A list error takes precedence: if t1.code is 2 and t2.code is 3, the
                            // merged code is 2 and data stays null.
                            apiModel.code = t1.code
                        } else {
                            when {
                                // Reached only when the list succeeded, so here the filter's code
                                // is reported. For example, t1.code 1 and t2.code 0 gives 0.
                                t2.code != 1 -> apiModel.code = t2.code
                                else -> apiModel.code = 0
                            }
                        }
                        apiModel
                    }.catch {
                        LogUtil.logException(this, "sample app occur exception")
                        postErrorTo(it, errorData12)
                    }.collect {
                        handleApiModel(it, specialHouseData)
                    }
                }
            } else {
                viewModelScope.launch {
                    // Later pages refetch only the list, without the filter, and post to
                    // contentInfoData rather than specialHouseData.
                    mSpecialHouseRepository.getArticleListByArea(
                        params,
                        lid,
                        area_code,
                        request_id,
                        order_type,
                        page
                    ).onSuccess { data ->
                        handleApiModel(data, contentInfoData)
                    }.onError {
                        postErrorTo(it, errorData12)
                    }
                }
            }
        }
    }

    /**
     * Keyword search; its results and errors use articleChooseData and exceptionData, separate
     * from the other article lists.
     */
    fun getArticleList(page: Int, params: String?, lid: String?, keyword: String?, requestId: String?) {
        viewModelScope.launch {
            mSpecialHouseRepository.getArticleListByKeyword(page, params, lid, keyword, requestId).onSuccess {
                handleApiModel(it, articleChooseData)
            }.onError {
                postErrorTo(it, exceptionData)
            }
        }
    }

    /**
     * Errors here use the base class's general postError rather than a dedicated LiveData.
     */
    fun getSearchHint(type: String?) {
        viewModelScope.launch {
            mSpecialHouseRepository.getSearchHint(type).onSuccess { data ->
                handleApiModel(data, searchHintData)
            }.onError {
                postError(it)
            }
        }
    }

    /**
     * Loads the selectable area list into shareHouseAddressData.
     */
    fun articleAreas() {
        viewModelScope.launch {
            mSpecialHouseRepository.getArticleAreaList().onSuccess { data ->
                handleApiModel(data, shareHouseAddressData)
            }.onError {
                postError(it)
            }
        }
    }
}
