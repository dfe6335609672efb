/*
 * Loads the construction channel header into headData, reporting progress through loadingState and
 * failures through errorData2 and postError.
 */
package com.lorroro.m.ui.homepage.construction.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ItemBannerInfo
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.homepage.construction.bean.ConstructionHead
import com.lorroro.m.ui.homepage.construction.repository.ConstructionRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class ConstructionViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val repository by lazy { ConstructionRepository() }

    val headData = MutableLiveData<ConstructionHead>()
    val loadingState = MutableLiveData<Int>()

    /**
     * 头图 list
     */
    var banners: ArrayList<ItemBannerInfo>? = null
    var errorData2 = MutableLiveData<Throwable>()

    fun getConstructionHead() {
        viewModelScope.launch {
            // loadingState is 0 while the header request runs and becomes 1 once it returns,
            // whichever branch ran.
            loadingState.postValue(0)
            repository.getConstructionHead().onSuccess {
                // A successful response goes through handleApiData, which is given headData to
                // fill.
                handleApiData(it, headData)
            }.onError {
                // This is set directly with value rather than postValue, which works because
                // viewModelScope runs on the main dispatcher.
                errorData2.value = it
                postError(it)
            }
            loadingState.postValue(1)
        }
    }
}
