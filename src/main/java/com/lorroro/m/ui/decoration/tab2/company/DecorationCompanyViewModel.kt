/*
 * Backs a decoration-company home page: it holds the profiled user, their analytics origin and a
 * location, asks DecorationCompanyRepository for package lists, quick questions and shop info, and
 * publishes the results through LiveData that the screen observes. User state comes from
 * restoreFromBundle or setUserInfo, and every user-scoped load returns early without a user id, so
 * one of those must run first. createFragment turns the keys from buildTypeKeys back into per-card
 * fragments. The tracking methods send analytics events that pair the profiled uid with the
 * signed-in uid.
 */
package com.lorroro.m.ui.decoration.tab2.company

import android.app.Application
import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.entity.ContentInfo
import com.entity.DecoStoreInfo
import com.entity.DecorationCompanyShopInfo
import com.entity.DesignerSearchEntity
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.LocationInfo
import com.lorroro.account.api.currentUserUid
import com.lorroro.account.api.isCurrentUser
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.livedata.SingleLiveEvent
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.Result
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.decoration.common.evaluate.EvaluateType
import com.lorroro.m.ui.decoration.model.entity.DecorationCompanyComboInfo
import com.lorroro.m.ui.decoration.model.entity.DecorationCompanyListEntity
import com.lorroro.m.ui.decoration.model.entity.DecorationCompanyQuestionListInfo
import com.lorroro.m.ui.decoration.model.repository.DecorationCompanyRepository
import com.lorroro.m.ui.decoration.tab2.company.home.DecorationCompanyCardFragment
import com.lorroro.m.ui.userCenter.bydesigner.UserCenterByDesignerProductionFragment
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class DecorationCompanyViewModel(applicationContext: Application) : BaseAndroidViewModel(applicationContext) {

    val context: Application = applicationContext

    /**
     * Assigned only in restoreFromBundle with a non-null bundle; the "300" branch of
     * createFragment reads it, and reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fromAnalysisInfo: FromAnalysisInfo

    private val repository by lazy { DecorationCompanyRepository() }

    /**
     * Set by getPageData or the setters and read by loadShopList; kept apart from location, which
     * only feeds getPagingData.
     */
    private var lat: String? = null
    private var lng: String? = null

    private var userInfo: HZUserInfo? = null
    /**
     * Computed only in restoreFromBundle; setUserInfo does not recompute it, so callers that swap
     * the user must call setSelf themselves.
     */
    private var isSelf = false

    private val commonError = MutableLiveData<Throwable>()
    private val pageError = MutableLiveData<Throwable>()
    private val listError = MutableLiveData<Throwable>()

    val storeInfo = MutableLiveData<ApiModel<DecoStoreInfo>>()
    val comboListData = MutableLiveData<ApiModel<com.entity.Rows<com.entity.DecorationCompanyComboInfo>>>()
    var designerSearch: DesignerSearchEntity = DesignerSearchEntity()
    /**
     * refresh posts a new Any on each call, so observers get a distinct value every time.
     */
    private val refreshTrigger = MutableLiveData<Any>()

    private val signal = MutableLiveData<Any>()
    private val message = MutableLiveData<Any>()
    private val toastEvent2 = SingleLiveEvent<Any>()
    private val questionList = MutableLiveData<List<DecorationCompanyQuestionListInfo>>()
    private val loading = MutableLiveData<Boolean>()
    private val shopInfo = MutableLiveData<DecorationCompanyShopInfo>()

    var location = LocationInfo()
    private val companyList = MutableLiveData<List<DecorationCompanyListEntity>>()

    /**
     * Each call builds a new pager from the current area_code and location; cachedIn keeps loaded
     * pages in viewModelScope, so collectors of the returned flow reuse them across configuration
     * changes.
     */
    fun getPagingData(): Flow<PagingData<ContentInfo>> {
        return repository.getDecorateCompanyList(designerSearch.area_code, location.lat.toString(), location.lng.toString()).cachedIn(viewModelScope)
    }

    /**
     * Produces "type,index" keys in allType order, with 300 where the entry equals 10 and 100
     * otherwise; for example, allType [10, 3] gives ["300,0", "100,1"]. A null or empty allType
     * yields an empty list.
     */
    fun buildTypeKeys(cardData: DecorationCompanyListEntity): List<String> {
        val typeKeys = mutableListOf<String>()
        val allType = cardData.allType
        if (allType.isNullOrEmpty()) {
            return typeKeys
        }
        for (index in 0 until allType.size) {
            if (allType[index] == 10) {
                typeKeys.add("300,${index}")
            } else {
                typeKeys.add("100,${index}")
            }
        }
        return typeKeys
    }

    /**
     * fragmentType and position are the two halves of a buildTypeKeys key, so cardData.list must
     * be indexed in parallel with allType. The non-300 branch wraps the single item in a new
     * entity that keeps the card title, and it throws on userInfo?.uid!! if no user is set.
     */
    fun createFragment(fragmentType: String, cardData: DecorationCompanyListEntity, position: Int): Fragment {
        val fragment: Fragment
        if (fragmentType == "300") {
            val evaluationInfo = cardData.list[position].evaluation_info
            fragment = UserCenterByDesignerProductionFragment.newInstance(userInfo, fromAnalysisInfo, evaluationInfo, EvaluateType.DECORATION_COMPANY)
        } else {
            val entity = DecorationCompanyListEntity()
            entity.title = cardData.title
            entity.list.add(cardData.list[position])
            fragment = DecorationCompanyCardFragment.newInstance(userInfo?.uid!!, entity)
        }
        return fragment
    }

    /**
     * A null bundle leaves all state untouched. A missing "arg_ana" falls back to a default
     * FromAnalysisInfo, so fromAnalysisInfo is always initialized once a bundle arrives.
     */
    fun restoreFromBundle(bundle: Bundle?) {
        if (bundle != null) {
            userInfo = bundle.getParcelable("arg_user")
            fromAnalysisInfo = bundle.getParcelable("arg_ana") ?: FromAnalysisInfo()
            isSelf = isCurrentUser(userInfo?.uid)
        }
    }

    fun getCommonError(): MutableLiveData<Throwable> {
        return commonError
    }

    fun getPageError(): MutableLiveData<Throwable> {
        return pageError
    }

    fun getListError(): MutableLiveData<Throwable> {
        return listError
    }

    fun getUserInfo(): HZUserInfo? {
        return userInfo
    }

    fun isSelf(): Boolean {
        return isSelf
    }

    fun setUserInfo(userInfo: HZUserInfo?) {
        this.userInfo = userInfo
    }

    fun setSelf(isSelf: Boolean) {
        this.isSelf = isSelf
    }

    /**
     * Coordinates are stored only after the uid check passes, so a call without a user leaves the
     * previous lat/lng in place.
     */
    fun getPageData(lat: String?, lng: String?) {
        val uid = userInfo?.uid

        if (uid.isNullOrEmpty()) {
            return
        }

        this.lat = lat
        this.lng = lng
        viewModelScope.launch {
            val result = async {
                repository.getNewPackageList(getUserInfo()?.uid!!, lat, lng)
            }

            // The awaited result is handed to handlePageResult, which fills companyList or
            // pageError.
            launchOnUI {
                handlePageResult(result.await())
            }
        }
    }

    fun getLat(): String? {
        return lat
    }

    fun getLng(): String? {
        return lng
    }

    fun setLat(lat: String?) {
        this.lat = lat
    }

    fun setLng(lng: String?) {
        this.lng = lng
    }

    /**
     * Page failures go to pageError rather than commonError, so the page screen can show its own
     * error state. The list is posted only after onApiResult has seen the response.
     */
    private fun handlePageResult(result: Result<ApiModel<List<DecorationCompanyListEntity>>>) {
        result.onSuccess {
            onApiResult(it)
            getCompanyList().postValue(it.data)
        }
        result.onError {
            it.postErrorTo(getPageError())
        }
    }

    fun getQuestionList(): MutableLiveData<List<DecorationCompanyQuestionListInfo>> = questionList

    fun loadQuickQuestionList() {
        // Set before the uid check and cleared on every exit path (missing uid, success, error),
        // so observers always see true followed by false, even when no request is sent.
        loading.value = true
        viewModelScope.launch {
            if (getUserInfo()?.uid.isNullOrEmpty()) {
                loading.value = false
                return@launch
            }
            // viewModelScope runs on the main dispatcher, so the callbacks can assign LiveData
            // values directly instead of posting them.
            val result = repository.getQuickQuestionList(getUserInfo()?.uid!!)
            result.onSuccess {
                        onApiResult(it)
                        questionList.value = it.data
                        loading.value = false
                    }
                    .onError {
                        postError(it)
                        loading.value = false
                    }
        }

    }

    fun getSignal(): MutableLiveData<Any> = signal

    fun getShopInfo(): MutableLiveData<DecorationCompanyShopInfo> = shopInfo

    /**
     * Uses the lat/lng stored by the last getPageData or setter calls, which may be null if
     * neither ran.
     */
    fun loadShopList() {
        if (getUserInfo()?.uid.isNullOrEmpty()) return
        viewModelScope.launch {
            val result = repository.getShopList(getUserInfo()?.uid!!, getLat(), getLng())
            result.onSuccess {
                onApiResult(it)
                getShopInfo().postValue(it.data)
            }.onError { postError(it) }
        }
    }

    fun getRefreshTrigger(): MutableLiveData<Any> {
        return refreshTrigger
    }

    fun getLoading(): MutableLiveData<Boolean> {
        return loading
    }

    fun getCompanyList(): MutableLiveData<List<DecorationCompanyListEntity>> = companyList

    fun getMessage(): MutableLiveData<Any> = message

    fun getToastEvent2(): SingleLiveEvent<Any> {
        return toastEvent2
    }

    fun refresh() {
        refreshTrigger.postValue(Any())
    }

    fun postMessage(text: String?) {
        message.postValue(text)
    }

    fun postToastEvent(text: String?) {
        toastEvent2.postValue(text)
    }

    /**
     * Returns true if either the GPS or the network provider is enabled; it does not check
     * location permission and does not request a fix.
     */
    fun isLocationEnabled(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return gps || network
    }

    /**
     * Sends the profiled user's uid alongside the signed-in uid; either may be null when no user
     * or session exists.
     */
    fun trackScoringClick() {
        ApiProxyFactory.getProxy(GioApi::class.java)
                .trackPageObjectUserName("decoration_homepage_scoring",
                        DecorationCompanyViewModel::class.java.simpleName,
                        userInfo?.uid,
                        currentUserUid(),
                        "decoration_homepage")
    }

    /**
     * Fires two events per call: an ask event and a generic button-click event under the "user"
     * object type. Both carry the same dialogType and profiled uid.
     */
    fun trackAsk(dialogType: String?) {
        ApiProxyFactory.getProxy(GioApi::class.java)
                .trackDecoAskEvent("decoration_homepage_ask", userInfo?.uid, currentUserUid(), dialogType, "decoration_homepage")

        ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickObjectEventType("user", userInfo?.uid, dialogType, "hhchat_click_normal")
    }
}
