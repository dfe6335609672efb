/*
 * Drives a decoration-company home screen: it keeps the user and analysis info passed in a Bundle,
 * loads store info, package combos, an evaluation count and a paged company list, and publishes
 * each result through LiveData for the UI. Call restoreArguments first; until then userInfo is
 * null, allowed is false and mFromAnalysisInfo is unset. The first list page fetches a banner
 * concurrently with the list and merges the two; later pages fetch the list alone. The signal
 * LiveData fields carry no data; each post is a fresh Any() that only prompts observers to react.
 */
package com.lorroro.m.ui.decoration.company.home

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
import com.lorroro.lib.web.core.Result
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.account.manager.UserManager
import com.lorroro.m.ui.banner.BannerRepository
import com.lorroro.m.ui.decorate.note.api.ConstructionNoteApi
import com.lorroro.m.ui.designer.DesignerRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class DecorationCompanyViewModel(app: Application) : BaseAndroidViewModel(app) {

    /**
     * Assigned only in restoreArguments with a non-null bundle; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mFromAnalysisInfo: FromAnalysisInfo

    var userInfo: HZUserInfo? = null
        private set
    /**
     * Computed once in restoreArguments from the UserManager check and read through isAllowed().
     */
    private var allowed = false
    /**
     * Stays 0 until getCurrEvaluationNum succeeds, and is updated asynchronously, so a read right
     * after the call may still see the old value.
     */
    var evaluationNum = 0
    private val repository by lazy { ConstructionNoteApi() }
    private val bannerRepository by lazy { BannerRepository() }
    private val designerRepository by lazy { DesignerRepository() }

    val companyListData = StatefulLiveData<DecorateCompanyListInfo>()
    val comboListData = MutableLiveData<ApiModel<Rows<DecorationCompanyComboInfo>>>()
    val comboListError = MutableLiveData<Throwable>()
    val storeInfoData = MutableLiveData<ApiModel<DecoStoreInfo>>()
    val storeInfoError = MutableLiveData<Throwable>()

    var designerSearch = DesignerSearchEntity()
    val refreshSignal = MutableLiveData<Any>()
    val toastSignal = MutableLiveData<Any>()
    val discountSignal = MutableLiveData<Any>()
    val designerSearchData = MutableLiveData<DesignerSearchEntity>()

    val progressData: MutableLiveData<Float> by lazy { MutableLiveData<Float>().apply { value = 0f } }

    var location = LocationInfo()

    fun isAllowed() = allowed

    /**
     * Sends a null uid when no user was restored; on success the count is stored only in
     * evaluationNum, with no LiveData post.
     */
    fun getCurrEvaluationNum() {
        viewModelScope.launch {
            designerRepository.getDesignerNum(userInfo?.uid).onSuccess {
                handleApiModel(it)
                evaluationNum = it.data.num
            }.onError {
                handleError(it)
            }
        }
    }

    fun getRecentStoreInfo(cityId: String?, cityName: String?) {
        viewModelScope.launch {
            // A missing user is sent as an empty uid here, whereas getPackageList passes the null
            // through unchanged.
            val uid = userInfo?.uid ?: ""
            repository.getRecentStoreInfo(uid, cityId, cityName).onSuccess {
                deliverApiModel(it, storeInfoData)
            }.onError {
                deliverError(it, storeInfoError)
            }
        }
    }

    fun getPackageList(cityId: String?, cityName: String?) {
        viewModelScope.launch {
            val uid = userInfo?.uid
            repository.getPackageList(uid, cityId, cityName).onSuccess {
                deliverApiModel(it, comboListData)
            }.onError {
                deliverError(it, comboListError)
            }
        }
    }

    fun getDecorateCompanyListWithBanner(lid: String, page: Int, timeSeed: Int?) {
        viewModelScope.launch {
            // Progress is reset to 0 before any request starts, so observers can show loading for
            // every page.
            companyListData.postProgress(0f)
            // Only the first page loads the banner alongside the list
            if (page > 1) {
                // The async is awaited at once, so later pages run just the single list request,
                // with no banner.
                handleListResults(async {
                    repository.getDecorateCompanyList(
                            lid, location.lat.toString(), location.lng.toString(), page, timeSeed)
                }.await(), null)
            } else {
                // Banner and list requests run concurrently, and nothing is posted until both have
                // finished.
                val bannerResult = async { bannerRepository.getBanners("contractorCarouselBanner") }
                val listResult = async {
                    repository.getDecorateCompanyList(
                            lid, location.lat.toString(), location.lng.toString(), page, timeSeed)
                }
                handleListResults(listResult.await(), bannerResult.await())
            }
        }
    }

    /**
     * A null bannerResult marks a page after the first; a non-null one means both first-page
     * results must be merged.
     */
    private fun handleListResults(
            listResult: Result<ApiModel<ApiList<ContentInfo>>>, bannerResult: Result<ApiModel<ContentInfo>>?) {
        bannerResult?.let {
            // The combined info is posted only when both requests succeeded; the banner list is
            // copied only if it is non-empty, otherwise the object keeps its default.
            if (listResult is Result.Success && bannerResult is Result.Success) {
                val info = DecorateCompanyListInfo().apply {
                    val recommendList = bannerResult.data.data.banner_list
                    if (recommendList.isNotEmpty()) {
                        banner_list = bannerResult.data.data.banner_list
                    }
                    list = listResult.data.data.list
                    set_over(listResult.data.data.is_over)
                    time_seed = listResult.data.data.time_seed
                }
                handleApiModels(listResult.data, bannerResult.data)
                companyListData.postSuccess(info)
            } else if (listResult is Result.Error) {
                handleError(listResult.exception)
                companyListData.postError(listResult.exception)
            } else if (bannerResult is Result.Error) {
                handleError(bannerResult.exception)
                companyListData.postError(bannerResult.exception)
            }
        } ?: run {
            // Pages after the first carry the list, end flag and time seed into the posted info.
            if (listResult is Result.Success) {
                val info = DecorateCompanyListInfo().apply {
                    list = listResult.data.data.list
                    set_over(listResult.data.data.is_over)
                    time_seed = listResult.data.data.time_seed
                }
                handleApiModels(listResult.data)
                companyListData.postSuccess(info)
            }
            // Success and Error are checked separately, so a result that is neither posts nothing
            // to companyListData.
            if (listResult is Result.Error) {
                handleError(listResult.exception)
                companyListData.postError(listResult.exception)
            }
        }
    }

    fun markDiscountReceived(activityId: String?) {
        // Does nothing when no user or discount list is present.
        userInfo?.discounts
            ?.forEach {
                // Every discount with a matching activity id is marked received, and the signal is
                // posted once per match.
                if (it.activity_id == activityId) {
                    it.received = true
                    discountSignal.postValue(Any())
                }
            }
    }

    fun restoreArguments(bundle: Bundle?) {
        // A null bundle leaves all fields untouched, including the lateinit analysis info.
        bundle?.let {
            userInfo = it.getParcelable("arg_user")
            mFromAnalysisInfo = it.getParcelable<FromAnalysisInfo>("arg_ana") ?: FromAnalysisInfo()
            // Without a user, the permission check receives an empty uid.
            allowed = UserManager.getInstance().checkUserAllowed(userInfo?.uid ?: "")
        }
    }

    fun triggerRefresh() {
        // Posts a new object each time, so every call counts as a distinct refresh event.
        refreshSignal.postValue(Any())
    }

}
