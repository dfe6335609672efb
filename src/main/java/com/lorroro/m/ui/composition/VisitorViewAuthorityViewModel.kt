/*
 * Runs the visitor-view check from VisitorViewAuthorityModel in a coroutine and hands a successful
 * result to handleApiModel along with the visitorViewAuthority LiveData, which observers read.
 */
package com.lorroro.m.ui.composition

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.VisitorViewAuthority
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

/** 游客可见性权限 */
class VisitorViewAuthorityViewModel(application: Application): BaseAndroidViewModel(application) {

    /**
     * Built on first use and kept for the ViewModel's life.
     */
    private val repository by lazy { VisitorViewAuthorityModel() }

    @JvmField
    var visitorViewAuthority = MutableLiveData<ApiModel<VisitorViewAuthority>>()

    fun visitorCanView(objId: String?) {
        // viewModelScope cancels this coroutine when the ViewModel is cleared, so a late reply is
        // dropped.
        viewModelScope.launch{
            val result = repository.checkVisitorCanView(objId)
            // On a failed Result nothing is posted, so observers see no change.
            result.onSuccess {
                it.handleApiModel(visitorViewAuthority)
            }
        }
    }
}
