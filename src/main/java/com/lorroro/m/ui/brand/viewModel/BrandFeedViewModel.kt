/*
 * Loads a brand's feed one page at a time: loadFeedList sends brandId, the page number and lastId
 * to the repository on the IO dispatcher. A successful response goes to feedLiveData and a failure
 * goes to handleError.
 */
package com.lorroro.m.ui.brand.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ApiList
import com.entity.ContentInfo
import com.lorroro.base.livedata.SingleLiveEvent
import com.lorroro.base.net.ApiModel
import com.lorroro.base.result.ApiResult
import com.lorroro.m.ui.brand.repository.BrandRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BrandFeedViewModel (application: Application): BaseAndroidViewModel(application) {
    val feedLiveData = SingleLiveEvent<ApiList<ContentInfo>>()
    val errorLiveData = MutableLiveData<Throwable>()
    private val repository by lazy { BrandRepository() }
    var brandId =""
    /**
     * Sent as a string with every request; starts at "0" and is not updated in this class.
     */
    var lastId ="0"

    fun loadFeedList(page: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getFeedList(brandId,page.toString(), lastId)
            if(result is ApiResult.Success){
                // result.data is cast to the content-list model type before posting.
                postData(result.data as ApiModel<ApiList<ContentInfo>>, feedLiveData)
            }
            if(result is ApiResult.Error){
                handleError(result.exception)
            }
        }
    }

}
