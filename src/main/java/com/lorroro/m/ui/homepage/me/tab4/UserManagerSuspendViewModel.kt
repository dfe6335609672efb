/*
 * Loads the data for the Me page. Most public methods launch a coroutine in viewModelScope on the
 * main dispatcher and call one suspend function of a lazily created repository. On success they
 * post the response data to one MutableLiveData field that the UI can observe. getUserHead is the
 * only method that combines calls: it runs the task and level-right requests concurrently and
 * merges both into userManagerSumData once both finish.
 */
package com.lorroro.m.ui.homepage.me.tab4

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.BrandCollegeEntity
import com.entity.CreatorCenterBanner
import com.entity.OrdinaryUserTask
import com.entity.Rows
import com.entity.UserLevelDataRights
import com.entity.UserManagerOthers
import com.entity.UserManagerSumData
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.Result
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.trade.brand.repository.BrandRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 我的页面, 主数据加载
 **/
class UserManagerSuspendViewModel(application: Application) : BaseAndroidViewModel(application){

    private val userManagerRepository: UserManagerRepository by lazy {
        UserManagerRepository()
    }

    private val brandRepository: BrandRepository by lazy {
        BrandRepository()
    }

    val userManagerSumData = MutableLiveData<UserManagerSumData>()

    val userManagerOthers = MutableLiveData<UserManagerOthers>()

    val brandCollegeData = MutableLiveData<BrandCollegeEntity>()

    val businessStatus = MutableLiveData<Boolean>()


    val creatorCenterBanner = MutableLiveData<CreatorCenterBanner>()


    /**
     * 两个接口的数据都拿到后, 才统一更新UI
     */
    private fun initData(result: Result<ApiModel<Rows<OrdinaryUserTask>>>, result1: Result<ApiModel<UserLevelDataRights>>){
        // Starts with every field null, so a failed request leaves only its own fields null while
        // the other request's data is still posted; a value is posted even when both fail.
        val data = UserManagerSumData(null, null, null, null)
        result.onSuccess {
            data.list = it.data.list
        }
        result1.onSuccess {
            data.level = it.data.level
            data.interaction = it.data.interaction
            data.my_right = it.data.my_right
            // onApiResult receives only the level-right response, and only when that request
            // succeeded.
            onApiResult(it)
        }
        userManagerSumData.postValue(data)
    }


    fun checkShouldShowBusiness (){
        viewModelScope.launch(Dispatchers.Main) {
            val result = userManagerRepository.checkShowBusiness()
            result.onSuccess {
                // An is_business of 1 posts true; any other value posts false.
                businessStatus.postValue(it.data.is_business == 1)
            }
        }
    }

    fun getBrandCollege () {
        viewModelScope.launch(Dispatchers.Main) {
            val result = brandRepository.getBrandCollege()
            result.onSuccess {
                brandCollegeData.postValue(it.data)
            }.onError {

            }
        }
    }

    fun getCreativeCenterBanner () {
        viewModelScope.launch(Dispatchers.Main) {
            userManagerRepository.getCreativeCenterBanner().onSuccess {
                creatorCenterBanner.postValue(it.data)
            }
        }
    }

    fun getOthers () {
        viewModelScope.launch(Dispatchers.Main) {
            userManagerRepository.getOthers().onSuccess {
                userManagerOthers.postValue(it.data)
            }.onError {

            }
        }
    }

    fun getUserHead (){
        viewModelScope.launch(Dispatchers.Main) {
            // Both async blocks start before either is awaited, so the two requests overlap and
            // the wait lasts about as long as the slower one.
            val getAppInfoResponse = async {
                userManagerRepository.getTask() }

            val getLevelCenterResponse = async { userManagerRepository.getLevelRight() }

            initData(getAppInfoResponse.await(), getLevelCenterResponse.await())
        }
    }

    fun setInformationAlertStatus(type: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            // The returned result is not inspected, and nothing is posted to any LiveData.
            userManagerRepository.setInformationAlertStatus(type)
        }
    }

}
