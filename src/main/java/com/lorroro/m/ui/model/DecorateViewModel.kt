/*
 * Loads a paged note list for an id through a lazily created DecorateModel, inside viewModelScope
 * so the request is bound to the view model's lifetime. On success the response goes to
 * handleApiPair with contentListLiveData. On failure the Throwable goes to handleError with
 * contentErrorLiveData.
 */
package com.lorroro.m.ui.model

import android.app.Application
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ApiList
import com.entity.ContentInfo
import com.entity.DecorateBaseInfo
import com.entity.MallGoodsInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class DecorateViewModel(application: Application) : BaseAndroidViewModel(application) {

    var mallGoodsLiveData: MutableLiveData<Pair<ApiModel<ApiList<MallGoodsInfo>>, String>> = MutableLiveData()
    var contentListLiveData: MutableLiveData<Pair<ApiModel<ApiList<ContentInfo>>, String>> = MutableLiveData()
    var baseInfoLiveData: MutableLiveData<Pair<ApiModel<DecorateBaseInfo>, String>> = MutableLiveData()

    var mallErrorLiveData: MutableLiveData<Throwable> = MutableLiveData()

    var contentErrorLiveData: MutableLiveData<Throwable> = MutableLiveData()


    private val mDecorateRepository: DecorateModel by lazy {
        DecorateModel()
    }

    fun getNoteList(id: String?, page: Int) {
        viewModelScope.launch {
            mDecorateRepository.getDecorateNote(id, page).onSuccess {
                // The requested id travels beside the response in the Pair, so an observer can
                // tell which id a delivered page belongs to.
                handleApiPair(Pair<ApiModel<ApiList<ContentInfo>>, String>(it, id), contentListLiveData)
            }.onError {
                handleError(it, contentErrorLiveData)
            }
        }
    }
}
