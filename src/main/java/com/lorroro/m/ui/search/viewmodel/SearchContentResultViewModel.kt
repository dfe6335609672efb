/*
 * Holds the state of a search result screen and loads its content, header and recommendation data
 * from SearchRepository on the IO dispatcher, posting results to LiveData. Each content or
 * recommendation load takes a snapshot of the current key before its request and compares it
 * afterwards. If a newer content load has replaced the key meanwhile, the response's code is set
 * to 0 before it goes to handleApiData. Page 1 of a content load also fetches the merged header
 * and publishes the single-layout flag once per keyword. Failures go to searchErrorLiveData, and
 * favouriting is handed to a BehaviorViewModel.
 */
package com.lorroro.m.ui.search.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.FromAnalysisInfo
import com.entity.MallGoodsInfo
import com.entity.SearchWholeContent
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.search.entity.SearchHeaderBean
import com.lorroro.m.ui.search.repository.SearchRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchContentResultViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val searchRepository by lazy {
        SearchRepository()
    }
    var wholeContentLiveData = MutableLiveData<SearchWholeContent>()
    var headerLiveData = MutableLiveData<SearchHeaderBean>()
    val searchErrorLiveData = MutableLiveData<Throwable>()
    val isUseSingleLiveData = MutableLiveData<Int>()
    /**
     * getSearchWholeContent writes this on the caller's thread while IO coroutines read it, so
     * they see the latest key.
     */
    @Volatile
    private var currentKey = ""
    var searchId = ""
    // A new keyword resets the single-layout flag so the next first page decides it again
    var keyword: String = ""
        set(value) {
            field = value
            isUseSingle = -1
        }
    /**
     * Any value below zero means the flag is still undecided for the current keyword, and the next
     * page 1 result may set it.
     */
    var isUseSingle = -1
    /**
     * Set to true by a successful recommendation load and to false by a successful content load.
     */
    var hasLoaded = false

    /**
     * If is_fav is 1 this calls unfavWiki, and for any other value it calls favWiki; with a null
     * model nothing is sent.
     */
    fun collectGoods(mallGoodsInfo: MallGoodsInfo, from: FromAnalysisInfo?, model: BehaviorViewModel?) {
        val type = if (mallGoodsInfo.type == MallGoodsInfo.TYPE_GOODS) {
            MallGoodsInfo.TYPE_COLLECT_GOODS

        } else {
            MallGoodsInfo.TYPE_COLLECT_WIKI
        }
        // When no source info is given, a new FromAnalysisInfo is used, and statSign is copied
        // into both its act_params map and its own field.
        val fromAnalysisInfo = from ?: FromAnalysisInfo()
        fromAnalysisInfo.act_params["statSign"] = mallGoodsInfo.statSign
        fromAnalysisInfo.statSign = mallGoodsInfo.statSign

        if (mallGoodsInfo.is_fav == 1) {
            model?.unfavWiki(mallGoodsInfo.id, type, fromAnalysisInfo)
        } else {
            model?.favWiki(mallGoodsInfo.id, type, fromAnalysisInfo)
        }
    }

    fun getHeaderMergeInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            searchRepository.getHeaderMergeInfo(keyword, searchId).onSuccess {
                headerLiveData.postValue(it.data)
            }
        }
    }

    fun getSearchRecommend(page: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // The key as it was at launch, checked again once the response arrives.
            val tmpKey = currentKey.substring(0)
            searchRepository.getSearchRecommend(page, "", 1, searchId)
                    .onSuccess {
                        // The key changed while loading, so this result is outdated
                        if (!TextUtils.equals(tmpKey, currentKey)) {
                            it.code = 0
                        }
                        hasLoaded = true
                        handleApiData(it, wholeContentLiveData)
                    }.onError {
                        postErrorTo(it, searchErrorLiveData)
                    }
        }
    }

    fun getSearchWholeContent(from: String?, tab: String?, recommend_tag: String, page: Int,
                              search_type: String?, type: String?, is_owner: String?, pb: String?) {
        // With keyword "x": a tag equal to the fixed literal gives key "x" and sends an empty tag,
        // while tag "shoes" gives key "shoes" and sends "shoes".
        val key = if (TextUtils.equals(recommend_tag, "全部")) {
            keyword
        } else {
            recommend_tag
        }
        // This is set before launching, so a later call overwrites it and makes this call's
        // response count as outdated.
        currentKey = key
        // Captured so the layout flag is taken only if the keyword is still the same when the
        // response arrives.
        val requestKeyword = keyword
        viewModelScope.launch(Dispatchers.IO) {
            val contentResult = searchRepository.getSearchContentResult(from, tab, keyword, if (TextUtils.equals(recommend_tag, "全部")) "" else recommend_tag, page, search_type, type, is_owner, searchId, pb)

            // On page 1 the header request starts only after the content request returns, and a
            // header failure is dropped silently.
            if (page == 1) {
                searchRepository.getHeaderMergeInfo(keyword, searchId).onSuccess {
                    headerLiveData.postValue(it.data)
                }
            }
            contentResult.onSuccess {
                // The key changed while loading, so this result is outdated
                if (!TextUtils.equals(currentKey, key)) {
                    it.code = 0
                }
                hasLoaded = false
                if (page == 1 && isUseSingle < 0 && TextUtils.equals(requestKeyword, keyword)) {
                    isUseSingle = it.data.is_use_single
                    isUseSingleLiveData.postValue(isUseSingle)
                }
                handleApiData(it, wholeContentLiveData)
            }.onError {
                postErrorTo(it, searchErrorLiveData)
            }
        }
    }
}
