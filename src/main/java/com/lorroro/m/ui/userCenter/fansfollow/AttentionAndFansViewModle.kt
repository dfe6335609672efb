/*
 * Fetches fan and follow lists and user counters on the IO dispatcher and posts the results into
 * separate LiveData fields. loadList turns the isFans flag into a type code for dispatchLoad,
 * which chooses the repository call and the target LiveData. Failures are routed to handleError
 * from the base class. Repository calls other than getAttentionList also pass uid, so set it
 * before loading.
 */
package com.lorroro.m.ui.userCenter.fansfollow

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.FanGroupEntity
import com.entity.FansInfoEntity
import com.entity.UserCounter
import com.lorroro.lib.web.result.ApiResult
import com.lorroro.m.event.FansEvent
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AttentionAndFansViewModle(application: Application) : BaseAndroidViewModel(application) {

    val userCounter: MutableLiveData<UserCounter> = MutableLiveData()
    val fansEvent : MutableLiveData<FansEvent> = MutableLiveData()
    val fansInfo: MutableLiveData<FansInfoEntity> = MutableLiveData()
    val fanGroup: MutableLiveData<FanGroupEntity> = MutableLiveData()
    val error: MutableLiveData<Throwable> = MutableLiveData()
    /**
     * Starts as an empty string and is nullable; it is sent as-is to the repository calls.
     */
    var uid : String? = ""
    private val repository by lazy { FansRepository() }

    fun postFansEvent(fansEvent : FansEvent){
        // postValue lets callers on any thread use this, but several posts before the main thread
        // runs deliver only the last value.
        this.fansEvent.postValue(fansEvent)
    }

    fun loadList(startId : String , isFans:Boolean){
        // true maps to type 1 (getUserList into fansInfo), and false maps to type 2 (getFansList
        // into fanGroup).
        if(isFans){
            dispatchLoad(1,startId)
        }else{
            dispatchLoad(2,startId)
        }
    }

    fun loadUserCounter(){
        // Runs on Dispatchers.IO, which is why results are posted rather than set.
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getUserCounter(uid)
            if (result is ApiResult.Success) {
                userCounter.postValue(result.value.data)
            }
            if (result is ApiResult.Failure) {
                handleError(result.error)
            }
        }
    }

    private fun loadFans(id : String){
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getFansList(id,uid)
            if (result is ApiResult.Success) {
                fanGroup.postValue(result.value.data)
            }
            if (result is ApiResult.Failure) {
                handleError(result.error)
            }
        }
    }

    /**
     * Type 2 goes to loadFans. Any other type launches one request that uses getAttentionList for
     * 0 and getUserList otherwise, with both results posted to fansInfo.
     */
    private fun dispatchLoad(type:Int,id : String){
        when(type){
            2 ->{//分组粉丝列表
                loadFans(id)
            }
            else ->{
                viewModelScope.launch(Dispatchers.IO) {
                    val result = if (type == 0) repository.getAttentionList(id)
                    else repository.getUserList(id,uid)
                    if (result is ApiResult.Success) {
                        fansInfo.postValue(result.value.data)
                    }
                    if (result is ApiResult.Failure) {
                        handleError(result.error)
                    }
                }
            }
        }

    }


}
