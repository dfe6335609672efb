/*
 * Loads and saves a designer's Q&A answers through the user-center repository, always sending the
 * current user's uid as the first argument. getDesignerQA publishes the fetched body to
 * designerData, and setDesignerQA publishes the save response data to qaResult. Both run in
 * viewModelScope, hand each successful result to onApiResult before touching LiveData, and route
 * failures to postError.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.DesignerBody
import com.entity.HZUserInfo
import com.lorroro.account.api.currentUserUid
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.UserCenterRepositiory
import kotlinx.coroutines.launch

class DesignerDialogViewModel (application : Application) : BaseAndroidViewModel(application){
    private val userCenterRepository: UserCenterRepositiory by lazy { UserCenterRepositiory() }

    val designerData = MutableLiveData<DesignerBody>()
    val qaResult = MutableLiveData<Any>()

    fun getDesignerQA(userInfo: HZUserInfo?) {
        // A null user returns before any request, so designerData keeps whatever it held before.
        if (userInfo == null) return
        viewModelScope.launch {
            userCenterRepository.getDesignerQA(
                currentUserUid(),
                userInfo.uid
            ).onSuccess {
                onApiResult(it)
                // A success without data leaves designerData unchanged, so observers see no new
                // value.
                it.data?.let { body ->
                    designerData.value = body
                }
            }.onError { exception ->
                postError(exception)
            }

        }
    }

    fun setDesignerQA(uid: String?, size: String?, minPrice: String?, decType: String?, spaceType: String?) {
        viewModelScope.launch {
            userCenterRepository.setDesignerQA(
                currentUserUid(),
                uid,
                size,
                minPrice,
                decType,
                spaceType
            ).onSuccess {
                onApiResult(it)
                // The data is assigned even when it is null, so qaResult observers are told about
                // every successful save.
                qaResult.value = it.data
            }.onError { exception ->
                postError(exception)
            }

        }
    }
}
