/*
 * A background view model that, as soon as it is built, starts a batch of independent coroutine
 * requests for app info, logo, subscription, config, contacts, drafts and similar data. Each
 * result goes to a handler object, and several of those handlers are given this view model. The
 * area-code download uses shared state: applyAppInfo keeps the MD5 in a field, downloadFile starts
 * the download tagged with a type, and onDownloadStep persists that MD5 and reloads the area kit.
 * The theme path reads themeUrl and unzips the archive with this object as listener, so
 * onDownloadComplete sets the done flag.
 */
package com.lorroro.m.ui.homepage.viewModel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.AppInfo
import com.entity.AppUpdate
import com.entity.DesignerSearchEntity
import com.entity.LogoEntity
import com.entity.SubscribeInfo
import com.lorroro.base.io.DownloadUnzipListener
import com.lorroro.base.io.FileUtils2
import com.lorroro.base.utils.CryptoUtils
import com.lorroro.base.utils.SpUtils
import com.lorroro.base.utils.location.HHZAreaKit
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.WebConfig2
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.app.JApplication
import com.lorroro.m.ui.decoration.model.entity.ChooseDesignerEntity
import com.lorroro.m.ui.homepage.repository.HomePageRepository
import com.lorroro.m.ui.userCenter.model.respository.FansRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.NetworkUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

/**
 * Download type tags; downloadFile and onDownloadStep both switch on them.
 */
private const val TYPE_DOWNLOAD_THEME = 101
/**
 * Evaluates to 103, which keeps it distinct from the theme tag of 101.
 */
private const val TYPE_DOWNLOAD_AREA_CODE = TYPE_DOWNLOAD_THEME + 2

class BackStageViewModel(application: Application) : BaseAndroidViewModel(application), DownloadUnzipListener {
    /**
     * Internal so that handler objects outside the class can reuse the same repository instance.
     */
    internal val homePageRepository by lazy { HomePageRepository() }
    private val fansRepository by lazy { FansRepository() }


    /**
     * themeUrl must be set before a TYPE_DOWNLOAD_THEME step, because an empty value skips the
     * unzip.
     */
    internal var pendingUrl :String =""
    internal  var themeUrl =""
    /**
     * Holds the MD5 from applyAppInfo until the area-code download step writes it to preferences.
     */
    private  var areaCodeMd5 =""

    val designerSearchLiveData   = MutableLiveData<DesignerSearchEntity>()
    val appUpdateLiveData        = MutableLiveData<ApiModel<AppUpdate>>()
    val subscribeInfoLiveData    = MutableLiveData<ApiModel<SubscribeInfo>>()

    /**
     * Each call launches its own coroutine, so the requests run concurrently and finish in no
     * fixed order.
     */
    init {

        fetchAppInfo()
        fetchAppLogo(DisplayUtils.getScreenWidth(), DisplayUtils.getScreenHeight())
        checkSubscribed()
        fetchAccessCount()
        fetchConfig()
        fetchLastFriend()
        fetchUserManagerInfo()
        fetchAtFollowList()
        fetchDraft()
    }


    private fun downloadAdvanceData(logoEntity: LogoEntity, tagId: String, url: String, id: String) {
        // Since && binds tighter than ||, tag "3" downloads only while the network is available,
        // and every other tag always downloads; for example, tag "3" offline gives false, while
        // tag "5" offline gives true.
        val isNeedDownload = "3" == tagId && NetworkUtils.isNetworkAvailable() || "3" != tagId
        if (isNeedDownload) {
            viewModelScope.launch {
                homePageRepository.downloadPicByUrl(url).onSuccess(DownAdvaceDataHandler(logoEntity, id))
            }
        }
    }
    private fun fetchAtFollowList() {
        viewModelScope.launch {
            fansRepository.getAtFollowList().onSuccess(AtFollowHandler)
        }
    }



