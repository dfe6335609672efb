/*
 * Backs the user-management screen by fetching user info, red-dot counts, designer courses, level
 * rights, tab settings and the onboarding popup, and publishing each result to its own LiveData.
 * Every public load call starts one coroutine in viewModelScope, so the request is tied to the
 * ViewModel's lifetime. Each coroutine asks the shared UserManagerModel for data and passes the
 * result to handleApiModel along with the target LiveData. Only the user-info load forwards
 * failures to error; the other loads have empty failure handlers.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.BrandUserInterestsEntity
import com.entity.DesignerCoursesBean
import com.entity.HZUserInfo
import com.entity.OldPhoto
import com.entity.PersonalDotBean
import com.entity.UserManagerInfo
import com.entity.UserManagerMenuBean
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.UserManagerModel
import kotlinx.coroutines.launch
import kotlin.jvm.JvmField

class UserManagerViewModel(application: Application) : BaseAndroidViewModel(application) {
    /**
     * Built on first use and then reused by every load call of this ViewModel.
     */
    private val userManagerRepository by lazy {
        UserManagerModel()
    }

    /**
     * Filled by loadInfo with the nested user info, after counter and share_info from the same
     * response have been copied onto it.
     */
    var userInfo: MutableLiveData<ApiModel<HZUserInfo>> = MutableLiveData()
    var userInfoSecond: MutableLiveData<ApiModel<HZUserInfo>> = MutableLiveData()
    @JvmField
    var userDot: MutableLiveData<ApiModel<PersonalDotBean>> = MutableLiveData()
    var designerCourses: MutableLiveData<ApiModel<DesignerCoursesBean>> = MutableLiveData()
    var tabSettingList: MutableLiveData<ApiModel<ArrayList<UserManagerMenuBean>>> = MutableLiveData()
    var levelRights: MutableLiveData<ApiModel<BrandUserInterestsEntity>> = MutableLiveData()
    @JvmField
    var feedBackDot: MutableLiveData<ApiModel<PersonalDotBean>> = MutableLiveData()
    var oldPhoto: MutableLiveData<ApiModel<OldPhoto>> = MutableLiveData()
    var badgeCount: MutableLiveData<ApiModel<Int>> = MutableLiveData()
    var error: MutableLiveData<Throwable> = MutableLiveData()
    var userManagerInfo: MutableLiveData<UserManagerInfo> = MutableLiveData()
    var onboardPopup: MutableLiveData<ApiModel<String>> = MutableLiveData()

    fun loadDesignerCourses(sort: String?) {
        viewModelScope.launch {
            userManagerRepository.getDesignerCourses(sort)
                    .onSuccess {
                        handleApiModel(it, designerCourses)
                    }.onError {

                    }
        }
    }

    fun loadUserDot() {
        viewModelScope.launch {
            userManagerRepository.getUserDot(0)
                    .onSuccess {
                        handleApiModel(it, userDot)
                    }
                    .onError {

                    }
        }
    }

    fun loadFeedBackDot() {
        viewModelScope.launch {
            userManagerRepository.getUserDot(1)
                    .onSuccess {
                        handleApiModel(it, feedBackDot)
                    }
                    .onError {

                    }
        }
    }

    /**
     * Reading this property starts a new request each time, so merely touching it in a binding or
     * a log starts another load.
     */
    val loadInfo: Unit
        get() {
            viewModelScope.launch {
                userManagerRepository.getUserManagerInfo()
                        .onSuccess {
                            // The user info carries the counter and share info of the whole response
                            val user = ApiModel<HZUserInfo>().apply {
                                code = it.code
                                msg = it.msg
                                // The user_info object from the response is changed in place and
                                // then wrapped, so userInfo and userManagerInfo end up sharing
                                // that object.
                                data = it.data.user_info.apply {
                                    counter = it.data.counter
                                    share_info = it.data.share_info
                                }
                            }
                            handleApiModel(user, userInfo)
                            // Set after userInfo is handled, so observers of userManagerInfo
                            // receive the full response second; setting value directly works
                            // because viewModelScope runs on the main dispatcher.
                            userManagerInfo.value = it.data
                        }
                        .onError {
                            postErrorTo(it, error)
                        }
            }
        }

    fun loadLevelRights() {
        viewModelScope.launch {
            userManagerRepository.getLevelRights()
                    .onSuccess {
                        handleApiModel(it, levelRights)
                    }
                    .onError {

                    }
        }
    }

    /**
     * Makes the same getUserDot(0) request as loadUserDot(), started by reading the property
     * instead of calling the function.
     */
    val loadUserDot: Unit
        get() {
            viewModelScope.launch {
                userManagerRepository.getUserDot(0)
                        .onSuccess {
                            handleApiModel(it, userDot)
                        }
                        .onError {

                        }
            }
        }

    fun loadOnboardPopup() {
        viewModelScope.launch {
            userManagerRepository.onboardPopup()
                    .onSuccess {
                        // Unlike the other loads, this result goes to onApiResult instead of a
                        // LiveData field.
                        onApiResult(it)
                    }
                    .onError {

                    }
        }
    }

    fun loadTabSettingList() {
        viewModelScope.launch {
            userManagerRepository.tabSettingList()
                    .onSuccess {
                        handleApiModel(it, tabSettingList)
                    }.onError {

                    }
        }
    }

    fun deleteServiceInfoRed(type: String) {
        // An empty type returns before any coroutine or request is started.
        if (type.isEmpty()) return
        viewModelScope.launch {
            userManagerRepository.delServiceInfoRed(type)
                    .onSuccess {
                        // Publishes the result into onboardPopup.
                        handleApiModel(it, onboardPopup)
                    }
                    .onError {

                    }
        }
    }
}
