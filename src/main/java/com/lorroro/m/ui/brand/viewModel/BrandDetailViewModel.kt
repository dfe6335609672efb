/*
 * Loads a brand's detail page: getBrandData picks a combined user-plus-decoration load or a
 * decoration-only load, depending on whether userInfo is already set. Either path builds a
 * BrandDetailData, posts it to brandInfoLiveData, and posts failures to errorLiveData. brandId
 * must be set before the first load, because the user request is keyed by it. getBrandExtend makes
 * a one-time dialog request, and show/hide post SHOW or HIDE to viewStateLiveData based on
 * viewState.
 */
package com.lorroro.m.ui.brand.viewModel

import com.lorroro.m.router.RouteNavigator
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.BlindBoxActivity
import com.entity.HZUserInfo
import com.lorroro.base.net.ApiModel
import com.lorroro.base.net.dialog.SystemDialogBean
import com.lorroro.base.result.ApiResult
import com.lorroro.m.ui.brand.entity.BrandDetailData
import com.lorroro.m.ui.brand.repository.BrandRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BrandDetailViewModel(application: Application) : BaseAndroidViewModel(application) {

    //品牌详情数据
    val brandInfoLiveData = MutableLiveData<ApiModel<BrandDetailData>>()
    val errorLiveData = MutableLiveData<Throwable>()
    /**
     * Created on first use and shared by every request of this view model.
     */
    private val repository by lazy { BrandRepository() }
    var brandId = ""
    var userInfo: HZUserInfo? = null
    /**
     * Starts at 0; getBrandExtend compares it with userInfo.is_follow_new.
     */
    private var followStatus = 0
    //是否已经请求过动态数据
    private var extendLoaded = false

    enum class ViewState { SHOW, ONSHOWING, HIDE, ONHIDEING }

    //是否可见
    var viewState = ViewState.SHOW
    //是否可见状态
    val viewStateLiveData = MutableLiveData<ViewState>()

    /**
     * After the first successful user request fills userInfo, later calls skip that request and
     * reuse the stored user.
     */
    fun getBrandData() {
        viewModelScope.launch {
            //根据是否已有用户信息选择加载方式
            if (userInfo == null) { //没有用户信息时同时加载用户信息和装修信息
                getBrandInfoWithUser()
            } else { //已有用户信息只加载装修信息
                getBrandInfo()
            }
        }
    }

    fun getBrandExtend() {
        // The flag is set before the checks, so a call made while userInfo is still null uses up
        // the single attempt.
        if (!extendLoaded) {
            extendLoaded = true
            //动态数据请求（弹窗）只在有用户信息且关注状态一致时请求
            if (userInfo != null && userInfo?.is_follow_new == followStatus) {
                viewModelScope.launch(Dispatchers.IO) {
                    val result = repository.getBrandDialog(userInfo?.uid)
                    if (result is ApiResult.Success) {
                        // Only a Success result shows the dialog, after casting its payload to
                        // SystemDialogBean; errors are ignored.
                        RouteNavigator.showSystemDialog(result.data.data as SystemDialogBean, 26)
                    }
                }
            }
        }
    }

    private suspend fun getBrandInfoWithUser() {
        viewModelScope.launch(Dispatchers.Main) {
            val brandResult  = repository.getUserInfo(brandId)
            if (brandResult is ApiResult.Success) {
                userInfo = brandResult.data.data
            }
            // Runs after the user request; if that failed, userInfo may still be null and a null
            // uid is sent.
            val decorationResult = repository.getBrandDecorationInfo(userInfo?.uid)
            val model = ApiModel<BrandDetailData>()
            // The model is posted only when both requests succeed, and its code is not set on this
            // path; each failure posts its own error, so one load can emit two errors.
            if(brandResult is ApiResult.Success && decorationResult is ApiResult.Success){
                val info = brandResult.data.data
                val decoration = decorationResult.data.data
                model.data= BrandDetailData(info, decoration.rows, decoration.ranking_info, decoration.brand_activity)
                postResult(model, brandInfoLiveData)
            }
            if(brandResult is ApiResult.Error ){
                postError(brandResult.exception, errorLiveData)
            }
            if(decorationResult is ApiResult.Error){
                postError(decorationResult.exception, errorLiveData)
            }
        }
    }

    private suspend fun getBrandInfo() {
        viewModelScope.launch(Dispatchers.Main) {
            val result = repository.getBrandDecorationInfo(userInfo?.uid)
            if (result is ApiResult.Success){
                //此时已有用户信息
                val model  = ApiModel<BrandDetailData>()
                // userInfo was non-null when getBrandData chose this path, hence the !! assertion;
                // only this path sets code to 1.
                model.data= BrandDetailData(userInfo!!, result.data.data.rows, result.data.data.ranking_info, result.data.data.brand_activity)
                onBrandActivity(result.data.data.brand_activity)
                model.code=1
                postResult(model, brandInfoLiveData)
            }
            if (result is ApiResult.Error ){
                postError(result.exception, errorLiveData)
            }
        }
    }

    fun onBrandActivity(activity: BlindBoxActivity?){

    }

    fun show() {
        // Posts SHOW only from HIDE or ONHIDEING, and nothing from SHOW or ONSHOWING; viewState
        // itself is not changed here.
        when (viewState) {
            ViewState.HIDE, ViewState.ONHIDEING -> viewStateLiveData.postValue(ViewState.SHOW)
            else -> {}
        }
    }

    fun hide() {
        // Posts HIDE only from SHOW or ONSHOWING; repeated calls while in HIDE or ONHIDEING emit
        // nothing.
        when (viewState) {
            ViewState.SHOW, ViewState.ONSHOWING -> viewStateLiveData.postValue(ViewState.HIDE)
            else -> {}
        }
    }
}
