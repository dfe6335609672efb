/*
 * Reads the user from the passed bundle, then loads that user's ongoing designer-service projects
 * in a coroutine and hands successful results to handleApiData with projectLiveData. Calling
 * loadUserInfo before fetchData matters, since fetchData sends whatever uid userInfo currently
 * holds.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.DesignerServiceProjectUnderWay
import com.entity.HZUserInfo
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.UserCenterRepositiory
import kotlinx.coroutines.launch

class UserCenterDesignerServiceViewModel(application: Application) : BaseAndroidViewModel(application) {

    var userInfo: HZUserInfo? = null
    var projectLiveData = MutableLiveData<DesignerServiceProjectUnderWay>()
    /**
     * The repository is created on the first getRepository call and reused afterwards.
     */
    private val repositoryLazy = lazy { UserCenterRepositiory() }

    private fun getRepository() = repositoryLazy.value

    fun loadUserInfo(bundle: Bundle?) {

        // A null bundle or a missing key leaves userInfo null, and the fetch still runs with a
        // null uid.
        userInfo = bundle?.getParcelable("param_user_info")

        fetchData()
    }

    fun fetchData() {

        // viewModelScope cancels this request when the view model is cleared.
        viewModelScope.launch {

            val result = getRepository().getDesignerServiceListOngoing(
                userInfo?.uid
            )

            // Only a successful response is pushed to the live data
            result.onSuccess {

                handleApiData(it, projectLiveData)
            }
        }
    }


}
