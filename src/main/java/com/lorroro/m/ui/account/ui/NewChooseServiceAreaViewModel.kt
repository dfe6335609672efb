/*
 * Holds the service-area choice state in an Android ViewModel: the arguments stored by
 * setChooseArgs, the province being edited in areaData, and the chosen city codes for each
 * province in cityGroups.
 */
package com.lorroro.m.ui.account.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lorroro.base.utils.location.typedata.ProvinceDataType
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

class NewChooseServiceAreaViewModel(application: Application) : BaseAndroidViewModel(application) {

    var normalChoose: Boolean = false
    //服务城市
    val cityNames = arrayOf("澳门", "北京", "重庆", "上海", "天津", "香港")
    var areaData = MutableLiveData<ProvinceDataType>()
    /**
     * Keyed by province code, each value lists the city codes chosen for that province; the
     * other-city screen's confirm button fills it.
     */
    var cityGroups = MutableLiveData<MutableMap<String, MutableList<String>>>()
    var provinceName = MutableLiveData<String>()
    var provinceCode: String? = ""
    var otherAreas: ArrayList<String>? = null

    fun setChooseArgs(normalChoose: Boolean, provinceCode:String?,normalChooseOtherArea: ArrayList<String>) {
        this.normalChoose = normalChoose
        this.provinceCode = provinceCode
        this.otherAreas = normalChooseOtherArea
    }
}
