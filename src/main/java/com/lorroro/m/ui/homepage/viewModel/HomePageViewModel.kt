/*
 * Holds the home screen's shared state in LiveData fields and fills them from HomePageRepository
 * calls launched in viewModelScope. On success each call posts its data to one field, and on
 * failure it posts the Throwable to error. getSettledData fetches the app config, picks search
 * words, switches the API host and writes settings to SharedPreferences; it also resets the two
 * intervals that startTimer reads. startTimer runs two java.util.Timer loops, one repeating
 * getSettledData and one launching runTimerJobs, which run until cancelTimers or onCleared cancels
 * them. combinedReady merges four tab and visibility fields into one flag.
 */
package com.lorroro.m.ui.homepage.viewModel

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.AppInfo
import com.entity.BannerArticleInfo
import com.entity.BubbleInfo
import com.entity.DesignerSearchEntity
import com.entity.HomeFloatEntity
import com.entity.ItemBannerInfo
import com.entity.PublishInfoEntity
import com.entity.TabInfo
import com.entity.TabList
import com.hjq.gson.factory.GsonFactory
import com.lorroro.account.api.isLoggedIn
import com.lorroro.base.utils.CryptoUtils
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.WebConfig2
import com.lorroro.lib.web.core.Result
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.app.JApplication
import com.lorroro.app.cache.AppConfigCache
import com.lorroro.m.entity.BackgroundPublishInfo
import com.lorroro.m.entity.BackgroundPublishVideoInfo
import com.lorroro.m.event.LoginStateEvent
import com.lorroro.m.event.StatusBarStyle
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.decoration.tab2.DesignerTabState
import com.lorroro.m.ui.homepage.home.research.HomeTabFragment
import com.lorroro.m.ui.homepage.repository.HomePageRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import com.lorroro.mobile.utils.AppConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.greenrobot.eventbus.EventBus
import java.util.Timer
import java.util.TimerTask

class HomePageViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * The repository is built only on first use, whether through requireRepository or any fetch
     * method.
     */
    private val repositoryLazy = lazy { HomePageRepository() }
    private val homePageRepository by repositoryLazy

    internal fun requireRepository() = homePageRepository

    internal fun dispatchApiModel(model: ApiModel<out Any>) = checkModels(model)
    /** On code 1 the whole result goes to data; a message becomes a toast, or is thrown when code is 0. */
    internal fun <T> dispatchApiData(model: ApiModel<T>, data: MutableLiveData<ApiModel<T>>) {
        // Only code 1 reaches the LiveData, posted from any thread; handleApiData runs for every
        // model whatever its code.
        if (model.code == 1) data.postValue(model)
        handleApiData(model, null)
    }

    /**
     * Seconds between config refreshes in startTimer; 60 * 60 = 3600 s, one hour, until
     * re_common_set overrides it.
     */
    private var reCommonInterval = 60 * 60
    /**
     * Seconds between poll runs; 3 * 60 = 180 s, until feed_count_interval_time overrides it.
     */
    private var feedCountInterval = 3 * 60
    private var settledTimer: Timer? = null
    private var pollTimer: Timer? = null
    /**
     * Last style passed to updateRedDot, compared against the next one so unchanged styles are not
     * posted again.
     */
    private var lastRedDot: StatusBarStyle? = null

    /**
     * 首页发布信息
     */
    val publishInfoEntity = MutableLiveData<PublishInfoEntity>()

    /**
     * 设计师搜索词
     */
    val designerSearch = MutableLiveData<DesignerSearchEntity>()

    /**
     * 气泡信息
     */
    val bubbleInfo = MutableLiveData<ApiModel<BubbleInfo>>()

    /**
     * 正在刷新
     */
    val refreshing = MutableLiveData<Boolean>()

    /**
     * 底部是否显示
     */
    val bottomVisible = MutableLiveData<Boolean>()

    /**
     * 未读消息数量
     */
    val badgeCount = MutableLiveData<Int>()

    /**
     * 后台发布信息
     */
    val backgroundPublishInfo = MutableLiveData<BackgroundPublishInfo>()

    /**
     * 后台发布视频信息
     */
    val backgroundPublishVideoInfo = MutableLiveData<BackgroundPublishVideoInfo>()

    /**
     * 设计师搜索词列表
     */
    val designerSearchList = MutableLiveData<DesignerSearchEntity>()

    /**
     * 缓存数据
     */
    val cachedData = MutableLiveData<Any>()

    /**
     * tab列表
     */
    val tabList = MutableLiveData<ArrayList<TabList>>()

    /**
     * 是否显示tab
     */
    val tabVisible = MutableLiveData<Boolean>()

    /**
     * 切换的tab位置
     */
    val tabInfo = MutableLiveData<TabInfo>()

    /**
     * 栏目-Item的bannerInfo
     */
    val itemBannerInfo = MutableLiveData<ItemBannerInfo>()

    /**
     * 等待数据
     */
    val pendingData = MutableLiveData<Any>()

    /**
     * 当前定位的tab
     */
    val currentTab = MutableLiveData<Int>()

    /**
     * Home页面点击Tab的Key
     */
    val tabKey = MutableLiveData<String>(AppConstants.HOME_TAB_KEY)

    /**
     * Home页面点击Tab的当前Fragment的名字
     */
    val fragmentTag = MutableLiveData<String>(HomeTabFragment::class.java.toString())

    /**
     * Home页面点击Tab的位置
     */
    val clickTabPosition = MutableLiveData<Int>(0)

    /**
     * Tab所在的位置索引
     */
    val lastTabPosition = MutableLiveData<Int>(0)

    /**
     * 首页是否可见
     */
    val homeVisible = MutableLiveData<Boolean>()

    /**
     * 首页Tab点击事件
     */
    val tabPair = MutableLiveData<Pair<String, Boolean>>()

    /**
     * 首页点击下拉刷新事件
     */
    val eventPair = MutableLiveData<Pair<Int, Any?>>()

    /**
     * 首页搜索提示语
     */
    val searchHint = MutableLiveData<String>()

    /**
     * 其它事件
     */
    val pendingPair = MutableLiveData<Pair<Int, Any?>>()

    /**
     * 设置状态栏事件
     */
    val pendingEvent = MutableLiveData<Pair<Int, Any>>()

    val titleText = MutableLiveData<String>()

    val pageState = MutableLiveData<Int>()

    /**
     * 底部导航红点
     */
    val redDotInfo = MutableLiveData<StatusBarStyle>()

    /**
     * 后台发布讨论
     */
    val publishBackground = MutableLiveData<BackgroundPublishInfo>()

    /**
     * 后台直接发布视频
     */
    val publishBackgroundVideo = MutableLiveData<BackgroundPublishVideoInfo>()

    /**
     * banner文章信息
     */
    val bannerArticles = MutableLiveData<ApiModel<BannerArticleInfo>>()

    /**
     * Home浮动banner
     */
    val homeFloatEntity = MutableLiveData<HomeFloatEntity>()

    /**
     * 是否为白名单
     */
    val isWhitelist: Boolean
        get() {
            // Read from the config cache on every access, so it follows the latest config stored
            // by getSettledData.
            return AppConfigCache.getInstance().getAppConfig().is_whitelist == 1
        }

    /**页面错误*/
    val error = MutableLiveData<Throwable>()

    /**
     * 获取首页发布帖子的基本信息
     */
    fun getPublishInfo() {
        // If the repository does not answer within 1000 ms, withTimeoutOrNull returns null and the
        // elvis turns it into an Error, so a slow call ends in error instead of hanging.
        viewModelScope.launch {
            (withTimeoutOrNull(1000L) {
                homePageRepository.getPublishInfo()
            } ?: Result.Error(RuntimeException("time out")))
                .onSuccess {
                    publishInfoEntity.postValue(it.data)
                }
                .onError {
                    error.postValue(it)
                }
        }
    }

    /**
     * 获取并保存应用配置
     */
    fun getSettledData() {
        // Any failure of getAppInfo is dropped here: appInfo stays null and the whole let block
        // below is skipped.
        viewModelScope.launch {
            val apiModel = ApiModel<AppInfo>()
            var appInfo: AppInfo? = null
            // The search words are copied into a fresh list, which then replaces the list on
            // appInfo.
            val searchTexts = ArrayList<String>()
            coroutineScope {
                homePageRepository.getAppInfo().onSuccess {
                    appInfo = it.data
                    it.data?.unactive_search_text?.let { texts -> searchTexts.addAll(texts) }
                }
            }
            appInfo?.unactive_search_text = searchTexts
            apiModel.data = appInfo

            // Everything below works on the fetched config and runs only when the response carried
            // data.
            appInfo?.let { appConfig ->
                val applicationContext = JApplication.getInstance().applicationContext
                // 随机取前台搜索词
                val isUserOpenTimes = SpUtils.getBoolean(applicationContext, AppConstants.IS_ACTIVE_USER, false)
                // A user flagged active keeps the server's search defaults and the config is
                // cached as is.
                if (isUserOpenTimes) {
                    AppConfigCache.getInstance().setAppInfo(appConfig)
                } else {
                    // For other users the config is cached only when there is at least one
                    // inactive search word; with an empty list setAppInfo is not called here.
                    if ((appConfig.unactive_search_text?.size ?: 0) > 0) {
                        val search_text = appConfig.unactive_search_text?.let {
                            // (Math.random() * size).toInt() always gives an index from 0 to size
                            // - 1; for example, with size 4 and a random value of 0.6, 2.4
                            // truncates to index 2.
                            it[(Math.random() * it.size).toInt()]
                        } ?: ""
                        appConfig.searchDefault.search = search_text
                        appConfig.searchDefault.search_tag = search_text
                        // 随机取出商城搜索词
                        val mall_search_text = appConfig.unactive_search_text?.let {
                            // A second, separate draw, so the mall word may differ from the home
                            // search word.
                            it[(Math.random() * it.size).toInt()]
                        } ?: ""
                        appConfig.searchDefault.mall_search = mall_search_text
                        appConfig.searchDefault.mall_search_tag = mall_search_text

                        AppConfigCache.getInstance().setAppInfo(appConfig)
                    }
                }

                // Encryption is configured only when both the debug and retry flags are off, and
                // it is switched on when redemption equals 1.
                if (!WebConfig2.debugEnabled && !WebConfig2.retryEnabled) {
                    RetrofitManager.configureEncryption(appConfig.redemption == 1, false)
                }

                var host: String = ""
                var hostKey: String = ""

                // skeleton解密后为"key host"格式
                if (!TextUtils.isEmpty(appConfig.skeleton)) {
                    try {
                        // The decrypted text is split at its first space: the part after it
                        // becomes host and the part before it becomes hostKey.
                        val sk = CryptoUtils.decrypt(
                            appConfig.skeleton,
                            CryptoUtils.loadPublicKey(JApplication.getInstance().applicationContext)
                        )

                        // With no space, indexOf returns -1, so host becomes the whole text.
                        host = sk.substring(sk.indexOf(" ") + 1)
                        try {
                            // With no space, substring(0, -1) throws, and the inner catch leaves
                            // hostKey empty while keeping host.
                            hostKey = sk.substring(0, sk.indexOf(" "))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // The domain is reset only when the host actually changed. An empty host, from a
                // missing skeleton or a failed decrypt, falls back to DEFAULT_API_HOST with no
                // key.
                if (!TextUtils.equals(AppConstants.apiHost, host)) {
                    if (TextUtils.isEmpty(host)) {
                        AppConstants.apiHost = AppConstants.DEFAULT_API_HOST
                        AppConstants.apiHostKey = ""
                    } else {
                        AppConstants.apiHost = host
                        AppConstants.apiHostKey = hostKey
                    }

                    RetrofitManager.resetDomain()
                }

                // Posted on every successful config fetch, whether or not the host changed.
                EventBus.getDefault().post(LoginStateEvent())
                val gson = GsonFactory.getSingletonGson()
                SpUtils.putString(applicationContext, "common_tag", gson.toJson(appConfig))
                // A zero value means keep the current interval; a non-zero value is taken as
                // seconds.
                appConfig.feed_count_interval_time.takeIf {
                    it != 0
                }?.let {
                    feedCountInterval = it
                }
                appConfig.re_common_set.takeIf {
                    it != 0
                }?.let {
                    // re_common_set is in minutes; for example, 30 becomes 1800 seconds.
                    reCommonInterval = it * 60
                }
                if (!TextUtils.isEmpty(appConfig.link_pattern)) {
                    SpUtils.putString(applicationContext, AppConstants.SP_LINK_PATTERN, appConfig.link_pattern)
                }
                if (!TextUtils.isEmpty(appConfig.link_alert_frequency)) {
                    SpUtils.putString(
                        applicationContext,
                        AppConstants.SP_LINK_ALERT_FREQUENCY,
                        appConfig.link_alert_frequency
                    )
                }
                SpUtils.putInt(applicationContext, AppConstants.SP_SHOW_DECORATION_REMARK, appConfig.show_decoration_remark)

                appConfig.correct_info?.let { correct ->
                    SpUtils.putString(
                        applicationContext,
                        "common_goods_correct_info",
                        gson.toJson(correct.types)
                    )
                }

                // Logged-in users and visitors get different comment defaults, but both are
                // written under the same "common_default" key, so the last write wins.
                if (isLoggedIn()) {
                    appConfig.commentDefault?.let {
                        SpUtils.putString(applicationContext, "common_default", gson.toJson(it))
                    }
                } else {
                    appConfig.visitorCmmentDefault?.let {
                        SpUtils.putString(applicationContext, "common_default", gson.toJson(it))
                    }
                }
            }
        }
    }

    fun getTab5RedDotInfo() {
        viewModelScope.launch {
            homePageRepository.getUserDot(0)
                .onSuccess {
                    // The result is handed to a Tab5RedDotInfoSuccess built with this view model
                    // and invoked directly.
                    Tab5RedDotInfoSuccess(this@HomePageViewModel)(it)
                }
                .onError {
                    error.postValue(it)
                }
        }
    }

    /**
     * Stops both loops started by startTimer; a later startTimer call creates new timers.
     */
    fun cancelTimers() {
        settledTimer?.cancel()
        pollTimer?.cancel()
    }

    /** 获取Tab位置 */
    fun getTabPosition() {
        viewModelScope.launch {
            homePageRepository.getTabPosition().onSuccess {
                // On success the data is posted to defaultTab; failures are not reported to error.
                defaultTab.postValue(it.data)
            }
        }
    }

    /**
     * 更新底部导航栏红点
     */
    fun updateRedDot(info: StatusBarStyle?) {
        // A null style is ignored and lastRedDot is left unchanged.
        info ?: return
        lastRedDot?.let { last ->
            if (info.dark xor last.dark) {
                redDotInfo.postValue(info)
            } else {
                if (!TextUtils.equals(last.darkColor, info.darkColor)) {
                    redDotInfo.postValue(info)
                }
            }
        } ?: run {
            redDotInfo.postValue(info)
        }

        // Saved even when nothing was posted, so the next call compares against this style.
        lastRedDot = info
    }

    private val startBarDefault: String
        get() {
            return "start_bar_default"
        }

    fun isStartBarDefault() {
        startBarDefault == "start_bar_default"
    }

    fun closeFloat(type: String?, id: String?) {
        // The close request is sent only when both type and id are present.
        if (type.isNullOrEmpty() || id.isNullOrEmpty()) {
            return
        }
        viewModelScope.launch {
            homePageRepository.closeFloatBanner(type, id)
                .onSuccess {
                    // Posting null clears the floating banner from observers once the server
                    // accepts the close.
                    homeFloatEntity.postValue(null)
                }
                .onError {
                    error.postValue(it)
                }
        }

    }

    /**
     * 获取应用配置
     */
    fun getAppConfig() {
        viewModelScope.launch {
            homePageRepository.getAppInitConfigFast()
                .onSuccess {
                    cachedData.postValue(it.data)
                }
                .onError {
                    error.postValue(it)
                }
        }
    }

    fun saveUid2SP(context: Context, key: String) {
        // The write runs on the IO dispatcher, so the caller's thread is not blocked.
        viewModelScope.launch(Dispatchers.IO) {
            SpUtils.putString(context, "uid", key)
        }
    }

    fun getArticleDraft() {
        viewModelScope.launch {
            homePageRepository.getArticleDraft()
                .onSuccess {
                    pendingData.postValue(it.data)
                }
                .onError {
                    error.postValue(it)
                }
        }
    }

    fun setRefreshing(isRefreshing: Boolean) {
        // This uses setValue, which LiveData allows only on the main thread, unlike the postValue
        // calls elsewhere.
        refreshing.value = isRefreshing
    }

    fun startTimer() {
        // Any earlier timer is cancelled first, so repeated calls do not stack loops. The period
        // is read now, so interval changes made later by getSettledData take effect only when
        // startTimer runs again.
        settledTimer?.cancel()
        Timer().apply {
            // The first run comes after 50 ms, then one every reCommonInterval * 1000 ms; with the
            // default 3600 s that is every 3,600,000 ms. The task runs on the Timer thread, and
            // getSettledData does its work in viewModelScope.
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    getSettledData()
                }
            }, 50, (reCommonInterval * 1000).toLong())
        }.let {
            settledTimer = it
        }

        pollTimer?.cancel()
        Timer().apply {
            // Each tick launches runTimerJobs in viewModelScope, starting at once and then every
            // feedCountInterval * 1000 ms, 180,000 ms by default.
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    viewModelScope.launch {
                        runTimerJobs()
                    }
                }
            }, 0, (feedCountInterval * 1000).toLong())
        }.let {
            pollTimer = it
        }

    }

    /** 首页Tab可见且处于默认位置时为true */
    val combinedReady: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().also { data ->
        data.addSource(
            fragmentTag
        ) { fragmentName: String? -> updateCombinedReady(data, this) }
        // Each of the four sources recomputes the same flag, so a change to any one of them
        // updates it. MediatorLiveData listens to its sources only while combinedReady itself has
        // an active observer.
        data.addSource(
            tabKey
        ) { tabKey: String? -> updateCombinedReady(data, this) }
        data.addSource(
            clickTabPosition
        ) { tabPosition: Int? -> updateCombinedReady(data, this) }
        data.addSource(homeVisible) { homeVisible: Boolean? -> updateCombinedReady(data, this) }
    }

    private fun updateCombinedReady(data: MediatorLiveData<Boolean>, model: HomePageViewModel) {
        // Every condition must hold. The other three fields start at their home values, so the
        // flag stays false until homeVisible is set to true.
        data.value = model.fragmentTag.value == HomeTabFragment::class.java.toString()
                && model.tabKey.value == AppConstants.HOME_TAB_KEY
                && model.clickTabPosition.value == 0
                && model.homeVisible.value == true
    }

    /**装修导航Tab*/
    val decorationTab = MutableLiveData<DesignerTabState>()

    /**
     * 气泡信息
     */
    fun getBubbleInfo(index: Int) {
        viewModelScope.launch {
            homePageRepository.getBubbleInfo(index)
                .onSuccess {
                    bubbleInfo.postValue(it)
                }
                .onError {
                    error.postValue(it)
                }
        }
    }

    /**
     * 首页浮动banner
     */
    fun getHomeFloat() {
        viewModelScope.launch {
            homePageRepository.getHomeFloat()
                .onSuccess {
                    homeFloatEntity.postValue(it.data)
                }
                .onError {
                    error.postValue(it)
                }
        }
    }

    fun getIndexDefaultTab() {
        viewModelScope.launch {
            homePageRepository.getIndexDefaultTab()
                .onSuccess {
                    // The result is handed to an IndexDefaultTabSuccessCallback built with this
                    // view model and invoked directly.
                    IndexDefaultTabSuccessCallback(this@HomePageViewModel)(it)
                }
                .onError {
                    error.postValue(it)
                }
        }
    }

    val defaultTab = MutableLiveData<TabInfo>()

    /**
     * 缓存的首页的tab数据
     */
    val indexData = MutableLiveData<Any>()

    val indexCount = MutableLiveData<Int>()

    /**
     * Cancelling here stops both timer threads from firing after the view model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        pollTimer?.cancel()
        settledTimer?.cancel()
    }

    companion object {
        const val CODE_1 = 1
        const val CODE_2 = 2
        const val CODE_3 = 3
        const val CODE_4 = 4
        const val CODE_5 = 5
        const val CODE_6 = 6
        const val CODE_7 = 7
        const val CODE_8 = 8
        const val CODE_9 = 9
        const val CODE_10 = 10
        const val CODE_11 = 11
        const val CODE_12 = 12
        const val CODE_13 = 13
        const val CODE_14 = 14
        const val CODE_15 = 15
        const val CODE_16 = 16
        const val CODE_17 = 17
        const val CODE_18 = 18
        const val CODE_19 = 19
        const val CODE_20 = 20
        const val CODE_21 = 21
        const val CODE_22 = 22
        /**
         * The _ALT constants share values with CODE_19, CODE_20, CODE_101 and CODE_102, so an
         * incoming value cannot tell such a pair apart.
         */
        const val CODE_19_ALT = 19
        const val CODE_20_ALT = 20


        const val CODE_101 = 101
        const val CODE_102 = 102
        const val CODE_103 = 103
        const val CODE_101_ALT = 101
        const val CODE_102_ALT = 102
    }
}