    private fun fetchConfig() {
        viewModelScope.launch {
            homePageRepository.getConfig().onSuccess(ConfigSuccessHandler(this@BackStageViewModel)).onError(ConfigErrorHandler)

        }
    }

    private fun fetchDraft(){
        viewModelScope.launch {
            getDraft()
        }
    }


    /**
     * The MD5 is only staged here; it reaches preferences after the download step, so a failed
     * download leaves the stored MD5 unchanged.
     */
    internal fun applyAppInfo(apiModel: ApiModel<AppInfo>) {
        //urlMd5不为空，先暂存，下载完成后再写到spf中
        apiModel.data?.area_code?.url_md5?.let {
            areaCodeMd5 = it
        }

        //下载更新
        apiModel.data?.area_code?.url?.let {
            downloadFile(it, TYPE_DOWNLOAD_AREA_CODE)
        }
    }


   /**
    * A null code or any nonzero code leaves WebConfig2.loggingEnabled as it was; only 0 turns
    * logging off.
    */
   internal fun handleStatusCode(statusCode: Int?) {
        if (statusCode != null && statusCode == 0) {
            WebConfig2.loggingEnabled = false
        }
    }


    fun fetchAccessCount(){
        viewModelScope.launch {
            // The result is discarded, and no handler is attached.
            homePageRepository.accessCount()
        }
    }

    fun downloadFile(url: String,type :Int ){
        viewModelScope.launch {
            // The type tag travels with the handler together with this view model, which reacts to
            // the same tags in onDownloadStep.
            homePageRepository.downLoadTheme(url).onSuccess(DownLoadFileHandler(type,this@BackStageViewModel))
        }
    }

    fun downloadTheme(url: String,name:String ) {
        viewModelScope.launch {
            homePageRepository.downloadPicByUrl(url).onSuccess(DownThemeHandler(name)).onError(DownThemeErrorHandler(name))
        }
    }



    fun fetchAppContentType() {
        viewModelScope.launch {
            homePageRepository.getAppContentSync(0).onSuccess(AppContentTypeHandler)
        }
    }

    fun fetchAppInfo() {
        viewModelScope.launch {
            // Under supervisorScope, one failing child launched by loadAppInfo does not cancel its
            // siblings.
            supervisorScope {
                // loadAppInfo is given the supervisor scope, so the coroutines it launches become
                // children of that scope.
                this@BackStageViewModel.loadAppInfo(this)
            }
        }
    }

    fun fetchAppLogo(width: Int, height: Int) {
        viewModelScope.launch {
            homePageRepository.getAppLogo(width,height).onSuccess(AppLogoSuccessHandler(this@BackStageViewModel)).onError(AppLogoErrorHandler(this@BackStageViewModel))
        }
    }

    fun fetchAppVersion(chanel: String?) {
        viewModelScope.launch {
            homePageRepository.getAppVersion(chanel).onSuccess(AppVersionHandler(this@BackStageViewModel))

        }
    }


    /**
     * The method mutates the passed entity, because it sets is_last on nested items.
     */
    fun buildDesignerSearchEntity(data: ChooseDesignerEntity): DesignerSearchEntity{
        val mDatas = ArrayList<DesignerSearchEntity>()
        val result = DesignerSearchEntity()
        // With a null or empty city list, mDatas stays empty, and the result carries at most the
        // location.
        if (data.city_list.city != null && data.city_list.city.size != 0) {

            var i = 0
            val len = data.city_list.city.size
            while (i < len) {
                var j = 0
                val len2 = data.city_list.city[i].city_list.size
                while (j < len2) {
                    // 添加最后一个元素的标志位
                    if (j == data.city_list.city[i].city_list.size - 1) {
                        data.city_list.city[i].city_list[j].is_last = true
                    }
                    mDatas.add(data.city_list.city[i].city_list[j])
                    ++j
                }
                ++i
            }
        }

        if (!TextUtils.isEmpty(data.prev_search)) {
            // 查询到之前搜索过的地点
            result.location = data.prev_search
        }
        // Takes the first flattened entry whose area_name equals the location and copies its
        // fields; if nothing matches, only location is set.
        var i = 0
        val len = mDatas.size
        while (i < len) {
            if (TextUtils.equals(result.location, mDatas[i].area_name)) {
                result.area_name = mDatas[i].area_name
                result.area_code = mDatas[i].area_code
                result.city_name = mDatas[i].city_name
                result.lid = mDatas[i].lid
                break
            }
            ++i
        }
        return result
    }

