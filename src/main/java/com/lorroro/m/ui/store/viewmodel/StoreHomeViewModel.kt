/*
 * Holds one store page's state and loads it into LiveData. loadStoreData fetches store info, plus
 * user info while hzUserInfo is still null, and publishes it to userInfoLiveData or errorLiveData.
 * The store-only path then pages the store's dynamic list into storeDynamicLiveData.
 * buildStoreItems flattens a StoreUserInfo into a mixed row list and records section indexes in
 * titlePositions, which getTitlePositionAt reads back. storeId must be set before loading; page,
 * dynamicState and loading carry over between calls and gate further paging.
 */
package com.lorroro.m.ui.store.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.HZUserInfo
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.app.JApplication
import com.lorroro.m.ui.trade.store.model.repository.StoreRepository
import com.lorroro.m.ui.trade.store.model.entity.StoreCardListBottomEntity
import com.lorroro.m.ui.trade.store.model.entity.StoreCardListContentEntity
import com.lorroro.m.ui.trade.store.model.entity.StoreCardListTitleEntity
import com.lorroro.m.ui.trade.store.model.entity.StoreHomeTabEntity
import com.lorroro.m.ui.trade.store.model.entity.StoreUserInfo
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class StoreHomeViewModel(application: Application) : BaseAndroidViewModel(application) {
    var hzUserInfo:HZUserInfo?=null
    var storeUserInfo:StoreUserInfo?=null
    // 1 once the server reports that the dynamic list is over
    var dynamicState=0
    var loading=false
    var hasDynamicList=false
    var hasCardList=false
    private val repository by lazy{
        StoreRepository()
    }
    var storeId=""
    var page=1
    /**
     * Rewritten by every buildStoreItems call: the tab row index, the card title index, then the
     * list size.
     */
    val titlePositions=ArrayList<Int>()
    val errorLiveData=MutableLiveData<Throwable>()
    val userInfoLiveData=MutableLiveData<StoreUserInfo>()
    val storeDynamicLiveData=StatefulLiveData<ArrayList<Any>>()

    /**
     * The user and store requests run one after the other in a single coroutine. A user failure is
     * ignored, so hzUserInfo simply stays null; only a store failure reaches errorLiveData.
     */
    private fun loadStoreInfoWithUser(){
        viewModelScope.launch {
            val userResult=repository.getUserInfo(storeId)
            val storeResult=repository.getStoreInfo(storeId)
            userResult.onSuccess { response ->
                hzUserInfo=response.data
            }
            storeResult.onSuccess { response ->
                storeUserInfo=response.data
                handleApiData(response, userInfoLiveData)
            }
            storeResult.onError { e ->
                handleError(e, errorLiveData)
            }
        }
    }
    fun loadStoreData(){
        viewModelScope.launch {
            // A null hzUserInfo selects the path that fetches both user and store info; otherwise
            // only store info is fetched, and that path continues into the dynamic list.
            if(hzUserInfo==null){
                loadStoreInfoWithUser()
            }else{
                loadStoreInfoRequest()
            }
        }
    }
    fun loadStoreDynamicList(){
        // Returns at once when the server has reported the end of the list or a request is in
        // flight, so repeated triggers never fetch the same page twice.
        if(dynamicState==1||loading)return
        viewModelScope.launch {
            storeDynamicLiveData.showLoading()
            loading=true
            // The "1" fallback is used when store info has not loaded yet.
            val userId=storeUserInfo?.id?:"1"
            val dynamicResult=repository.getStoreDynamicList(userId,page)
            loading=false
            dynamicResult.onSuccess { response ->
                onApiResult(response)
                val items=ArrayList<Any>()
                // Only the first page gets a title row, flagged empty when that page has no items.
                // For example, an empty dynamic_list yields just
                // StoreCardListTitleEntity(2,1,true).
                if(page==1){
                    hasDynamicList=response.data.dynamic_list.isNotEmpty()
                    items.add(StoreCardListTitleEntity(2,1,!hasDynamicList))
                }
                items.addAll(response.data.dynamic_list)
                dynamicState=response.data.is_over
                storeDynamicLiveData.showSuccess(items)
                // page advances only while more data remains; once is_over is 1, the guard at the
                // top blocks further calls.
                if(dynamicState!=1){
                    page++
                }
            }
            dynamicResult.onError { _ ->
                loading=false
                // A failed first page still publishes a title row flagged empty. A failed later
                // page publishes nothing and leaves page unchanged, so the next call retries the
                // same page.
                if(page==1){
                    val items=ArrayList<Any>()
                    items.add(StoreCardListTitleEntity(2,1,true))
                    storeDynamicLiveData.showSuccess(items)
                }
            }
        }
    }
    private fun loadStoreInfoRequest(){
        viewModelScope.launch {
            val storeResult=repository.getStoreInfo(storeId)
            storeResult.onSuccess { response ->
                storeUserInfo=response.data
                handleApiData(response, userInfoLiveData)
                loadStoreDynamicList()
            }
            storeResult.onError { e ->
                handleError(e, errorLiveData)
            }
        }
    }

    fun getTitlePositionAt(index:Int):Int=titlePositions[index]

    /**
     * Row order is the header, then sale_info when its total is positive, then the filtered list
     * sections, the designer-card tab and its cards and footer, and finally the card title, cards
     * and footer. A null input returns an empty list, with titlePositions cleared.
     */
    fun buildStoreItems(storeUserInfo: StoreUserInfo?):ArrayList<Any>{
        val list= ArrayList<Any>()
        titlePositions.clear()
         storeUserInfo?.let {
             list.add(storeUserInfo)
             storeUserInfo.sale_info?.apply {
                 if (total > 0) {
                     list.add(this)
                 }
             }
             storeUserInfo.list.forEach {
                 when{
                     // case section
                     it.type==9002->{
                         if ((it.case_info?.total?:0) > 0) {
                             list.add(it)
                         }
                     }
                     // ask section
                     it.type==9003->{
                         // The ask section is kept for any user who is not a designer; for a
                         // designer it is kept only when ask_info has a positive total.
                         if (!JApplication.getInstance().currentUserCache.currentUserIsDesigner() || (it.ask_info?.total?:0) > 0) {
                             list.add(it)
                         }
                     }
                     else->{
                         list.add(it)
                     }
                 }
             }
            // The tab count is the larger of the reported total and the list size: a total of 3
            // with 5 cards gives 5.
            list.add(StoreHomeTabEntity(maxOf(storeUserInfo.designer_card_total,storeUserInfo.designer_card_list?.size?:0)))
            titlePositions.add(list.size-1)
             storeUserInfo.designer_card_list?.forEach {
                 list.add(StoreCardListContentEntity(0,it))
             }
            if(storeUserInfo.designer_card_list?.isNotEmpty()==true){
                list.add(StoreCardListBottomEntity(0, storeUserInfo.designer_card_total))
            }
            // The title row is skipped only when there are no designer cards but card_list is
            // non-empty. With no designer cards and 2 cards, no title is added, yet an index is
            // still recorded below.
            if(!((storeUserInfo.designer_card_list==null || storeUserInfo.designer_card_list!!.isEmpty())&&(storeUserInfo.card_list?.size?:0)!=0)){
                val designerCardFlag=if (storeUserInfo.designer_card_list?.isNotEmpty()==true)1 else 0
                val cardListEmpty=(storeUserInfo.card_list?.size?:0)==0
                list.add(StoreCardListTitleEntity(1,designerCardFlag, cardListEmpty ))
            }
            titlePositions.add(list.size-1)
             storeUserInfo.card_list?.forEach {
                 list.add(StoreCardListContentEntity(1,it))
             }
             list.add(StoreCardListBottomEntity(1, storeUserInfo.card_total))
             // Unlike the earlier entries, this one is list.size, one past the final row.
             titlePositions.add(list.size)
         }
        return list
    }
}
