/*
 * Holds a Boolean LiveData saying whether a coupon filter list has any entries.
 */
package com.lorroro.m.ui.trade.mall.goodsList.categoryGoodsList

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.entity.CouponFilter

class FilterViewModel : ViewModel() {
    private val hasFilters = MutableLiveData<Boolean>()
    fun getHasFilters(): MutableLiveData<Boolean> {
        return hasFilters
    }

    fun updateHasFilters(filterList: List<CouponFilter.Filter>?) {
        // A null list and an empty list both count as no filters and post false.
        if (filterList != null && filterList.isNotEmpty()) {
            hasFilters.postValue(true)
        } else {
            hasFilters.postValue(false)
        }
    }
}
