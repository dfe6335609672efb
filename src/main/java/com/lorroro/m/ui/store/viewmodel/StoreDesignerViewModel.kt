/*
 * Loads pages of ContentInfo cards into cardListLiveData. It lists cards by card type when
 * loadMode is 1 and searches by keyword otherwise. setCardType resets paging and bumps a
 * generation counter. loadCardList drops any response whose generation has gone stale, so only
 * results for the current card type reach observers.
 */
package com.lorroro.m.ui.store.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ContentInfo
import com.lorroro.base.result.onError
import com.lorroro.base.result.onSuccess
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.m.ui.shop.model.repository.StoreRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class StoreDesignerViewModel(application: Application)  : BaseAndroidViewModel(application){
    private var cardTypeValue:Int = 0
    /**
     * Incremented on every card-type change. Each load captures it, so a response that arrives
     * after a switch can be recognised as stale.
     */
    private var requestGeneration:Int = 0
    var keyword:String = ""
    var loadMode: Int = 1
    var page:Int = 1
    /**
     * Taken from the server's is_over flag. A value of 1 blocks further loads until setCardType
     * puts it back to 0.
     */
    var isOver:Int = 0
    var loading:Boolean = false
    val cardListLiveData =  StatefulLiveData<ArrayList<ContentInfo>>()
    private val refreshData = MutableLiveData<Any>()
    private val repository by lazy { StoreRepository() }

    fun setCardType(cardType:Int){
        if(cardTypeValue != cardType){
            cardTypeValue = cardType
            // Bumping the generation makes any in-flight request's result be ignored. Clearing
            // loading below keeps the old request's flag from blocking the new load.
            requestGeneration++
            page = 1
            isOver = 0
            loading = false
            loadCardList()
        }
    }

    fun getCardType():Int{
        return cardTypeValue
    }

    fun loadCardList() {
        // Returns early when the last page was reached or a request is still running, so repeated
        // triggers do not fetch the same page twice.
        if(isOver == 1 || loading){
            return
        }
        val generation = requestGeneration
        viewModelScope.launch {

            cardListLiveData.showProgress()
            loading = true
            // This method never changes page, so callers must advance it between calls.
            val result = when(loadMode){
                1 -> repository.listCards(keyword, page, getCardType())


                else -> repository.searchCards(keyword, page)
            }
            // The card type changed while this request was waiting, so neither loading nor the
            // LiveData is touched. setCardType has already cleared loading for the new request.
            if (generation != requestGeneration) return@launch

            result.onSuccess {data ->
                loading = false
                handleApiModel(data)
                isOver = data.data.is_over()
                cardListLiveData.setData(data.data.list)
            }
            result.onError {
                loading = false
                cardListLiveData.setException(it)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

}
