/*
 * Sends decoration lookups and house-information updates through DecorationSimpleModel on
 * viewModelScope and routes each result into LiveData. Successful responses go through
 * handleApiModel into decorationInfoLiveData or houseInfoLiveData. Failures from getDecoration are
 * delivered to errorLiveData via postErrorTo. Failures from SetHouseInfo go to the base class's
 * postError instead.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.DecorationInfo
import com.hjq.gson.factory.GsonFactory
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.DecorationSimpleModel
import kotlinx.coroutines.launch

class DecorationSimpleViewModel(application: Application) : BaseAndroidViewModel(application) {
    /**
     * Created on first use and then shared by both requests.
     */
    private val mDecorationSimpleRepository: DecorationSimpleModel by lazy {
        DecorationSimpleModel()
    }
    var decorationInfoLiveData = MutableLiveData<ApiModel<DecorationInfo>>()
    var houseInfoLiveData = MutableLiveData<ApiModel<String>>()
    /**
     * Receives only getDecoration failures. Observers of house updates do not see SetHouseInfo
     * errors here.
     */
    var errorLiveData = MutableLiveData<Throwable>()
    fun getDecoration(
        uid: String?,
        designerUid: String?,
        ) {
        viewModelScope.launch {
            mDecorationSimpleRepository.getDecoration(
                    uid,
                    designerUid
            ).onSuccess {
                handleApiModel(it, decorationInfoLiveData)
            }.onError {
                postErrorTo(it, errorLiveData)
            }
        }
    }

    fun SetHouseInfo(
            decoration_status: String?,
            area: String?,
            house_type: String?,
            space: String?,
            status: String?,
            people: String?,
            budget: String?,
            start_time: String?,
            checkin_time: String?,
            phone_number: String?,
            remark: String?,
            isSend: String?,
            checkin_date: String?,
            begin_date: String?,
            image_info: List<String>?,
            house_name: String?,
                     ) {
        // The builder skips fields without an Expose annotation, but for a list of strings this
        // does not change the output.
        val gson = GsonFactory.newGsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
        // Images are sent as a JSON array, or an empty string when there are none
        val imgList = if ((image_info?.size ?: 0) > 0) gson.toJson(image_info) else ""
        // If image_info is null or empty, imgList is "". If it holds two paths a and b, imgList
        // becomes the text ["a","b"], which is passed in place of the list.
        viewModelScope.launch {
            mDecorationSimpleRepository.SetHouseInfo(
                decoration_status,
                area,
                house_type,
                space,
                status,
                people,
                budget,
                start_time,
                checkin_time,
                phone_number,
                remark,
                isSend,
                checkin_date,
                begin_date,
                imgList,
                house_name
            ).onSuccess {
                handleApiModel(it, houseInfoLiveData)
            }.onError {
                postError(it)
            }
        }
    }
}
