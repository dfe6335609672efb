/*
 * Keeps a search history of at most 10 trimmed keywords, stored in preferences as the list's
 * toString text, and fetches keyword associations, recommended tags and rankings. Network work
 * runs on background threads, so every result reaches observers through postValue on the LiveData
 * fields. One loading flag is shared by both recommend loaders, and firstRecommend makes only the
 * first successful recommend load also start the ranking load.
 */
package com.lorroro.m.ui.search.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.search.entity.AssociationBean
import com.lorroro.m.ui.search.entity.MergeInfoBean
import com.lorroro.m.ui.search.entity.RankingMergeInfoBean
import com.lorroro.m.ui.search.repository.SearchRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchMidViewmodel(application: Application) : AndroidViewModel(application) {

    private val searchRepository : SearchRepository by lazy {
        SearchRepository()
    }

    /**
     * Holds the RxJava association subscriptions so that onCleared can dispose them; coroutine
     * work is cancelled with viewModelScope instead.
     */
    private val disposables = CompositeDisposable()

    val associationData = MutableLiveData<AssociationBean>()
    val mergeInfoData = MutableLiveData<MergeInfoBean>()
    val rankingMergeInfoData = MutableLiveData<RankingMergeInfoBean>() // rank
    var keyword = ""
    val searchHistory = arrayListOf<String>()
    val searchHistoryData = MutableLiveData<ArrayList<String>>()

    /**
     * Set before a recommend coroutine starts and cleared when it ends, whether the request
     * succeeds or fails, so a second call made meanwhile returns at once.
     */
    private var loading = false
    private var firstRecommend = true

    fun isLoading() = loading

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun isFirstRecommend() = firstRecommend

    fun setFirstRecommend(firstRecommend: Boolean) {
        this.firstRecommend = firstRecommend
    }

    // 更新历史记录：type 1 添加到最前，type 2 清空
    fun updateHistory(t: String?, type: Int) {
        // A null keyword is treated as empty; matching and storing both use the trimmed form, so "
        // a " and "a" count as the same entry.
        val key = t ?: ""
        // Only the first equal entry is removed, so a re-added keyword moves to the front rather
        // than appearing twice.
        for(i in 0 until searchHistory.size)
            if (key.trim { it <= ' ' } == searchHistory[i]) {
                searchHistory.removeAt(i)
                break
            }
        if (type == 1) {
            searchHistory.add(0, key.trim { it <= ' ' })
            // After the insert the size is at most 11, so dropping index 10 keeps the 10 newest
            // entries.
            if (searchHistory.size > 10)
                searchHistory.removeAt(10)
        }
        if (type == 2) {
            // 清除历史记录
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickClearSearchHistory()
            searchHistory.clear()
        }

        SpUtils.putString(getApplication(), "search_history_tag", searchHistory.toString())
        // Adding (type 1) only persists the list; observers are notified for any other type.
        if (type != 1) {
            searchHistoryData.postValue(searchHistory)
        }
    }

    fun loadSearchHistory() {
        searchHistory.clear()
        val tmpHistory: String = SpUtils.getString(getApplication(), "search_history_tag", "")
        // A stored "[]" has length 2 and is skipped, leaving the history empty.
        if (!TextUtils.isEmpty(tmpHistory) && tmpHistory.length > 2) {
            // Reverses the toString format: "[a, b]" becomes "a, b", which splits into "a" and "
            // b" and is trimmed to "a" and "b".
            val substring = tmpHistory.substring(1, tmpHistory.length - 1)
            val history = substring.split(",".toRegex()).toTypedArray()
            for (tmp in history) {
                searchHistory.add(tmp.trim { it <= ' ' })
            }
        }
        searchHistoryData.postValue(searchHistory)
    }

    fun loadAssociation(keyword: String, type: String) {
        this.keyword = keyword
        val observable = RetrofitManager.createServiceDefaultTimeout(Api.Discover::class.java).getAssociationList(keyword, type, "");
        // With no observeOn, results arrive on an io thread, which is why onAssociationResult uses
        // postValue.
        disposables.add(observable.subscribeOn(Schedulers.io())
            .subscribe({ onAssociationResult(it)}, { logError(it)}))
    }

    private fun onAssociationResult(model : ApiModel<AssociationBean>) {
        // Replies with any code other than 1 are dropped and nothing is posted.
        if (model.code == 1) {
            associationData.postValue(model.data)
        }
    }

    private fun logError(e: Throwable) {
        e.printStackTrace()
    }

    fun loadRecommendSearchTag(type : String) {
        // Returns without a request if either recommend loader is already running, since both
        // share this flag.
        if (isLoading()) return
        setLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            val result = searchRepository.getRecommendSearchTagInfo(type);
            result.onSuccess {
                mergeInfoData.postValue(it.data);
                // Ranking is fetched only after the first successful recommend load; a failed load
                // leaves firstRecommend true, so the next success still fetches it.
                if (isFirstRecommend()) {
                    loadRankingMergeInfo(type);
                    setFirstRecommend(false);
                }
            }.onError { }
            setLoading(false);
        }
    }

    // loading 标记防止重复请求
    fun loadRecommendTag(type : String) {
        if (isLoading()) return
        setLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            var result = searchRepository.getRecommendTagInfo(type);
            result.onSuccess {
                mergeInfoData.postValue(it.data);
                if (isFirstRecommend()) {
                    loadRankingMergeInfo(type);
                    setFirstRecommend(false);
                }
            }.onError { }
            setLoading(false);
        }
    }

    fun loadRankingMergeInfo(type: String) {
        // Has no loading gate and ignores failures, so repeated calls each start a request.
        viewModelScope.launch(Dispatchers.IO) {
            val result = searchRepository.getRankingMergeInfo(type)
            result.onSuccess{
                rankingMergeInfoData.postValue(it.data)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
