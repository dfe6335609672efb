/*
 * Reports a popup click for a scene type through DialogRepository and publishes the returned
 * string on resultLiveData.
 */
package com.lorroro.dialog.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorroro.dialog.repository.DialogRepository
import com.lorroro.lib.web.core.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DialogViewModel(application: Application) : AndroidViewModel(application) {
    val resultLiveData = MutableLiveData<String>()

    fun popupClick(scenes_type: String?) {
        // Launched in viewModelScope, the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            val result = DialogRepository().fetchPopupClick(scenes_type)
            // Failed results are dropped silently, so observers only ever see successful
            // responses.
            if (result is Result.Success) {     //网络返回成功处理方式
                resultLiveData.postValue(result.data.data)
            }
        }
    }
}
