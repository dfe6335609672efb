/*
 * Loads a brand page's header data and a one-time extension dialog, and relays show and hide
 * requests. loadBrandData uses a single decoration request keyed by userInfo's uid when userInfo
 * is known. When userInfo is missing, it makes a user request and a decoration request keyed by
 * brandId. Either path builds a BrandUserInfoBean for brandInfoLiveData, and failures go to
 * errorLiveData. extendRequested and followState let loadBrandExtend fire at most once, and
 * viewState gates what requestShow and requestHide post to stateLiveData.
 */
package com.lorroro.m.ui.trade.brand.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.BlindBoxActivity
import com.entity.HZUserInfo
import com.lorroro.component.DialogServiceHolder
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.Result
import com.lorroro.m.ui.trade.brand.bean.BrandUserInfoBean
import com.lorroro.m.ui.trade.brand.repository.BrandRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BrandDetailViewModel(application: Application) : BaseAndroidViewModel(application) {
    /**
     * When null, loadBrandData fetches the user by brandId; loadBrandInfo needs it non-null,
     * because it builds the bean with userInfo!!.
     */
    var userInfo: HZUserInfo? = null
    /**
     * Set only on the path where userInfo was already known.
     */
    var blindBoxActivity: BlindBoxActivity? = null
    /**
     * Set on the first loadBrandExtend call, even if the follow check then returns early, so later
     * calls never request again.
     */
    var extendRequested: Boolean = false
    val brandInfoLiveData = MutableLiveData<ApiModel<BrandUserInfoBean>>()
    val errorLiveData = MutableLiveData<Throwable>()
    private val brandRepository by lazy { BrandRepository() }
    /**
     * Compared with userInfo.is_follow_new and never changed in this class, so the dialog is
     * fetched only when that flag equals 0.
     */
    private var followState = 0
    var brandId = ""



    /**
     * Starts a child coroutine on Main and returns at once, without waiting for the response.
     */
    private suspend fun loadBrandInfo(){
        viewModelScope.launch (Dispatchers.Main){
            when (val ret = brandRepository.getDecorationInfo(userInfo?.uid)) {
                is Result.Error -> ret.exception.postErrorTo(errorLiveData)
                is Result.Success -> {
                    val data = ApiModel<BrandUserInfoBean>()
                    ret.data.data.let {
                        data.data = BrandUserInfoBean(
                            userInfo!!,
                            it.rows,
                            it.ranking_info,
                            it.brand_activity
                        )
                        blindBoxActivity = it.brand_activity
                    }
                    data.code = 1
                    handleApiModel(data,brandInfoLiveData)
                }
                else -> {}
            }
        }

    }

    /**
     * 没有用户信息的时候，先按brandId从服务器获取该用户信息
     */
    private suspend fun loadBrandInfoWithUser(){
        viewModelScope.launch (Dispatchers.Main){
            // The two requests run one after the other inside the same coroutine.
            val retUser = brandRepository.getUserInfo(brandId)
            val retDecoration = brandRepository.getDecorationInfo(brandId)
            // Data is posted only when both requests succeed; each failed request posts its own
            // error, so two failures give two errors.
            if (retUser is Result.Success) {
                if (retDecoration is Result.Success) {
                    val data = ApiModel<BrandUserInfoBean>()
                    retUser.data.data.let { dataBean->
                        retDecoration.data.data.let {
                            data.data = BrandUserInfoBean(
                                dataBean as HZUserInfo,
                                it.rows,
                                it.ranking_info,
                                it.brand_activity
                            )
                        }
                    }
                    handleApiModel(data,brandInfoLiveData)
                }
            }
            if (retUser is Result.Error) {
                retUser.exception.postErrorTo(errorLiveData)
            }
            if (retDecoration is Result.Error) {
                retDecoration.exception.postErrorTo(errorLiveData)
            }
        }
    }

    fun loadBrandData() {
        viewModelScope.launch {
            if (userInfo == null) {
                loadBrandInfoWithUser()
            } else {
                loadBrandInfo()
            }
        }
    }

    /**
     * 只请求一次；当前用户的关注状态与followState相同时，获取并展示品牌弹窗
     */
    fun loadBrandExtend() {
        if (!extendRequested) {
            extendRequested = true
            // A null userInfo yields null here, which never equals followState, so nothing is
            // fetched.
            if (userInfo?.is_follow_new != followState) return
            // Runs on IO; an error result is ignored and no dialog is shown.
            viewModelScope.launch(Dispatchers.IO) {
                val ret = brandRepository.getBrandExtend(userInfo?.uid)
                when(ret) {
                    is Result.Error -> { }
                    is Result.Success -> {
                        val data = ret.data.data
                        DialogServiceHolder.getDialogService().show(data,26)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Acts only from HIDE or ONHIDEING and leaves viewState unchanged; postValue lets it be called
     * from any thread.
     */
    fun requestShow() {
        when (viewState) {
            State.HIDE,
            State.ONHIDEING -> {
                stateLiveData.postValue(State.SHOW)
            }
            else -> {}
        }
    }

    fun requestHide() {
        when (viewState) {
            State.SHOW,
            State.ONSHOWING -> {
                stateLiveData.postValue(State.HIDE)
            }
            else -> {}
        }
    }

    /**
     * Starts as SHOW, so requestHide posts HIDE, but requestShow does nothing until viewState is
     * set to a hidden state.
     */
    var viewState = State.SHOW
    val stateLiveData = MutableLiveData<State>()

    enum class State {
        SHOW,
        ONSHOWING,
        HIDE,
        ONHIDEING,
    }
}
