/*
 * Drives the splash screen. At construction it fetches a visitor id, syncs server time and loads
 * back-end configuration into AppConfigCache. initData then either waits three seconds or requests
 * the launch logo for the screen size. The logo's serialized form is compared with strings kept in
 * SpUtils to decide whether to reuse a cached image file, promote a stored signature, or download
 * the image again. Each of these paths ends by posting one of the companion action strings to
 * splashActionLiveData, while a SplashCountDownTimer publishes remaining seconds and finally posts
 * "1" to initJumpLogicLiveData.
 */
package com.lorroro.m.ui.logo

import android.app.Application
import android.os.CountDownTimer
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ABManagerEntity
import com.entity.ABTestEntity
import com.entity.AppConfig
import com.entity.AppInfo
import com.entity.LogoEntity
import com.entity.LogoInfo
import com.hjq.gson.factory.GsonFactory
import com.lorroro.account.core.cache.AccountCacheManager
import com.lorroro.base.utils.CryptoUtils
import com.lorroro.base.utils.FileUtils2
import com.lorroro.base.utils.SpUtils
import com.lorroro.device.DeviceInfo2
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.WebConfig2
import com.lorroro.lib.web.core.Result
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.app.JApplication
import com.lorroro.app.cache.AppConfigCache
import com.lorroro.m.net.cache.CacheDatabaseFactory
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.homepage.repository.HomePageRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.NetworkUtils
import com.lorroro.mobile.utils.TimeUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import java.io.File

class SplashViewModel(application: Application) : BaseAndroidViewModel(application) {
    /**
     * Values posted to splashActionLiveData: SHOW_DEFAULT_SPLASH for the failure and missing-data
     * paths, SET_SPLASH_PHOTO when a cached image is inside its time window, and
     * DOWNLOAD_OVERTIME_SHOW once the download wait expires. INITIAL_TIME is 0, so it adds nothing
     * to the countdown length.
     */
    companion object {
        const val SHOW_DEFAULT_SPLASH = "showDefaultSplash"
        const val DOWNLOAD_OVERTIME_SHOW = "dowloadOverTimeShow"
        const val SET_SPLASH_PHOTO = "setSplashPhoto"
        const val INITIAL_TIME = 0L
    }

    private val splashRepository: SplashRepository by lazy {
        SplashRepository()
    }
    private val homePageRepository: HomePageRepository by lazy {
        HomePageRepository()
    }

    // 冷启动初始化逻辑的控制
    private val initJumpLogicLiveData = MutableLiveData<String>()
    // 闪屏触发行为的控制
    val splashActionLiveData = MutableLiveData<String>()
    // 是否已经展示闪屏
    var isSplashShown = false
    // 首页刷新的logo数据
    val logoInfoLiveData = MutableLiveData<LogoInfo>()
    // 满屏广告跳过剩余时间
    val millisUntilFinishedLiveData = MutableLiveData<Float>()
    /**
     * Set by handleLogoEntity from now_play; downloadPicByUrl and downloadAdvanceData read it
     * later, so they act on whatever logo was handled last.
     */
    private var logoInfo: LogoInfo? = null
    fun getLogoInfo() = logoInfo
    // 倒计时控制
    var countDownTimer: SplashCountDownTimer? = null

    /**
     * The three requests are launched as separate coroutines, so they run concurrently and finish
     * in no fixed order; each stores its result only on success.
     */
    init {
        // 获取客户端唯一标识vid
        vistorInfos()
        // 同步服务器时间
        fetchSysTime()
        // 获取配置信息
        fetchSettledData()
    }

