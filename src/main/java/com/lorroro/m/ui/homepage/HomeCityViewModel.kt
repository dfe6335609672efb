/*
 * Keeps the homepage's selected city and city id as observable state, and resolves the current
 * city with a fixed fallback.
 */
package com.lorroro.m.ui.homepage

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.entity.DesignerSearchEntity
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

class HomeCityViewModel(application: Application) : BaseAndroidViewModel(application) {

    val searchEntityLiveData = MutableLiveData<DesignerSearchEntity>()
    val cityIdLiveData = MutableLiveData<Int>()

    /**
     * Returns the live value only when its city_name is non-empty; otherwise it returns a newly
     * built default entity with lid "1".
     */
    fun currentCity(): DesignerSearchEntity {
        val last = DesignerSearchEntity()
        last.lid = "1"
        last.city_name = "北京"
        last.area_name = "北京"
        return if (!TextUtils.isEmpty(searchEntityLiveData.value?.city_name)) {
            searchEntityLiveData.value ?: last
        } else {
            last
        }
    }
}
