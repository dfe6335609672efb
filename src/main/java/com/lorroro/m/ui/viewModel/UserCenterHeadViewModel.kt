/*
 * ViewModel for a user's profile header: it loads the header data through the repository inside
 * viewModelScope and publishes the results to LiveData that the screen observes. readArguments (or
 * setUserInfo) must run first, because almost every loader reads the lateinit userInfo.
 * loadDesignerHead merges two requests into a single ApiModel<DesignerInfo>.
 * showQuickQuestionsOrGuide decides whether to show quick questions, a guide image or a floating
 * banner. Request failures are passed to postError, and checkIsCanToEvaluate also sends them to
 * its own stateful LiveData.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.DesignerEvaluateCheckResultEntity
import com.entity.DesignerHead
import com.entity.DesignerInfo
import com.entity.DesignerBody
import com.entity.DesignerQuickQuestionBean
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.ItemBannerInfo
import com.lorroro.account.api.currentUserInfo
import com.lorroro.account.api.isCurrentUser
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.lib.utils.HHZJNILibUtils
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.im.bean.VirtualSwitchInfoEntity
import com.lorroro.m.ui.decoration.common.evaluate.EvaluateType
import com.lorroro.m.ui.decoration.model.entity.DistanceEntity
import com.lorroro.m.ui.model.UserCenterRepositiory
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.utils.LogUtil
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class UserCenterHeadViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val repository: UserCenterRepositiory by lazy {
        UserCenterRepositiory()
    }

    /**
     * Set only by readArguments or setUserInfo; reading it before either runs throws
     * UninitializedPropertyAccessException, so mUserInfo, getUserInfo and every loader depend on
     * that order.
     */
    private lateinit var userInfo: HZUserInfo
    val mUserInfo: HZUserInfo
        get() = userInfo
    var isSelf = false
    var actFrom: String? = null
    /**
     * Filled by readArguments from "param_from_analysis", falling back to a new FromAnalysisInfo
     * when the bundle has none.
     */
    lateinit var fromAnalysisInfo: FromAnalysisInfo


    val floatBanner = MutableLiveData<ItemBannerInfo>()
    val guideImage = MutableLiveData<Bitmap>()
    private val quickQuestions = MutableLiveData<List<DesignerQuickQuestionBean>>()
    private val distance = MutableLiveData<DistanceEntity>()
    val designerInfo = MutableLiveData<ApiModel<DesignerInfo>>()
    private val virtualSwitchInfo = MutableLiveData<VirtualSwitchInfoEntity>()

    /**
     * Moved through loading, success or error by checkIsCanToEvaluate.
     */
    var evaluateCheckResult = StatefulLiveData<DesignerEvaluateCheckResultEntity>()

    /**
     * Index-based tab labels; businessTabNames inserts an extra entry at index 1, so each later
     * label sits one position further right than in tabNames.
     */
    private var tabNames = arrayOf("作品", "干货", "评价", "介绍")
    private var businessTabNames = arrayOf("作品", "服务", "干货", "评价", "介绍")

    /**
     * Index 2 points to a different label depending on which tab array the screen uses.
     */
    private var defaultTab: Int = 2

    var fromAna: FromAnalysisInfo
    /**
     * -1, set in init, means no tab has been selected yet.
     */
    private var selectedTab: Int

    /**
     * positionType and bannerId are empty until loadFloatBanner succeeds; closeFloatBanner sends
     * whatever values they hold at that moment.
     */
    private var positionType:String
    private var bannerId:String
    private var keyword:String? = ""

    var evaluateType: EvaluateType? = EvaluateType.DESIGNER

    /** Index of the evaluate tab in the designer page's tab bar (set when the tabs are built). */
    var evaluateTabIndex = 0

    init {
        fromAna = FromAnalysisInfo()
        selectedTab = -1

        positionType = ""
        bannerId = ""
    }

    /**
     * Null response data leaves every field unchanged. positionType is updated even when the
     * banner list is empty, while bannerId and floatBanner change only when at least one banner
     * exists, and then only the first one is used.
     */
    private fun loadFloatBanner() {
        viewModelScope.launch {
            val result = repository.getFloatBanner(userInfo.uid)
            result.onSuccess {
                val data = it.data ?: return@onSuccess
                positionType = data.position_type
                val bannerList = data.banner_list

                // A null list counts as size 0, so both null and empty lists skip posting.
                if ((if (bannerList != null) bannerList.size else 0) > 0) {
                    bannerId = bannerList[0].id
                    floatBanner.postValue(bannerList[0])
                }

            }.onError {
                postError(it)
            }
        }
    }

    /**
     * The userInfo.guide_word value is handed to the image loader as the source; the result
     * arrives asynchronously in GuideImageListener.
     */
    private fun downLoadGuideImage() {
        viewModelScope.launch {
            BaseHhzImageLoader.fetchBitmap(getApplication(), userInfo.guide_word, GuideImageListener())
        }
    }

    /**
     * Failures and null bitmaps are ignored, so guideImage keeps its previous value. The
     * assignment uses setValue, which LiveData only allows on the main thread.
     */
    private inner class GuideImageListener : BaseHhzImageLoader.DownLoadImageFinishedListener {
        override fun onFailed() {
        }

        override fun onFinish(bitmap: Bitmap?) {
            bitmap?.run {
                val name = Thread.currentThread().name
                "onFinish-->$name"
                guideImage.value = this
            }
        }
    }

    /**
     * A null evaluateType falls back to DESIGNER. On success the result goes to onApiResult and
     * then to evaluateCheckResult; on error it is reported to both evaluateCheckResult and
     * postError.
     */
    fun checkIsCanToEvaluate() {
        viewModelScope.launch {
            evaluateCheckResult.showLoading()
            val result2 = repository.checkEvaluation(evaluateType ?: EvaluateType.DESIGNER, userInfo.uid)
            result2.onSuccess {
                onApiResult(it)
                evaluateCheckResult.showSuccess(it.data)
            }.onError {
                evaluateCheckResult.showError(it)
                postError(it)
            }
        }
    }

    /**
     * The close request's result is not inspected.
     */
    fun closeFloatBanner(){
        viewModelScope.launch  {
            repository.closeFloatBanner(positionType,bannerId)
        }
    }






    /**
     * userInfo is read once, before launching, so both requests use the same uid. Each
     * callbackFlow makes one request, sends one value and closes. combine therefore produces a
     * single result, after both have emitted. If either request fails, its close(it) makes the
     * combined flow throw; catch sends the cause to postError and designerInfo is not updated.
     */
    fun loadDesignerHead() {
        val userInfo = getUserInfo()
        viewModelScope.launch {
            val designerHead = callbackFlow<ApiModel<DesignerHead>> {
                val result = repository.getDesigner(userInfo.uid)
                result.onSuccess {
                    trySend(it)
                    close()
                }.onError {
                    it.printStackTrace()
                    close(it)
                }

                // callbackFlow requires awaitClose to keep the producer suspended until the
                // channel closes; without it the flow fails with IllegalStateException.
                awaitClose {
                    LogUtil.e(this,"callbackFlow close")
                }
            }


            val designerBody = callbackFlow<ApiModel<List<DesignerBody>>> {
                val result = repository.getDesignerBody(userInfo.uid)
                result.onSuccess {
                    trySend(it)
                    close()
                }.onError {
                    it.printStackTrace()
                    close(it)
                }

                awaitClose {
                    LogUtil.e(this,"callbackFlow close")
                }
            }

            designerHead.combine(designerBody) { designerHead, designerBody ->
                val apiModel = ApiModel<DesignerInfo>()
                // Code 1 means success. The head's failure code takes precedence: head 1 with body
                // 5 gives code 5, head 3 with body 5 gives code 3, and data stays null in both
                // cases.
                if(designerHead.code == 1 && designerBody.code == 1){
                    val designerInfo = DesignerInfo(null, ArrayList())
                    designerInfo.head = designerHead.data
                    designerInfo.body = ArrayList(designerBody.data)
                    apiModel.data = designerInfo
                    apiModel.code = 1
                }else{
                    if(designerHead.code != 1){
                        apiModel.code = designerHead.code
                    }else{
                        if(designerBody.code != 1){
                            apiModel.code = designerBody.code
                        }
                    }
                }
                apiModel
            }.catch { cause ->
                LogUtil.c(this,"hhz app occur exception")
                postError(cause)
            }.collect(DesignerInfoCollector())
        }
    }






    fun getDistance(): MutableLiveData<DistanceEntity> {
        return distance
    }


    /**
     * A non-empty quick-question list is posted and nothing else is loaded. Otherwise, when a
     * guide word exists and the profile belongs to someone else, the current viewer's type decides
     * the outcome: designer, company, brand or store viewers get the float banner, and all other
     * viewers get the guide image. Every other case loads the float banner.
     */
    fun showQuickQuestionsOrGuide(){
        val quickQuestionList = userInfo.quick_question
        if(quickQuestionList.isNotEmpty()){
            quickQuestions.value = userInfo.quick_question
        }else{
            if (!TextUtils.isEmpty(userInfo.guide_word) && !isSelf) {
                if (HZUserInfo.isDesignerIncludeCompany(currentUserInfo()) || HZUserInfo.isBrandOrStore(currentUserInfo())) {
                    loadFloatBanner()
                }else{
                    downLoadGuideImage()
                }
            }else{
                loadFloatBanner()
            }
        }
    }



    fun getKeyword(): String? {
        return keyword
    }



    fun getUserInfo(): HZUserInfo {
        return userInfo
    }



    fun getQuickQuestions(): MutableLiveData<List<DesignerQuickQuestionBean>> {
        return quickQuestions
    }

    fun getDefaultTab(): Int {
        return defaultTab
    }

    fun getSelectedTab(): Int {
        return selectedTab
    }

    fun getTabNames(): Array<String> {
        return tabNames
    }

    fun getBusinessTabNames(): Array<String> {
        return businessTabNames
    }

    fun getVirtualSwitchInfo(): MutableLiveData<VirtualSwitchInfoEntity> {
        return virtualSwitchInfo
    }


    /**
     * Only userPhone passes through encryptionPhone; businessPhone is sent unchanged. Response
     * data that is null leaves virtualSwitchInfo untouched.
     */
    fun fetchVirtualSwitchInfo(userUid:String?, userPhone:String?, businessUid:String?, businessPhone:String?, needDefaultPhone:Boolean?) {
        viewModelScope.launch {
            val result = repository.getVirtualSwitchInfo(
                userUid,
                HHZJNILibUtils.encryptionPhone(userPhone),
                businessUid,
                businessPhone,
                needDefaultPhone
            )
            result.onSuccess {
                onApiResult(it)
                it.data?.also {
                    getVirtualSwitchInfo().value = it
                }
            }
            result.onError {
                postError(it)
            }
        }
    }


    /**
     * The cast on "param_user" throws if that entry is missing. isSelf is derived from the uid
     * right away, so any later setUserInfo call does not update it.
     */
    fun readArguments(arguments:Bundle) {
        userInfo = arguments.getParcelable("param_user") as HZUserInfo
        isSelf = isCurrentUser(userInfo.uid)
        fromAnalysisInfo = arguments.getParcelable("param_from_analysis")?:FromAnalysisInfo()
         // A missing "fromAna" entry, a null value or a value of the wrong type all end in a fresh
         // FromAnalysisInfo instead of propagating an exception.
         try {
            val fromAnaKey = "fromAna"
            if (arguments.containsKey(fromAnaKey)) {
                val fromAnaInfo = arguments.getParcelable<Parcelable>(fromAnaKey)
                    ?: throw NullPointerException("null cannot be cast to non-null type com.entity.FromAnalysisInfo")
                // The stored object is the result of clone() on the bundled instance, not the
                // instance itself.
                fromAna = (fromAnaInfo as FromAnalysisInfo).clone()
            }else{
                fromAna = FromAnalysisInfo()
            }
        } catch (e:Exception) {
            e.printStackTrace()
            this.fromAna = FromAnalysisInfo()
        }

        // keyword changes only when the key exists; the default applies only when that key maps to
        // null.
        if (arguments.containsKey("keyword")) {
            keyword = arguments.getString("keyword", "作品")
        }
        actFrom = fromAna.act_from
        // A null or empty act_from becomes "userDetail", so actFrom is non-empty after this
        // method.
        if (TextUtils.isEmpty(actFrom)) {
            actFrom = "userDetail"
        }
    }



    /**
     * Returns without any request or error when either coordinate is null or empty, and null
     * response data leaves distance unchanged.
     */
    fun requestDistance(latitude: String?, longitude: String?, uid: String) {
        viewModelScope.launch {
            if (latitude.isNullOrEmpty()) {
                return@launch
            }
            if (longitude.isNullOrEmpty()) {
                return@launch
            }
            val result = repository.getCompanyDistanceInfo(latitude, longitude, uid)
            result.onSuccess {
                if (it.data != null) {
                    getDistance().value = it.data
                }
            }
            result.onError {
                postError(it)
            }
        }
    }

    //region setters and getters and inner classes




    fun setKeyword(keyword: String?) {
        this.keyword = keyword
    }


    /**
     * The second way to initialize userInfo; it does not recompute isSelf.
     */
    fun setUserInfo(userInfo: HZUserInfo) {
        this.userInfo = userInfo
    }



    fun setDefaultTab(defaultTab: Int) {
        this.defaultTab = defaultTab
    }

    fun setSelectedTab(selectedTab: Int) {
        this.selectedTab = selectedTab
    }

    fun setTabNames(tabNames: Array<String>) {
        this.tabNames = tabNames
    }

    fun setBusinessTabNames(businessTabNames: Array<String>) {
        this.businessTabNames = businessTabNames
    }

    /**
     * Forwards each combined value from loadDesignerHead to postApiResult, which targets the
     * designerInfo LiveData.
     */
    private inner class DesignerInfoCollector:FlowCollector<ApiModel<DesignerInfo>>{
        override suspend fun emit(value: ApiModel<DesignerInfo>) {
            emitDesignerInfo(value)
        }

        private suspend fun emitDesignerInfo(it: ApiModel<DesignerInfo>){
            postApiResult(it, designerInfo)
        }
    }
    //endregion
}
