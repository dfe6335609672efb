package com.lorroro.m.ui.homepage

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.entity.DesignerSearchEntity
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

class HomeCityViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val searchEntity = MutableLiveData<DesignerSearchEntity>()
    private val cityId = MutableLiveData<Int>()
    fun searchEntityLiveData(): MutableLiveData<DesignerSearchEntity> {
        return searchEntity
    }

    fun cityIdLiveData(): MutableLiveData<Int> {
        return cityId
    }

    /**
     * Returns the stored entity only when its city_name is non-empty, otherwise a new default
     * entity with lid "1"; never returns null.
     */
    fun currentCity(): DesignerSearchEntity {
        val last = DesignerSearchEntity()
        last.lid = "1"
        last.city_name = "北京"
        last.area_name = "北京"
        return if (!TextUtils.isEmpty(searchEntity.value?.city_name)) {
            searchEntity.value ?: last
        } else {
            last
        }
    }
}
