/*
 * Holds the state of a decoration company home page and loads its data. The host first passes
 * fragment arguments to initFromArguments, which sets the viewed user and the analysis info.
 * getPageData then loads the recent store and the new page list in parallel.
 * getDecorateCompanyListWithBanner loads the paged company list, and on the first page it also
 * loads a banner. Results and errors are posted to separate LiveData fields. createCardFragment
 * turns one entry of a list entity into a card fragment, using the tags built by
 * buildCardTypeTags. The loaders return early or force-unwrap on the uid, so a user must be set
 * before any of them run.
 */
package com.lorroro.m.ui.decoration.tab2.company.home

import android.app.Application
import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ApiList
import com.entity.ContentInfo
import com.entity.DecoStoreInfo
import com.entity.DecorateCompanyListInfo
import com.entity.DecorationCompanyShopInfo
import com.entity.DesignerSearchEntity
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.LocationInfo
import com.entity.Rows
import com.lorroro.analysis.gio.GioApi
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.Result
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.account.api.currentUserUid
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.account.UserCacheManager
import com.lorroro.m.ui.decoration.common.evaluate.EvaluateType
import com.lorroro.m.ui.decoration.model.entity.DecorationCompanyComboInfo
import com.lorroro.m.ui.decoration.model.entity.DecorationCompanyListEntity
import com.lorroro.m.ui.decoration.model.entity.DecorationCompanyQuestionListInfo
import com.lorroro.m.ui.decoration.model.repository.DecorationCompanyRepository
import com.lorroro.m.ui.decoration.tab2.company.home.constructionnote.ConstructionNoteFragment
import com.lorroro.m.ui.model.UserCenterRepositiory
import com.lorroro.m.ui.repository.BannerRepository
import com.lorroro.m.ui.userCenter.bydesigner.UserCenterByDesignerProductionFragment
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class DecorationCompanyViewModel(applicationContext: Application) : BaseAndroidViewModel(applicationContext) {
    private val application: Application = applicationContext
    /**
     * The repositories are created lazily, so none is built until a loader first uses it.
     */
    private val mRepository: DecorationCompanyRepository by lazy {
        DecorationCompanyRepository()
    }
    private val mBannerRepository: BannerRepository by lazy {
        BannerRepository()
    }
    private val userCenterRepositiory: UserCenterRepositiory by lazy {
        UserCenterRepositiory()
    }

    /**
     * Set by getPageData and read by getShopList and by the construction note route. The company
     * list uses location instead, so these two can differ from it.
     */
    private var lng: String? = null
    fun getEvaluateCount(): MutableLiveData<Float> {
        return evaluateCount
    }

    private var lat: String? = null

    // 初始化定位信息
    private var location: LocationInfo = LocationInfo()
    /**
     * Carries the company list through its pending, success and failure states.
     */
    private val companyListLiveData = StatefulLiveData<DecorateCompanyListInfo>()
    private val pageError = MutableLiveData<Throwable>()
    private val listError = MutableLiveData<Throwable>()
    private val storeError = MutableLiveData<Throwable>()
    private val storeInfo = MutableLiveData<ApiModel<DecoStoreInfo>>()
    /**
     * Reading this before setFromAnalysisInfo runs throws UninitializedPropertyAccessException.
     * initFromArguments sets it only when the arguments are non-null.
     */
    private lateinit var mFromAnalysisInfo: FromAnalysisInfo
    private var isPageReady = false
    private var selectedDesigner: DesignerSearchEntity = DesignerSearchEntity()
    private var userInfo: HZUserInfo? = null
    val pageListLiveData = MutableLiveData<List<DecorationCompanyListEntity>>()
    val refreshEvent = MutableLiveData<Any>()
    val showEvent = MutableLiveData<Any>()
    val discountEvent = MutableLiveData<Any>()
    val selectedDesignerLiveData = MutableLiveData<DesignerSearchEntity>()
    /**
     * Starts at 0.0f and is changed only by the evaluate branch of createCardFragment.
     */
    private val evaluateCount: MutableLiveData<Float> by lazy { MutableLiveData<Float>().also { it.value = 0.0f } }
    val quickQuestionLiveData = MutableLiveData<List<DecorationCompanyQuestionListInfo>>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val shopInfoLiveData = MutableLiveData<DecorationCompanyShopInfo>()
    /**
     * Queried again on every read. It is true if either the GPS provider or the network provider
     * is enabled.
     */
    val isLocationEnabled: Boolean
        get() {
            val locationManager = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            return gps || network
        }

    val comboList = MutableLiveData<ApiModel<Rows<DecorationCompanyComboInfo>>>()

    /**
     * Sends the viewed user's uid, which may be null, along with the signed-in user's uid.
     */
    fun trackScoringClick() {
        ApiProxyFactory.getProxy(GioApi::class.java).trackPageEvent("decoration_homepage_scoring",
            DecorationCompanyViewModel::class.java.simpleName, userInfo?.uid, currentUserUid(), "decoration_homepage")
    }
    fun selectDesigner(selectEntity: DesignerSearchEntity) {
        selectedDesignerLiveData.postValue(selectEntity)
    }

    /**
     * Null arguments leave all state unchanged. A missing analysis parcel falls back to a new
     * FromAnalysisInfo. The tag list built from the cached card data is discarded here, and an
     * empty key is used for the lookup when there is no user.
     */
    fun initFromArguments(arguments: Bundle?) {
        arguments?.let {
            setUserInfo(it.getParcelable("arg_user"))
            setFromAnalysisInfo(it.getParcelable("arg_ana") ?: FromAnalysisInfo())
            buildCardTypeTags(UserCacheManager.instance
                .getCardData(userInfo?.uid ?: ""))
        }
    }

    /**
     * Returns before storing lat and lng when there is no uid, so getShopList keeps the earlier
     * coordinates.
     */
    fun getPageData(lat: String?, lng: String?) {
        if (userInfo?.uid.isNullOrEmpty()) {
            return
        }
        setLat(lat)
        setLng(lng)
        // The two requests start concurrently, so the total wait is the slower of the two, not
        // their sum.
        viewModelScope.launch {
            val recentStoreInfo = async {
                mRepository.getRecentStoreInfo(userInfo?.uid!!, lat, lng)
            }
            val newPageList = async {
                mRepository.getNewPageList(userInfo?.uid!!)
            }
            // both requests are awaited in a task started by the base view model
            launchTask {
                // Both results are awaited before conversion, so neither LiveData is posted until
                // both requests have finished.
                conversionPageData(recentStoreInfo.await(), newPageList.await())
            }
        }
    }

    /**
     * Each result is handled on its own. A failed store request posts to storeError, yet the page
     * list can still reach pageListLiveData, and the reverse also holds.
     */
    private fun conversionPageData(
        recentStoreInfo: Result<ApiModel<DecoStoreInfo>>,
        newPageList: Result<ApiModel<List<DecorationCompanyListEntity>>>
    ) {
        recentStoreInfo.onSuccess {
            postApiModel(it, storeInfo)
        }.onError {
            postError(it, storeError)
        }

        newPageList.onSuccess {
            handleApiModel(it)
            pageListLiveData.postValue(it.data)
        }.onError {
            postError(it, pageError)
        }
    }

    /**
     * A null next means no banner was requested. With a banner, success is posted only when both
     * results succeed. A list error takes precedence over a banner error.
     */
    @Suppress("CheckResult")
    private fun handleListAndBanner(
        network: Result<ApiModel<ApiList<ContentInfo>>>?,
        next: Result<ApiModel<ContentInfo>>?,
    ) {
        if (next != null) {
            if (network is Result.Success && next is Result.Success) {
                val getNewStyleListInfo = DecorateCompanyListInfo()
                // An empty banner list is not copied, so the new info keeps its default
                // banner_list.
                if (next.data.data.banner_list.isNotEmpty()) {
                    getNewStyleListInfo.banner_list = next.data.data.banner_list
                }
                getNewStyleListInfo.list = network.data.data.list
                getNewStyleListInfo.is_over = network.data.data.is_over
                getNewStyleListInfo.time_seed = network.data.data.time_seed
                handleApiModels(network.data, next.data)
                companyListLiveData.postSuccess(getNewStyleListInfo)
            } else if (network is Result.Error) {
                handleError(network.exception)
                companyListLiveData.postFailure(network.exception)
            } else if (next is Result.Error) {
                handleError(next.exception)
                companyListLiveData.postFailure(next.exception)
            }
        } else {
            // When network is null, nothing is posted and the pending state set by the caller
            // stays.
            if (network is Result.Success) {
                val getNewStyleListInfo = DecorateCompanyListInfo()
                getNewStyleListInfo.list = network.data.data.list
                getNewStyleListInfo.is_over = network.data.data.is_over
                getNewStyleListInfo.time_seed = network.data.data.time_seed
                handleApiModels(network.data)
                companyListLiveData.postSuccess(getNewStyleListInfo)
            }
            if (network is Result.Error) {
                handleError(network.exception)
                companyListLiveData.postFailure(network.exception)
            }
        }
    }

    /**
     * Uses the coordinates from setLocation, not the lat and lng fields. For example, page 2
     * fetches only the list and calls handleListAndBanner(list, null), while any page of 1 or less
     * also fetches the banner.
     */
    @Suppress("CheckResult")
    fun getDecorateCompanyListWithBanner(
        areaCode: String,
        page: Int,
        time_seed: Int?,
    ) {
        viewModelScope.launch {
            // The pending state is posted before any request starts, so observers see it even if a
            // request fails at once.
            companyListLiveData.pendingFetchState(0.0f)
            if (page > 1) {
                val listAsync =
                    async { mRepository.getDecorateCompanyList(areaCode, location.lat.toString(), location.lng.toString(), page, time_seed) }
                handleListAndBanner(listAsync.await(), null)
            } else {
                val bannerAsync = async { mBannerRepository.getBanner("contractorCarouselBanner") }
                val listAsync =
                    async { mRepository.getDecorateCompanyList(areaCode, location.lat.toString(), location.lng.toString(), page, time_seed) }
                handleListAndBanner(listAsync.await(), bannerAsync.await())
            }
        }
    }

    fun isPageReady() = isPageReady
    fun setPageReady(ready: Boolean) {
        isPageReady = ready
    }

    /**
     * The type is a tag prefix from buildCardTypeTags, and cardPos must be a valid index into
     * it.list. The book and evaluate branches cast the item to DecorationCompanyComboInfo, which
     * throws ClassCastException for other types. The book and default branches force-unwrap the
     * uid.
     */
    fun createCardFragment(type: String, it: DecorationCompanyListEntity, cardPos: Int): Fragment {
        return when (type) {
            BIZ_TYPE_BOOK -> {
                ConstructionNoteFragment.newInstance(
                    userInfo?.uid!!,
                    (it.list[cardPos] as DecorationCompanyComboInfo).book_info
                ).also { constructionNoteFragment ->
                    constructionNoteFragment.onMoreClickListener = View.OnClickListener {
                        RouteNavigator.toConstructionNote(
                            "",
                            userInfo?.uid!!,
                            1, userInfo!!,
                            mFromAnalysisInfo, "$lat,$lng"
                        )
                    }
                }
            }
            BIZ_TYPE_EVALUATE -> {
                val evaluation_info =
                    (it.list[cardPos] as DecorationCompanyComboInfo).evaluation_info
                // This becomes null if any step of the chain is missing. Assigning value requires
                // the main thread.
                evaluateCount.value =
                    evaluation_info?.evaluationList?.summary?.total_points
                UserCenterByDesignerProductionFragment.newInstance(
                    userInfo,
                    mFromAnalysisInfo,
                    evaluation_info,
                    EvaluateType.DECORATION_COMPANY
                )
            }
            else -> {
                // Wraps only the selected item in a new entity with the same title, so the card
                // fragment receives a one-item list.
                val newEntity =
                    DecorationCompanyListEntity()
                newEntity.title = it.title
                newEntity.list.add(it.list[cardPos])
                DecorationCompanyCardFragment.newInstance(userInfo?.uid!!, newEntity)
            }
        }
    }

    /**
     * Maps each allType entry to "prefix,index". For example, [9, 3, 10] gives ["200,0", "100,1",
     * "300,2"]. A null or empty allType gives an empty list.
     */
    fun buildCardTypeTags(cardData: DecorationCompanyListEntity): MutableList<String> {
        return mutableListOf<String>().apply {
            if (cardData.allType.isNullOrEmpty()) {
                return@apply
            }

            for ((index, it) in cardData.allType!!.withIndex()) {
                when (it) {
                    9 -> {
                        add("$BIZ_TYPE_BOOK,$index")
                    }
                    10 -> {
                        add("$BIZ_TYPE_EVALUATE,$index")
                    }
                    else -> {
                        add("$BIZ_TYPE_NORMAL,$index")
                    }
                }
            }
        }
    }

    fun setUserInfo(userInfo: HZUserInfo?) {
        this.userInfo = userInfo
    }

    fun setLocation(location: LocationInfo) {
        this.location = location
    }

    fun setFromAnalysisInfo(fromAnalysisInfo: FromAnalysisInfo) {
        this.mFromAnalysisInfo = fromAnalysisInfo
    }

    fun setLat(lat: String?) {
        this.lat = lat
    }

    fun setLng(lng: String?) {
        this.lng = lng
    }

    fun notifyRefresh() {
        refreshEvent.postValue(Any())
    }

    /**
     * Uses the lat and lng stored by the last getPageData call, which may be null.
     */
    fun getShopList() {
        if (userInfo?.uid.isNullOrEmpty()) {
            return
        }
        viewModelScope.launch {
            mRepository.getShopList(getUserInfo()?.uid!!, getLat(), getLng()).onSuccess {
                handleApiModel(it)
                shopInfoLiveData.postValue(it.data)
            }.onError {
                handleError(it)
            }
        }
    }

    fun getQuickQuestionList() {
        // Loading is set to true before the uid check. With a null or empty uid, no request runs
        // and it is set back to false at once.
        loadingLiveData.value = true
        viewModelScope.launch {
            val uid = getUserInfo()?.uid ?: ""
            if (uid.isNotEmpty()) {
                mRepository.getQuickQuestionList(uid).onSuccess {
                    handleApiModel(it)
                    // Setting value directly works because viewModelScope runs on the main
                    // dispatcher.
                    quickQuestionLiveData.value = it.data
                    loadingLiveData.value = false
                }.onError {
                    handleError(it)
                    loadingLiveData.value = false
                }
            } else {
                loadingLiveData.value = false
            }
        }
    }

    /**
     * Marks every discount whose activity_id equals the given id and posts one event per match. A
     * null id matches discounts with a null activity_id. With no user or no discounts, nothing
     * happens.
     */
    fun markDiscountReceived(discountActivityId: String?) {
        userInfo?.discounts?.let { list ->
            if (list.isNotEmpty()) {
                for (discount in list) {
                    if (discount.activity_id == discountActivityId) {
                        discount.received = true
                        discountEvent.postValue(Any())
                    }
                }
            }
        }
    }

    fun getCompanyListLiveData() = companyListLiveData
    fun getPageError() = pageError
    fun getLat(): String? = lat
    fun getLng(): String? = lng
    fun getLocation() = location
    fun getFromAnalysisInfo() = mFromAnalysisInfo
    fun getListError() = listError
    fun getStoreError() = storeError
    fun getStoreInfo() = storeInfo
    fun getUserInfo() = userInfo

    fun getSelectedDesigner() = selectedDesigner
    fun setSelectedDesigner(selectedDesignerLiveData: DesignerSearchEntity) {
        this.selectedDesigner = selectedDesignerLiveData
    }

    fun getApplicationContext(): Application {
        return application
    }

    /**
     * These prefixes are written into the tags by buildCardTypeTags and matched as the type in
     * createCardFragment, so both places must use the same values.
     */
    companion object {
        private const val BIZ_TYPE_BOOK = "200"
        private const val BIZ_TYPE_EVALUATE = "300"
        private const val BIZ_TYPE_NORMAL = "100"
    }

    /**
     * The key is forwarded as given, and null is allowed.
     */
    fun trackAsk(key: String?) {
        ApiProxyFactory.getProxy(GioApi::class.java)
            .trackDecoAskEvent("decoration_homepage_ask", userInfo?.uid, currentUserUid(), key, "decoration_homepage")
    }
}