    fun fetchHotPatchUrl(channelId: String?) {
        viewModelScope.launch {
            homePageRepository.getHotPatchUrl(channelId).onSuccess(HotPatchUrlHandler(this@BackStageViewModel))
        }
    }

    /**
     * 最近联系人
     */
    fun fetchLastFriend() {
        viewModelScope.launch {
            homePageRepository.getLastFriend().onSuccess(LastFriendSuccessHandler(this@BackStageViewModel))
        }
    }

    override fun onDownloadComplete() {
       // This object is passed as the listener to FileUtils2.unzip in onDownloadStep.
       SpUtils.putBoolean(JApplication.getInstance().applicationContext, AppConstants.THEME_DONE_KEY,true)
    }

    fun fetchUserManagerInfo() {
        viewModelScope.launch {
            homePageRepository.getUserManagerInfo().onSuccess(UserManagerInfoSuccessHandler(this@BackStageViewModel)).onError(UserManagerInfoErrorHandler(this@BackStageViewModel))

        }
    }
    override fun onDownloadStep(step: Int) {
        when(step){
            TYPE_DOWNLOAD_AREA_CODE ->{
                // The staged MD5 is written only after the download step, and the area kit is
                // re-initialised from localDir afterwards so that it reads the new files.
                SpUtils.putString(JApplication.getInstance().context,AppConstants.AREA_MD5_KEY,areaCodeMd5)

                HHZAreaKit.initAreaKit(JApplication.getInstance().context, AppConstants.localDir)
            }
            TYPE_DOWNLOAD_THEME ->{
                if (!TextUtils.isEmpty(themeUrl)){
                    // The value derived from themeUrl and the app-context key is passed as unzip's
                    // first argument, and this object receives the completion callback.
                    val encode = CryptoUtils.encode(themeUrl, CryptoUtils.keyOf(JApplication.getInstance().applicationContext))
                    FileUtils2.unzip(encode, AppConstants.THEME_DIR + "/theme.zip", AppConstants.THEME_DIR,this)
                }
            }
        }
    }

    fun checkSubscribed() {
        viewModelScope.launch {
            homePageRepository.isSubscribed().onSuccess(SubscribeSuccessHandler(this@BackStageViewModel)).onError(SubscribeErrorHandler(this@BackStageViewModel))
        }
    }

    fun refreshChannelData(channelName: String) {
        // The two launches are independent, so the version result and the content-type result can
        // arrive in either order.
        fetchAppVersion(channelName)
        fetchAppContentType()
    }

    /** Checks a result the handlers got: a message becomes a toast, or is thrown when code is 0. */
    fun <T> forwardApiModel(apiModel: ApiModel<T>) = handleApiData(apiModel, null)

    /** As forwardApiModel, and on code 1 the data goes to liveData. */
    fun <T> forwardApiModel(apiModel: ApiModel<T>, liveData: MutableLiveData<ApiModel<T>>) {
        // postValue can be called off the main thread, and observers see the value later, on the
        // main thread.
        if (apiModel.code == 1) liveData.postValue(apiModel)
        handleApiData(apiModel, null)
    }

    /**
     * A public entry point to the private downloadAdvanceData, so that code outside the class can
     * start an advance download.
     */
    fun invokeDownloadAdvanceData(logoEntity: LogoEntity, tagId: String, url: String, id: String) =
        downloadAdvanceData(logoEntity, tagId, url, id)
}
