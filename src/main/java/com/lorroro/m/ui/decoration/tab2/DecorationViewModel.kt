/*
 * Holds the state of a tab page that lists designers for one area. updateArea stores the chosen
 * area in searchEntity, and loadHead then asks DesignerRepository for that area's head data. On
 * success the list goes to designerListLiveData; on failure headErrorLiveData gets true. If no
 * area is set, loadHead makes no request and posts false to areaEmptyLiveData instead. The other
 * LiveData carry UI signals to the page, and the tracking methods pass tab clicks and page enter
 * or leave events to analytics.
 */
package com.lorroro.m.ui.decoration.tab2

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ApiList
import com.entity.DesignerSearchEntity
import com.entity.DesignerTabContentInfo
import com.entity.ItemBannerInfo
import com.lorroro.account.api.currentUserUid
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.decoration.model.repository.DesignerRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch
import analysis.AnalysisReporter
import analysis.PageVisitTracker

class DecorationViewModel(val app: Application) : BaseAndroidViewModel(app) {
    /**
     * Created on the first updateArea call, and only its area code and name are written here. It
     * stays null until then, which makes loadHead return early and isAreaChanged return false.
     */
    var searchEntity: DesignerSearchEntity? = null
    /**
     * The earlier area code that isAreaChanged compares against. A change is only reported when
     * this is non-empty.
     */
    var lastAreaCode: String? = null
    var firstLoad: Boolean = true
    val designerListLiveData = MutableLiveData<ApiList<DesignerTabContentInfo>>()
    val bannerLiveData = MutableLiveData<ItemBannerInfo>()
    val headErrorLiveData = MutableLiveData<Boolean>()
    val areaEmptyLiveData = MutableLiveData<Boolean>()
    val progressLiveData = MutableLiveData<Boolean>()
    val toastLiveData = MutableLiveData<Boolean>()
    var refreshLiveData = MutableLiveData<Boolean>()
    private val filterTitleState = MutableLiveData<Boolean>()
    private val scrollTopData = MutableLiveData<Boolean>()
    private val resetFilterData = MutableLiveData<Boolean>()
    private var refreshing = false

    val isFirstLoad: Boolean
        get() = firstLoad

    fun getFilterTitleState() = filterTitleState

    fun getScrollTopData() = scrollTopData

    fun getResetFilterData() = resetFilterData

    /**
     * Marks whether a reload of the head is under way.
     */
    fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
    }

    /**
     * Tells the page whether its lists should reload; false folds the head away.
     */
    fun setShouldRefresh(shouldRefresh: Boolean) {
        refreshLiveData.value = shouldRefresh
    }

    private val designerRepository by lazy { DesignerRepository() }

    fun loadHead() {
        // isNullOrEmpty covers both a missing searchEntity and an empty code, so neither case
        // reaches the repository.
        if (searchEntity?.area_code.isNullOrEmpty()) {
            areaEmptyLiveData.value = false
            return
        }
        // The coroutine belongs to viewModelScope, so it is cancelled when the ViewModel is
        // cleared. Results use postValue, so observers get them on the main thread.
        viewModelScope.launch {
            val data = designerRepository.getHead(searchEntity?.area_code)
            data.onSuccess {
                onApiResult(it)
                designerListLiveData.postValue(it.data)
            }
            data.onError {
                headErrorLiveData.postValue(true)
            }
        }
    }

    fun trackTabClick(tabId: String) {
        ApiProxyFactory.getProxy(GioApi::class.java).logDecorationTabClick(tabId)
    }

    /**
     * Returns true only when both codes are non-empty and differ. For example, last "a" and
     * current "b" gives true, while an empty last code gives false whatever the current one is.
     */
    fun isAreaChanged(): Boolean {
        searchEntity?.let {
            if (!TextUtils.isEmpty(it.area_code) &&
                !TextUtils.isEmpty(lastAreaCode) &&
                lastAreaCode != searchEntity?.area_code)
                return true
        }
        return false
    }

    /**
     * Copies only area_code and area_name into the held entity, so any other fields it already has
     * are kept.
     */
    fun updateArea(info: DesignerSearchEntity) {
        if (searchEntity == null) {
            searchEntity = DesignerSearchEntity()
        }
        searchEntity?.area_code = info.area_code
        searchEntity?.area_name = info.area_name
    }

    /**
     * Sends one survey answer; on success the returned banner is posted to bannerLiveData, and on
     * failure the error goes to postError.
     */
    fun reportSurvey(id: String, type: String, value: String) {
        viewModelScope.launch {
            val data = designerRepository.reportSurvey(id, type, value)
            data.onSuccess {
                onApiResult(it)
                bannerLiveData.postValue(it.data)
            }
            data.onError {
                postError(it)
            }
        }
    }

    /**
     * @param tabType 0 为设计师 tab，1 为装修 tab
     */
    fun trackEvent(tabType: Int, isShown: Boolean = true, stat_sign: String?, gioParam: String?, siteAndOrangeParam1: String?,
                   siteAndOrangeParam2: String?, siteAndOrangeParam3: String?) {

        // Only tabType 0 and 1 pick a page id; any other value keeps the initial one.
        var pageId = ""
        if (tabType == 0) {
            pageId = "tab2_designer_tab"
        }
        else if (tabType == 1) {
            pageId = "tab2_deco_tab"
        }

        // The same call is made in both branches with the timestamp in a different slot: the
        // fourth argument when the tab is shown, the fifth when it is hidden, with the other slot
        // null.
        if (isShown) {
            AnalysisReporter.reportPageEnter(currentUserUid(), pageId, stat_sign, PageVisitTracker.getCurrentTimeStamp(), null,
                    gioParam, stat_sign, siteAndOrangeParam1, siteAndOrangeParam2, siteAndOrangeParam3)
        } else {
            AnalysisReporter.reportPageEnter(currentUserUid(), pageId, stat_sign, null, PageVisitTracker.getCurrentTimeStamp(),
                    gioParam, stat_sign, siteAndOrangeParam1, siteAndOrangeParam2, siteAndOrangeParam3)
        }
    }
}
