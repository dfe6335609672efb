/*
 * Loads the official virtual phone list and sends edited data back through a lazily built
 * DesignerRepository. Each outcome is reported through LiveData that the UI observes. Both calls
 * run in viewModelScope, so they stop when the ViewModel is cleared.
 */
package com.lorroro.m.ui.decoration.common.virtualphone

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.decoration.model.entity.VirtualPhoneInfo
import com.lorroro.m.ui.decoration.model.repository.DesignerRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class VirtualPhoneViewModel(val app: Application) : BaseAndroidViewModel(app) {
    private val phoneInfoList = MutableLiveData<ArrayList<VirtualPhoneInfo>>()
    private val notifyResult = MutableLiveData<Boolean>()
    private val repository by lazy { DesignerRepository() }

    fun getOfficialPhoneInfo() {
        viewModelScope.launch {
            val result = repository.getOfficialPhoneInfo()
            // Setting value directly works because viewModelScope runs on the main thread. The
            // list stored is the response's data field.
            result.onSuccess { data ->
                phoneInfoList.value = data.data
            }
            result.onError { error ->
                postError(error)
            }
        }
    }

    fun getPhoneInfoList(): MutableLiveData<ArrayList<VirtualPhoneInfo>> {
        return phoneInfoList
    }

    fun getNotifyResult(): MutableLiveData<Boolean> {
        return notifyResult
    }

    fun notifyDataToNet(json:String) {
        viewModelScope.launch {
            val result = repository.setOfficialPhoneInfo(json)
            result.onSuccess { data ->
                notifyResult.value = true
            }
            result.onError { error ->
                postError(error)
                // The error is posted first, then false is set. Observers can tell a failed send
                // apart from a success, which sets true.
                notifyResult.value = false
            }
        }
    }

}
