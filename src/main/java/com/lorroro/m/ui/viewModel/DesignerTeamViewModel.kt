package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.DesignerTeamList
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.DesignerTeamModel
import kotlinx.coroutines.launch

class DesignerTeamViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * Built on first use, so the repository is only created once a load runs.
     */
    private val repositoryLazy = lazy { DesignerTeamModel() }
    @JvmField
    var designerTeamLiveData = MutableLiveData<ApiModel<DesignerTeamList>>()
    @JvmField
    var errorLiveData = MutableLiveData<Throwable>()

    private fun getRepository(): DesignerTeamModel {
        return repositoryLazy.value
    }

    /**
     * A null uid is passed to the repository as is.
     */
    fun loadDesignerTeamMemberInfo(uid: String?) {
        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val result = getRepository().getDesignerTeamMemberInfo(uid)
            result
                .onSuccess {
                    handleApiModel(it, designerTeamLiveData)
                }
                .onError { error ->
                    postErrorTo(error, errorLiveData)
                }
        }
    }
}
