/*
 * Loads the saved delivery-address list and sets or deletes one address through a lazily created
 * repository, with each call running in its own coroutine on viewModelScope. Results go to the
 * public LiveData fields through base-class helpers, and failures go to postError. The coroutines
 * are launched separately, so results can arrive in any order.
 */
package com.lorroro.m.ui.trade.mall.viewmodel

import android.app.Application
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.AcceptInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.trade.mall.repository.AcceptListModel
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch
import kotlin.jvm.JvmField

class AcceptListViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * Built on first use, so creating the view model does not create a repository.
     */
    private val mAcceptListRepository by lazy { AcceptListModel() }

    // 获取上次收货信息列表
    @JvmField
    val acceptInfoListLiveData = MutableLiveData<ArrayList<AcceptInfo>>()
    // 设置默认地址的结果
    @JvmField
    val setDefaultAddressResult = MutableLiveData<Pair<ApiModel<Boolean>, String>>()
    // 删除地址的结果
    @JvmField
    val deleteAddressResult = MutableLiveData<Pair<ApiModel<Boolean>, String>>()

    /**
     * Gets failures from the list request only. The two address operations call postError without
     * this field.
     */
    @JvmField
    val errorLiveData = MutableLiveData<Throwable>()

    fun acceptInfoList() {
        viewModelScope.launch {
            mAcceptListRepository
                .getAcceptList()
                .onSuccess {
                    handleApiData(it, acceptInfoListLiveData)
                }
                .onError {
                    postError(it, errorLiveData)
                }
        }
    }

    fun setDefaultAddress(id: String?) {
        viewModelScope.launch {
            mAcceptListRepository
                .setDefaultAddress(id)
                .onSuccess {
                    // Pairing the result with the id lets observers tell which address the
                    // response is for. A null id is passed through unchanged.
                    handleApiPair(Pair(it, id), setDefaultAddressResult)
                }
                .onError {
                    postError(it)
                }
        }
    }

    fun deleteAddress(id: String?) {
        viewModelScope.launch {
            mAcceptListRepository
                .deleteAddress(id)
                .onSuccess {
                    // Uses the same pairing as setDefaultAddress, so each delete result carries
                    // the id it was called with.
                    handleApiPair(Pair(it, id), deleteAddressResult)
                }
                .onError {
                    postError(it)
                }
        }
    }
}
