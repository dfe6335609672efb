/*
 * Loads a store page in a chain of steps and publishes each result to LiveData for the screen.
 * Store info comes first, preceded by user info when hzUserInfo is absent; then the designer and
 * case card lists; then paged dynamic entries. buildItemList turns store info into header items
 * and stores their count in titleOffset, which loadTalkaboutList adds to each section index it
 * records in titlePositions, so getTitlePosition maps a tab to an adapter position. isLoading and
 * listEnded stop loadDynamicList from starting a second request or paging past the last page.
 */
package com.lorroro.m.ui.trade.store.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.HZUserInfo
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.account.UserCacheManager
import com.lorroro.m.ui.trade.store.model.entity.StoreCardListBottomEntity
import com.lorroro.m.ui.trade.store.model.entity.StoreCardListContentEntity
import com.lorroro.m.ui.trade.store.model.entity.StoreCardListTitleEntity
import com.lorroro.m.ui.trade.store.model.entity.StoreHomeTabEntity
import com.lorroro.m.ui.trade.store.model.entity.StoreUserInfo
import com.lorroro.m.ui.trade.store.model.repository.StoreRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class StoreHomeViewModel(application: Application) : BaseAndroidViewModel(application) {
    var hzUserInfo: HZUserInfo? = null
    var storeUserInfo: StoreUserInfo? = null
    /**
     * Holds the server's is_over value; 1 means no further dynamic pages.
     */
    var listEnded = 0
    var isLoading = false
    var hasDynamicList = false//店铺动态是否有数据
    var hasDesignerCards = false//设计名片是否有数据
    /**
     * The recorded title positions include the header items only when buildItemList has run before
     * loadTalkaboutList.
     */
    var titleOffset:Int = 0     //用于给当前tab定位
    var pageIndex = 1
    private val storeRepository by lazy { StoreRepository() }
    var storeId: String = ""
    /**
     * Cleared by buildItemList; each successful loadTalkaboutList appends three entries: the tab,
     * the case section and the dynamic section.
     */
    val titlePositions = ArrayList<Int>()
    val errorLiveData = MutableLiveData<Throwable>()
    val storeInfoLiveData = MutableLiveData<StoreUserInfo>()
    val hasDesignerCardsLiveData = MutableLiveData<Boolean>()
    val dynamicListLiveData =
        StatefulLiveData<ArrayList<Any>>()

    /**
     * 获取 店铺User信息和店铺信息
     * step 1
     */
    fun loadStoreData() {
        viewModelScope.launch {
            if (hzUserInfo == null) {
                loadStoreInfoWithUser()
            } else {
                loadStoreInfo()
            }
        }
    }

    /**
     * 当店铺User信息为空时使用
     * step 2.1
     */
    private fun loadStoreInfoWithUser() {
        viewModelScope.launch {
            // Both requests run one after the other in this coroutine. A user info failure is
            // silently dropped; only a store info failure reaches errorLiveData.
            val userInfoRes = storeRepository.getUserInfo(storeId)       //获取user信息
            val storeInfoRes = storeRepository.getStoreInfo(storeId)    //获取店铺信息
            userInfoRes.onSuccess { hzUserInfo = it.data }
            storeInfoRes.onSuccess {
                storeUserInfo = it.data
                postApiResult(it, storeInfoLiveData)
                loadTalkaboutList()
            }.onError { handleError(it, errorLiveData) }
        }
    }
    /**
     * 当店铺User信息不为空时使用
     * step2.2
     */
    private fun loadStoreInfo() {
        viewModelScope.launch {
            storeRepository.getStoreInfo(storeId).onSuccess {
                storeUserInfo = it.data
                postApiResult(it, storeInfoLiveData)
                loadTalkaboutList()
            }.onError { handleError(it, errorLiveData) }
        }
    }
    /**
     * 加载店铺创得列表数据
     * step 3
     */
    private fun loadTalkaboutList() {
        viewModelScope.launch {
            val list = ArrayList<Any>()
            // Uses an empty id when store info is missing.
            val talkaboutRes = storeRepository.getStoreTalkaboutList(storeUserInfo?.id ?: "")
            // While true, loadDynamicList returns at once, so no page request can interleave with
            // the card list being built.
            isLoading = true
            talkaboutRes.onSuccess {
                hasDesignerCardsLiveData.postValue(
                    it.data.designer_card_total > 0
                )
                list.add(
                    StoreHomeTabEntity(maxOf(it.data.designer_card_total, it.data.designer_card_list?.size ?: 0))
                )                                                                   //Tab
                // With titleOffset 4 and only the tab in the list, size 1 gives position 4, the
                // tab's adapter index.
                titlePositions.add(list.size + titleOffset - 1)
                val designerCardList = it.data.designer_card_list
                if (designerCardList != null) {                              //设计名片
                    for (item in designerCardList) {
                        list.add(StoreCardListContentEntity(0, item))
                    }
                    if (designerCardList.isNotEmpty()) {
                        //添加卡片底部加载数据
                        list.add(
                            StoreCardListBottomEntity(
                                type = 0,
                                total = it.data.designer_card_total
                            )
                        )
                    }
                }
                // Adds a title when designer cards exist or the case list is null or empty; an
                // empty designer list with 2 case cards adds none.
                if (it.data.designer_card_list?.isEmpty() == false || (it.data.card_list?.size ?: 0) == 0) { //名片标题
                    list.add(
                        StoreCardListTitleEntity(
                            type = 1,
                            hasDesignerCardTitle = (if (it.data.designer_card_list?.isEmpty() == false) 1 else 0),
                            designerCardListIsEmpty = ((it.data.card_list?.size ?: 0) == 0)
                        )
                    )
                }
                // Records the index of the last item so far: the case title if one was added,
                // otherwise the preceding item.
                titlePositions.add(list.size + titleOffset - 1)
                val cardList = it.data.card_list
                if (cardList != null) {                                //案例名片
                    for (item in cardList) {
                        list.add(StoreCardListContentEntity(1, item))
                    }
                }
                list.add(StoreCardListBottomEntity(1, it.data.card_total))                          //Bottom
                // Points one past the end of this list, where page 1 of loadDynamicList places its
                // title.
                titlePositions.add(list.size + titleOffset)                                                                          //店铺动态
                dynamicListLiveData.showSuccess(list)
                isLoading = false
                // Chains straight into the first dynamic page, after isLoading is cleared so the
                // guard lets it through.
                loadDynamicList()
            }.onError { handleError(it, errorLiveData) }
        }
    }

    /**
     * 加载店铺动态列表数据
     * step 4
     */
    fun loadDynamicList() {
        // Also serves as the paging gate, so repeated scroll calls cannot request a page while one
        // is in flight.
        if (listEnded == 1 || isLoading) {
            return
        }
        viewModelScope.launch {
            dynamicListLiveData.showLoading()
            isLoading = true
            // Falls back to id "1" when store info is missing.
            val dynamicListRes = storeRepository.getStoreDynamicList(
                    storeUserInfo?.id ?: "1",
                    pageIndex
            )
            isLoading = false
            dynamicListRes.onSuccess {
                handleApiResult(it)
                val list = ArrayList<Any>()
                // Only the first page carries the section title; designerCardListIsEmpty tells the
                // title to show the empty state.
                if (pageIndex == 1) {
                    hasDynamicList = it.data.dynamic_list.isNotEmpty()//用于判断是否显示店铺动态
                    list.add(
                        StoreCardListTitleEntity(
                            type = 2,
                            hasDesignerCardTitle = 1,
                            designerCardListIsEmpty = !hasDynamicList
                        )
                    )
                }
                list.addAll(it.data.dynamic_list)
                listEnded = it.data.is_over
                dynamicListLiveData.showSuccess(list)
                if (listEnded != 1) {
                    // The index advances only while more pages remain, so the last page is never
                    // requested twice.
                    pageIndex++
                }
            }.onError { isLoading = false
                // A failure on a later page posts nothing and leaves pageIndex unchanged, so the
                // next call retries the same page.
                if (pageIndex == 1) {
                    //店铺动态显示空状态页
                    val list = ArrayList<Any>()
                    list.add(
                            StoreCardListTitleEntity(
                                    type = 2,
                                    hasDesignerCardTitle = 1,
                                    designerCardListIsEmpty = true
                            )
                    )
                    dynamicListLiveData.showSuccess(list)
                }
            }
        }
    }

    /**
     * Throws if index is not below the number of recorded entries, e.g. before any card list has
     * loaded.
     */
    fun getTitlePosition(index: Int): Int {
        return titlePositions[index]
    }

    /**
     * Builds the header items placed above the card sections. The returned size becomes
     * titleOffset.
     */
    fun buildItemList(storeInfo: StoreUserInfo?): ArrayList<Any> {
        val list = ArrayList<Any>()
        titlePositions.clear()
        if (storeInfo == null) {
            // A null store gives an empty list and an offset of 0.
            titleOffset = list.size
            return list
        }
        list.add(storeInfo)
        // sale_info is shown only when it exists and has a positive total.
        if (storeInfo.sale_info != null && storeInfo.sale_info.total > 0) {
            list.add(storeInfo.sale_info)
        }
        for (item in storeInfo.list) {
            when {
                // Type 9002 is kept only when its case total is positive. Type 9003 needs a
                // positive ask total for designers and is always kept for other users. All other
                // types are always kept.
                item.type == 9002 -> {
                    if ((item.case_info?.total ?: 0) > 0) {
                        list.add(item)
                    }
                }
                item.type == 9003 -> {
                    if (UserCacheManager.getInstance().isDesigner) {
                        if ((item.ask_info?.total ?: 0) > 0) {
                            list.add(item)
                        }
                    } else {
                        list.add(item)
                    }
                }
                else -> list.add(item)
            }
        }
        titleOffset = list.size
        return list
    }
}
