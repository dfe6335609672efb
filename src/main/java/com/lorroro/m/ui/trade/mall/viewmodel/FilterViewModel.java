/*
 * Exposes, as LiveData for observers, whether a coupon filter list has any entries.
 */
package com.lorroro.m.ui.trade.mall.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.entity.CouponFilter;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FilterViewModel extends ViewModel {

    @NotNull
    private final MutableLiveData<Boolean> hasItemsLiveData = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Boolean> getHasItemsLiveData() {
        return this.hasItemsLiveData;
    }

    /**
     * A null list and an empty list both post false. postValue may be called off the main thread,
     * and the value is delivered later on the main thread, so of several quick posts only the last
     * reaches observers.
     */
    public final void updateHasItems(@Nullable List<? extends CouponFilter.Filter> list) {
        if (list == null || list.isEmpty()) {
            hasItemsLiveData.postValue(false);
        } else {
            hasItemsLiveData.postValue(true);
        }
    }
}
