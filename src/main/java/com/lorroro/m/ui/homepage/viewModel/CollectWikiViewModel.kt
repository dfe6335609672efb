/*
 * Loads one of three paged goods lists through CollectWikiRepository and publishes each result or
 * error to one of two LiveData streams. The mutable type field chooses which request loadGoods
 * sends. Callers set type, keyword and, for the wanted list, provinceId before calling loadGoods.
 * Each call starts a coroutine in viewModelScope, so its outcome arrives later by postValue.
 */
package com.lorroro.m.ui.homepage.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ApiList
import com.entity.MallGoodsInfo
import com.entity.content.HhzContentExtend
import com.lorroro.account.api.isCurrentUser
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.homepage.repository.CollectWikiRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class CollectWikiViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val repository = CollectWikiRepository()
    /**
     * Every list type posts here, so an observer can only tell which list a value belongs to by
     * reading type.
     */
    val goodsLiveData = MutableLiveData<ApiList<HhzContentExtend<MallGoodsInfo>>>()
    val errorLiveData = MutableLiveData<Throwable>()

    /**
     * Chooses both the request loadGoods sends and the hint from getEmptyTip; it starts on the
     * wanted list.
     */
    var type = TYPE_FAV_GOODS

    /**
     * Only the wanted-goods request sends this.
     */
    var provinceId = ""
    var keyword = ""

    /**
     * Any type outside the three constants gets an empty string.
     */
    fun getEmptyTip() : String {
        return when (type) {
            TYPE_BUY_GOODS -> "还没添加过「买过」商品"
            TYPE_FAV_GOODS -> "还没添加过「想买」商品"
            TYPE_PERSON_WIKI_LIST -> "还没「关联」过商品"
            else -> ""
        }
    }

    /**
     * Posts only it.data rather than the whole response; failures go through postErrorTo into
     * errorLiveData.
     */
    private fun getFavGoods(provinceId: String, page: Int) {
        viewModelScope.launch {
            repository.getFavGoods(provinceId, page, keyword)
                .onSuccess {
                    goodsLiveData.postValue(it.data)
                }.onError {
                    postErrorTo(it, errorLiveData)
                }
        }
    }

    private fun getPersonWikiList(page: Int) {
        viewModelScope.launch {
            repository.getPersonWikiList(page, keyword)
                .onSuccess {
                    goodsLiveData.postValue(it.data)
                }.onError {
                    postErrorTo(it, errorLiveData)
                }
        }
    }

    private fun getBuyGoods(page: Int) {
        viewModelScope.launch {
            repository.getBuyWikis(page, keyword)
                .onSuccess {
                    goodsLiveData.postValue(it.data)
                }.onError {
                    postErrorTo(it, errorLiveData)
                }
        }
    }

    /**
     * A type other than the three constants requests nothing, and neither LiveData changes.
     */
    fun loadGoods(page: Int) {
        when (type) {
            TYPE_FAV_GOODS -> getFavGoods(provinceId, page)
            TYPE_BUY_GOODS -> getBuyGoods(page)
            TYPE_PERSON_WIKI_LIST -> getPersonWikiList(page)
        }
    }

    /**
     * True when isCurrentUser rejects keyword, and always true for the person list, whatever
     * keyword holds.
     */
    fun isKeywordMissing(): Boolean = !isCurrentUser(keyword) || type == TYPE_PERSON_WIKI_LIST

    companion object {
        const val TYPE_FAV_GOODS = 1
        const val TYPE_BUY_GOODS = 2
        const val TYPE_PERSON_WIKI_LIST = 3
    }
}