    /**
     * When the stored value (0 if absent) differs from the current version code, the cache
     * database is cleared and the new code is recorded.
     */
    private fun checkAppVersion() {
        val versionCode = SpUtils.getInt(JApplication.getInstance().context, "app_version_code", 0)
        if (DeviceInfo2.getVersionCode(JApplication.getInstance().context) != versionCode) {
            // 版本变更时清理数据库缓存
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    val database = CacheDatabaseFactory.createDatabase()
                    database.dataCatchDao.deleteAll()
                    database.close()
                }
            }
            SpUtils.putInt(JApplication.getInstance().context, "app_version_code", DeviceInfo2.getVersionCode(JApplication.getInstance().context))
        }
    }

    /**
     * 缓存图片
     */
    fun downloadPicByUrl(url: String?) {
        // Runs on IO; success hands the body to cacheLogoAdvance together with the current
        // logoInfo field, which then decides the action, and failure falls back to the default
        // splash.
        viewModelScope.launch(Dispatchers.IO) {
            val result = homePageRepository.downloadPicByUrl(url)
            result.onSuccess {
                cacheLogoAdvance(it, logoInfo)
            }.onError {
                splashActionLiveData.postValue(SHOW_DEFAULT_SPLASH)
            }
        }
    }

    /**
     * 获取当前时间
     */
    private fun fetchSysTime() {
        // Only a successful response adjusts TimeUtils2; on failure nothing is done.
        viewModelScope.launch {
            val result = splashRepository.getSysTime()
            result.onSuccess {
                TimeUtils2.syncServerTime(it.data.time)
            }
        }
    }

    /**
     * 获取客户端唯一标识vid
     */
    private fun vistorInfos() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = splashRepository.getVisitorInfo()
            result.onSuccess {
                AccountCacheManager.setVisitorId(it.data.vid)
                SpUtils.putString(
                    JApplication.getInstance().context,
                    AppConstants.KEY_VISITOR_ID,
                    it.data.vid
                )
            }
        }
    }

    /**
     * 判断广告是否满足条件并发送闪屏页的通知
     */
    private fun chooseSplashAction(logoInfo: LogoInfo?) {
        // The image is looked for at advanceDir/advance_<id>, the same path cacheLogoAdvance
        // writes to.
        val file = File(AppConstants.advanceDir + "/advance_" + logoInfo?.id)
        if (file.exists()) {
            val timeInMillis = System.currentTimeMillis()
            // start_time and end_time are seconds held as strings; appending "000" turns them into
            // milliseconds, e.g. "12" becomes 12000. The photo is chosen only when the current
            // time lies strictly between the two.
            val startTime = logoInfo?.start_time + "000"
            val startCondition = timeInMillis > startTime.toLong()
            val timeInMillis2 = System.currentTimeMillis()
            val endTime = logoInfo?.end_time + "000"
            val endCondition = timeInMillis2 < endTime.toLong()
            if (startCondition && endCondition) {
                splashActionLiveData.postValue(SET_SPLASH_PHOTO)
            } else {
                splashActionLiveData.postValue(SHOW_DEFAULT_SPLASH)
            }
        } else {
            // 文件不存在显示默认闪屏页
            splashActionLiveData.postValue(SHOW_DEFAULT_SPLASH)
        }
    }

    /**
     * 获取App启动logo
     * @param width 宽度
     * @param height 高度
     */
    suspend fun fetchAppLogo(width: Int, height: Int) {
        // Called from initData's coroutine; success continues in handleLogoEntity, which decides
        // between cached file, download and default.
        val result = homePageRepository.getAppLogo(width, height)
        result.onSuccess {
            handleLogoEntity(it.data)
        }.onError {
            // 请求失败时默认显示闪屏页
            splashActionLiveData.postValue(SHOW_DEFAULT_SPLASH)
        }
    }

    /**
     * Logo 缓存
     */
    private fun cacheLogoAdvance(body: ResponseBody, advanceInfo: LogoInfo?) {
        // The info is saved as JSON under KEY_LOGO_INFO before the file is written, so a later
        // handleLogoEntity can recognise the same logo as already cached. A null info writes
        // nothing and posts no action.
        if (advanceInfo != null) {
            SpUtils.putString(JApplication.getInstance().applicationContext, AppConstants.KEY_LOGO_INFO,
                GsonFactory.getSingletonGson().toJson(advanceInfo)
            )
            FileUtils2.writeResponseToFile(body, AppConstants.advanceDir, "/advance_" + advanceInfo.id)
            chooseSplashAction(advanceInfo)
        }
    }

    /**
     * 处理获取logo信息
     */
    private fun handleLogoEntity(logoEntity: LogoEntity?) {
        if (logoEntity == null) {
            // 没有获取到logo的信息显示默认闪屏页
            splashActionLiveData.postValue(SHOW_DEFAULT_SPLASH)
            return
        }
        // Kept in the field so that the later download callbacks cache this logo.
        logoInfo = logoEntity.now_play
        if (logoInfo == null) {
            // logo信息为空时显示默认闪屏页
            splashActionLiveData.postValue(SHOW_DEFAULT_SPLASH)
            return
        }
        // The home page only receives the logo when it has click text.
        if (!logoInfo?.click_text.isNullOrEmpty()) {
            logoInfoLiveData.postValue(logoEntity.now_play)
        }
        // The new logo's JSON and both stored strings pass through TimeUtils2.encrypt and are
        // compared in that form. KEY_LOGO_INFO holds the JSON of the logo whose file is cached;
        // KEY_LOGO_SIGN holds a second stored logo string that is checked after it.
        val gson = GsonFactory.getSingletonGson()
        val logoStr = gson.toJson(logoInfo)
        var encrypt = TimeUtils2.encrypt(logoStr)
        val curLogoStr = SpUtils.getString(JApplication.getInstance().context, AppConstants.KEY_LOGO_INFO)
        var tempStr: String? = null
        if (!TextUtils.isEmpty(curLogoStr)) {
            tempStr = TimeUtils2.encrypt(curLogoStr)
        }
        val curSign = SpUtils.getString(JApplication.getInstance().context, AppConstants.KEY_LOGO_SIGN)
        var logoSignStr: String? = null
        if (!TextUtils.isEmpty(curSign)) {
            logoSignStr = TimeUtils2.encrypt(curSign)
        }
        // Cases in order: nothing stored and a network present downloads; a match with
        // KEY_LOGO_INFO reuses the file; a match with KEY_LOGO_SIGN replaces the stored info; any
        // other mismatch downloads when online; otherwise the default splash is shown.
        if (TextUtils.isEmpty(curLogoStr) && TextUtils.isEmpty(curSign) && NetworkUtils.isNetworkAvailable(JApplication.getInstance().context)) {
            // 缓存为空且有网络时下载资源
            downloadAdvanceData(logoEntity.now_play.type, logoEntity.now_play.url, logoEntity.now_play.id)
        } else if (TextUtils.equals(encrypt, tempStr)) {
            // 资源是旧有的缓存，选择展示的闪屏类型
            chooseSplashAction(logoInfo)
        } else if (TextUtils.equals(encrypt, logoSignStr)) {
            // The file belonging to the previously cached logo is removed, then the signature
            // string becomes the stored logo info and the signature is cleared, so the next launch
            // matches through KEY_LOGO_INFO.
            if (!TextUtils.isEmpty(curLogoStr)) {
                val oldLogo = gson.fromJson(curLogoStr, LogoInfo::class.java)
                val oldFile = File(AppConstants.advanceDir + "/advance_" + oldLogo.id)
                if (oldFile.exists()) {
                    oldFile.delete()
                }
            }
            SpUtils.putString(JApplication.getInstance().applicationContext, AppConstants.KEY_LOGO_INFO, curSign)
            SpUtils.putString(JApplication.getInstance().applicationContext, AppConstants.KEY_LOGO_SIGN, null)
            // logostr不在缓存中且在之前的签名中，选择展示的闪屏类型
            chooseSplashAction(logoInfo)
        } else if (NetworkUtils.isNetworkAvailable(JApplication.getInstance().context)) {
            // 有网络下载图片
            downloadAdvanceData(logoEntity.now_play.type, logoEntity.now_play.url, logoEntity.now_play.id)
        } else {
            splashActionLiveData.postValue(SHOW_DEFAULT_SPLASH)
        }
    }

    /**
     * 下载广告或logo资源
     */
    private fun downloadAdvanceData(linkType: String, url: String, id: String) {
        // The wait defaults to 3000 ms when max_load_time is absent. downloadPicByUrl starts its
        // own coroutine, so the delay runs alongside the download, and DOWNLOAD_OVERTIME_SHOW is
        // posted after the wait whether or not the download has finished.
        viewModelScope.launch(Dispatchers.IO) {
            val millisecond = logoInfo?.max_load_time?.toLong() ?: 3000L
            // Type "3" is downloaded only on Wi-Fi; every other type downloads on any connection.
            if ("3" != linkType) {
                // 直接下载资源，超过最大等待时间后发送超时通知
                downloadPicByUrl(url)
                delay(millisecond)
                splashActionLiveData.postValue(DOWNLOAD_OVERTIME_SHOW)
            } else {
                if (!NetworkUtils.isWifiConnected()) {
                    // 非wifi环境直接展示默认图片
                    splashActionLiveData.postValue(SHOW_DEFAULT_SPLASH)
                } else {
                    // wifi情况下下载资源，超过最大等待时间后发送超时通知
                    downloadPicByUrl(url)
                    delay(millisecond)
                    splashActionLiveData.postValue(DOWNLOAD_OVERTIME_SHOW)
                }
            }
        }
    }

    /**
     * 获取后台配置数据
     */
    fun fetchSettledData() {
        // All five requests start together with async on IO; awaiting them in sequence means
        // initSettledData runs once all have returned, however long the slowest takes.
        viewModelScope.launch(Dispatchers.IO) {
            // 用户个人化信息
            val userInfoDeffered = async { homePageRepository.getAppInfo() }
            // 获取预先设置的文本
            val presetDeffered = async { homePageRepository.getPresetText() }
            // 获取AB实验设置
            val abDeffered = async { homePageRepository.getABTest() }
            // 管理后台AB实验设置
            val abManagerDeffered = async { homePageRepository.getABTestManager() }
            val appInitConfigDeffered = async { homePageRepository.getAppInitConfig() }

            val appInfoResult = userInfoDeffered.await()
            val presetResult = presetDeffered.await()
            val abResult = abDeffered.await()
            val abManagerResult = abManagerDeffered.await()
            val appInitConfigResult = appInitConfigDeffered.await()

            initSettledData(appInfoResult, presetResult, abResult, abManagerResult, appInitConfigResult)
        }
    }

    /**
     * 处理后台配置数据
     */
    private fun initSettledData(
        appInfoResult: Result<ApiModel<AppInfo>>?,
        presetResult: Result<ApiModel<AppInfo>>?,
        abResult: Result<ApiModel<ABTestEntity>>?,
        abManagerResult: Result<ApiModel<ABManagerEntity>>?,
        appInitConfigResult: Result<ApiModel<AppConfig>>?
    ) {
        // Each result is applied only on success, so a failed request leaves the value already
        // held in AppConfigCache untouched.
        appInfoResult?.onSuccess {
            AppConfigCache.getInstance().appInfo = it.data

            // Encryption is set from redemption (1 turns it on) only when both debug and retry are
            // disabled.
            if (!WebConfig2.debugEnabled && !WebConfig2.retryEnabled) {
                RetrofitManager.configureEncryption(it.data.redemption == 1, false)
            }
            var skeletonName = ""
            var skeletonSign = ""
            if (!TextUtils.isEmpty(it.data.skeleton)) {
                try {
                    val source = CryptoUtils.decrypt(
                        it.data.skeleton,
                        CryptoUtils.loadPublicKey(JApplication.getInstance().applicationContext))
                    // The decrypted text is "sign name", split at the first space: "ab cd" gives
                    // sign "ab" and name "cd". Without a space the whole text becomes the name and
                    // the inner catch leaves the sign empty; a failed decrypt, or a key that can't be
                    // loaded (LinkageError), leaves both empty and the other settings still stored.
                    skeletonName = source.substring(source.indexOf(" ") + 1)
                    try {
                        skeletonSign = source.substring(0, source.indexOf(" "))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            // 如果骨架屏信息有变化则重新设置domain，否则使用本地缓存
            if (!TextUtils.equals(AppConstants.skeletonName, skeletonName)) {
                if (TextUtils.isEmpty(skeletonName)) {
                    AppConstants.skeletonName = AppConstants.defaultSkeletonName
                    AppConstants.skeletonSign = ""
                } else {
                    AppConstants.skeletonName = skeletonName
                    AppConstants.skeletonSign = skeletonSign
                }
                RetrofitManager.resetDomain()
            }
        }

        presetResult?.onSuccess {
            // The hint is replaced only while KEY_SEARCH_HINT_SET is false.
            if (!SpUtils.getBoolean(JApplication.getInstance().context, AppConstants.KEY_SEARCH_HINT_SET, false)) {
                // Picks an index in 0 until size, e.g. 0..3 for four entries; a null or empty list
                // gives "".
                val searchText = it.data?.unactive_search_text?.takeIf { list -> list.isNotEmpty() }?.let { list -> list[(Math.random() * list.size).toInt()] }
                    ?: ""
                // The text goes into whatever appInfo the cache holds at this point, normally the
                // one stored by the first block; when it or its searchDefault is null nothing is
                // written.
                AppConfigCache.getInstance().appInfo?.searchDefault?.apply {
                    search = searchText
                    search_tag = searchText
                    mall_search = searchText
                    mall_search_tag = searchText
                }
            }
        }

        abResult?.onSuccess {
            AppConfigCache.getInstance().abTest = it.data
        }

        abManagerResult?.onSuccess {
            AppConfigCache.getInstance().abManager = it.data
        }

        appInitConfigResult?.onSuccess {
            AppConfigCache.getInstance().appConfig = it.data
        }
    }

    /**
     * 开始倒计时
     */
    fun startCountDown(millisInFuture : Long) {
        // millInFuture equals the argument since INITIAL_TIME is 0; ticks come every 1000 ms, and
        // the new timer replaces the one held in the field.
        countDownTimer = SplashCountDownTimer(
            millInFuture = INITIAL_TIME + millisInFuture,
            countDownInterval = 1000,
            millisUntilFinishedLiveData = millisUntilFinishedLiveData,
            initJumpLogicLiveData = initJumpLogicLiveData
        )
        countDownTimer?.start()
    }

    /**
     * 取消倒计时
     */
    fun cancelCountDown() {
        // Cancelling before the end means onFinish never runs, so the timer posts no "1".
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun getInitJumpLogicLiveData() = initJumpLogicLiveData

    class SplashCountDownTimer(
        millInFuture: Long,
        countDownInterval: Long,
        private val millisUntilFinishedLiveData: MutableLiveData<Float>,
        private val initJumpLogicLiveData : MutableLiveData<String>
    ) : CountDownTimer(millInFuture, countDownInterval) {

        /**
         * Remaining time is published in seconds as a Float, e.g. 4500 ms gives 4.5.
         */
        override fun onTick(millisUntilFinished: Long) {
            millisUntilFinishedLiveData.postValue(millisUntilFinished / 1000f)
        }

        /**
         * Posts the same "1" that initData posts on its short path, signalling the jump logic.
         */
        override fun onFinish() {
            initJumpLogicLiveData.postValue("1")
        }
    }

    /**
     * 初始化数据的逻辑
     */
    fun initData() {
        // 版本更新时清理缓存
        checkAppVersion()

        viewModelScope.launch {
            // KEY_LOGO_CACHED defaults to true when never stored. In that case the stored logo
            // info is cleared and, after a fixed 3000 ms, "1" is posted with no logo request;
            // otherwise the logo is requested for the full screen size.
            val isCacheClean = SpUtils.getBoolean(JApplication.getInstance().context, AppConstants.KEY_LOGO_CACHED, true)
            if (isCacheClean) {
                SpUtils.putString(JApplication.getInstance().applicationContext, AppConstants.KEY_LOGO_INFO, null)
                delay(3000)
                initJumpLogicLiveData.postValue("1")
            } else {
                // 获取屏幕的宽和高
                val width = DisplayUtils.getScreenWidth()
                val height = DisplayUtils.getScreenHeight()
                fetchAppLogo(width, height)
            }
        }
    }
}
