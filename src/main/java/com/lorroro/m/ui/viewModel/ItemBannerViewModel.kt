package com.lorroro.m.ui.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.entity.ContentInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.ItemBannerModel

import kotlinx.coroutines.launch

class ItemBannerViewModel(application: Application): BaseAndroidViewModel(application) {

    /**
     * Built lazily, so the repository is only created when getBanner30 is first called.
     */
    private val mItemBannerRepository: ItemBannerModel by lazy { ItemBannerModel() }

    @JvmField
    var bannerResult = MutableLiveData<ApiModel<ContentInfo>>()
    @JvmField
    var errorLiveData = MutableLiveData<Throwable>()

    /**
     * Success goes to bannerResult and failure to errorLiveData. type is passed through as given,
     * null included.
     */
    fun getBanner30(type: String?){
        viewModelScope.launch {
            mItemBannerRepository.getBanner30(type)
                    .let {
                        it.onSuccess {
                            handleApiModel(it, bannerResult)
                        }.onError {
                            postErrorTo(it, errorLiveData)
                        }}
        }
    }

}
