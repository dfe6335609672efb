/*
 * Fetches coupon data for a goods-detail dialog and exposes it through LiveData. Each load starts
 * a coroutine on the IO dispatcher and calls the repository. On success it posts the response
 * data; on failure it hands the error and loadError to handleError. The shop-level and goods-level
 * lists both feed couponList, so observers see whichever request finished last.
 */
package com.lorroro.m.ui.trade.mall.spuDetail.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ApiList
import com.entity.CouponInfo
import com.entity.CouponReceiveInfo
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.trade.mall.spuDetail.repository.SpuDetailRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlin.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MallGoodsCouponDialogViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * Built on first use, so the repository is created only when a load first runs.
     */
    private val spuDetailRepository by lazy { SpuDetailRepository() }

    val couponList = MutableLiveData<ApiList<CouponInfo>>()
    /**
     * Pairs the requested coupon id with the returned info, which may be null, so observers can
     * tell which coupon the result belongs to.
     */
    val couponReceiveResult = MutableLiveData<Pair<String, CouponReceiveInfo?>>()
    val loadError = MutableLiveData<Throwable>()

    fun loadShopCouponList(shop_id: String, page: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val request = spuDetailRepository.getShopCouponList(shop_id)
            request.onSuccess {
                handleApiModel(it, null)
                // Uses postValue because this code runs on an IO thread.
                couponList.postValue(it.data)
            }.onError {
                handleError(it, loadError)
            }
        }
    }

    fun loadCouponList(goods_id : String, shop_id: String, page: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val request = spuDetailRepository.getCouponList(goods_id, shop_id)
            request.onSuccess {
                handleApiModel(it, null)
                couponList.postValue(it.data)
            }.onError {
                handleError(it, loadError)
            }
        }
    }

    fun loadCoupon(coupon_id : String) {
        viewModelScope.launch(Dispatchers.IO) {
            val request = spuDetailRepository.getCoupon(coupon_id)
            request.onSuccess {
                handleApiModel(it, null)
                couponReceiveResult.postValue(Pair(coupon_id, it.data))
            }.onError {
                handleError(it, loadError)
            }
        }
    }

}
