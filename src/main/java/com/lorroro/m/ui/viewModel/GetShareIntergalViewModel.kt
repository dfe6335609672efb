/*
 * Fetches a share-related value for a given type. getShareIntergal runs the lazily created
 * GetShareIntergalModel call inside viewModelScope. It passes success to handleApiData with the
 * String LiveData intergal, and failure to postErrorTo with error.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.GetShareIntergalModel
import kotlinx.coroutines.launch

class GetShareIntergalViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val repository = lazy {
        GetShareIntergalModel()
    }

    private val viewModelRepository: GetShareIntergalModel
        get() = repository.value

    @JvmField
    var intergal = MutableLiveData<String>()
    @JvmField
    var error = MutableLiveData<Throwable>()

    /**
     * The coroutine belongs to viewModelScope, so a pending request is cancelled once the
     * ViewModel is cleared.
     */
    fun getShareIntergal(type: Int) {
        viewModelScope.launch {
            viewModelRepository.getShareIntergal(type)
                .onSuccess {
                    handleApiData(it, intergal)
                }.onError {
                    postErrorTo(it, error)
                }
        }
    }
}
