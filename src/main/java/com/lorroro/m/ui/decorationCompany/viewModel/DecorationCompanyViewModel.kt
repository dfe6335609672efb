/*
 * A view model for a decoration-company screen: it reads a user and analysis info from a Bundle,
 * then loads data through three repositories inside viewModelScope and publishes the results to
 * LiveData fields. Most loaders post a success value to one LiveData and a failure to a matching
 * error LiveData, while the company list drives StatefulLiveData through loading, then success or
 * error. readArguments should run first, since requests take the uid from userInfo and
 * mFromAnalysisInfo is lateinit. Page one of the company list runs the banner and list requests
 * together and merges them; later pages fetch only the list.
 */
package com.lorroro.m.ui.decorationCompany.viewModel

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.entity.ApiList
import com.entity.ContentInfo
import com.entity.DecoStoreInfo
import com.entity.DecorateCompanyListInfo
import com.entity.DecorationCompanyComboInfo
import com.entity.DesignerSearchEntity
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.LocationInfo
import com.entity.Rows
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.result.RequestResult
import com.lorroro.lib.web.result.onFailure
import com.lorroro.lib.web.result.onSuccess
import com.lorroro.m.ui.account.AccountHub
import com.lorroro.m.ui.consult.ConsultRepository
import com.lorroro.m.ui.decorationCompany.repository.CompanyRepository
import com.lorroro.m.ui.store.StoreRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class DecorationCompanyViewModel(app: Application) : BaseAndroidViewModel(app) {
    /**
     * Only readArguments with a non-null bundle sets this; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mFromAnalysisInfo: FromAnalysisInfo
    /**
     * Null until readArguments finds "arg_user"; requests then send a null uid or an empty string.
     */
    var userInfo: HZUserInfo? = null
        private set
    /**
     * Read once from the session in readArguments and not refreshed afterwards.
     */
    var isCollected: Boolean = false
        private set(value) {
            field = value
        }
    //评价项目的数量
    var evaluationNum: Int = 0
    /**
     * The repositories are created on first use, so a screen that never loads packages never
     * builds unused ones.
     */
    private val companyRepo by lazy { CompanyRepository() }
    private val storeRepo by lazy { StoreRepository() }
    private val consultRepo by lazy { ConsultRepository() }

    /* 这里使用StatefulLiveData传递loading事件 */
    val companyListLiveData = StatefulLiveData<DecorateCompanyListInfo>()
    val packageListLiveData = MutableLiveData<ApiModel<Rows<DecorationCompanyComboInfo>>>()
    val packageListErrorLiveData = MutableLiveData<Throwable?>()
    val recentStoreLiveData = MutableLiveData<ApiModel<DecoStoreInfo>>()
    val recentStoreErrorLiveData = MutableLiveData<Throwable?>()
    var designerSearch: DesignerSearchEntity = DesignerSearchEntity()
    val refreshLiveData = MutableLiveData<Any>()
    val detailLiveData = MutableLiveData<Any>()
    val discountLiveData = MutableLiveData<Any>()
    val designerSearchLiveData = MutableLiveData<DesignerSearchEntity?>()
    var location: LocationInfo = LocationInfo()

    /**
     * The count is stored in evaluationNum, not posted, so no observer is notified; a caller must
     * read the field after this coroutine has finished. checkApiModel runs before the field is
     * assigned.
     */
    fun getCurrEvaluationNum() {
        viewModelScope.launch {
            val request = consultRepo.getDesignerNum(userInfo?.uid)
            request.onSuccess { result ->
                checkApiModel(result)
                evaluationNum = result.data.num
            }
            request.onFailure { e ->
                handleThrowable(e)
            }
        }
    }

    /**
     * A new Any is posted on each call so observers see a new value every time, even though it
     * carries no data.
     */
    fun notifyRefresh() {
        refreshLiveData.postValue(Any())
    }

    fun getRecentStoreInfo(lat: String, lng: String) {
        viewModelScope.launch {
            // A missing user becomes an empty string here, whereas getPackageList passes the
            // nullable uid through unchanged.
            val uid = userInfo?.uid ?: ""
            val request = companyRepo.getRecentStore(uid, lat, lng)
            request.onSuccess { result ->
                postApiModel(result, this@DecorationCompanyViewModel.recentStoreLiveData)
            }
            request.onFailure { result ->
                postThrowable(result, this@DecorationCompanyViewModel.recentStoreErrorLiveData)
            }
        }
    }

    fun getPackageList(lat: String, lng: String) {
        viewModelScope.launch {
            val request = companyRepo.getPackageList(userInfo?.uid, lat, lng)
            request.onSuccess { result ->
                postApiModel(result, this@DecorationCompanyViewModel.packageListLiveData)
            }
            request.onFailure { result ->
                postThrowable(result, this@DecorationCompanyViewModel.packageListErrorLiveData)
            }
        }
    }

    fun getDecorateCompanyListWithBanner(lid: String, page: Int, time_seed: Int?) {
        viewModelScope.launch {
            // Loading is emitted before any request, for every page.
            companyListLiveData.loading(0f)
            if (page > 1) {
                // Awaiting straight after async makes this a plain sequential call.
                val listResult = async { companyRepo.getListWithLocation(lid, location.lat.toString(), location.lng.toString(), page, time_seed) }.await()
                handleBannerAndList(listResult, null)
            } else {
                // Both requests start before either is awaited, so they run concurrently; the
                // merge only happens once both have finished.
                val bannerResult = async { storeRepo.getBanner("contractorCarouselBanner") }
                val listResult = async { companyRepo.getListWithLocation(lid, location.lat.toString(), location.lng.toString(), page, time_seed) }
                val first = listResult.await()
                val second = bannerResult.await()
                handleBannerAndList(first, second)
                /* ↑
                * 这里相当于手工处理RxJava里的zip方法，有没有更好的方式？
                * */
            }
        }
    }

    /**
     * A null bannerResult marks a later page. With a banner, success needs both results to
     * succeed; if both fail, only the list exception is reported, because the list check comes
     * first.
     */
    private fun handleBannerAndList(listResult: RequestResult<out ApiModel<ApiList<ContentInfo>>>, bannerResult: RequestResult<out ApiModel<ContentInfo>>?) {
        if (bannerResult != null) {
            if (listResult is RequestResult.Success &&
                    bannerResult is RequestResult.Success) {//如果接口请求成功
                val info = DecorateCompanyListInfo()
                // An empty banner list leaves info's own banner_list untouched.
                if (bannerResult.data.data.banner_list.isNotEmpty()) {
                    info.banner_list = bannerResult.data.data.banner_list
                }
                info.list = listResult.data.data.list
                info.is_over = listResult.data.data.is_over
                info.time_seed = listResult.data.data.time_seed
                // The API checks run after info is filled and before success is posted.
                checkApiModels(listResult.data, bannerResult.data)
                companyListLiveData.success(info)
            } else if (listResult is RequestResult.Error) {
                handleThrowable(listResult.exception)
                companyListLiveData.error(listResult.exception)
            } else if (bannerResult is RequestResult.Error) {
                handleThrowable(bannerResult.exception)
                companyListLiveData.error(bannerResult.exception)
            }
        } else {
            if (listResult is RequestResult.Success) {
                val info = DecorateCompanyListInfo()
                // Later pages fill in the list, is_over and time_seed. The banner is not copied
                // here.
                info.list = listResult.data.data.list
                info.is_over = listResult.data.data.is_over
                info.time_seed = listResult.data.data.time_seed
                checkAllApiModels(listResult.data)
                companyListLiveData.success(info)
            }
            if (listResult is RequestResult.Error) {
                handleThrowable(listResult.exception)
                companyListLiveData.error(listResult.exception)
            }
        }
    }

    /**
     * Every discount whose activity_id matches is flagged in place in userInfo's list, and
     * discountLiveData is posted once per match: two matches give two posts, no match gives none.
     */
    fun markDiscountReceived(mActivityId: String) {
        userInfo?.discounts?.let {
            if (it.isNotEmpty()) {
                for ((i, item) in it.withIndex()) {
                    if (item.activity_id == mActivityId) {
                        it[i].received = true
                        discountLiveData.postValue(Any())
                    }
                }
            }
        }
    }

    /**
     * A null bundle changes nothing, leaving mFromAnalysisInfo uninitialised.
     */
    fun readArguments(bundle: Bundle?) {
        if (bundle != null) {
            userInfo = bundle.getParcelable<HZUserInfo>("arg_user")
            // Falls back to a new FromAnalysisInfo, so the lateinit field is always set once a
            // bundle is present.
            mFromAnalysisInfo = bundle.getParcelable<FromAnalysisInfo>("arg_ana") ?: FromAnalysisInfo()
            // An empty uid is looked up when the user is missing.
            isCollected = AccountHub.UserSession.getInstance().isCollected(userInfo?.uid ?: "")
        }
    }

}
