/*
 * Wraps each home-page-related remote request in BaseRepository's safeApiCall, so every method
 * returns a nullable Result instead of a bare response. Each method follows the same path: it
 * builds a Retrofit service interface, calls one endpoint on it, and passes that call's response
 * to executeResponse inside the safeApiCall block. The class holds no state, and every method
 * creates its service object anew, so the calls need no set order and can run from separate
 * coroutines. Most services come from RetrofitManager's factory variants, a few from
 * RetrofitHelper.mainRetrofit, and that choice is made per method.
 */
package com.lorroro.m.ui.homepage.repository

import com.entity.ABManagerEntity
import com.entity.ABTestEntity
import com.entity.AppConfig
import com.entity.AppInfo
import com.entity.AppUpdate
import com.entity.BannerArticleInfo
import com.entity.BubbleInfo
import com.entity.ConfBean
import com.entity.ContentInfo
import com.entity.CountInfo
import com.entity.DefaultTabEntity
import com.entity.HZUserInfo
import com.entity.HomeFloatEntity
import com.entity.HotPatchUrl
import com.entity.LogoEntity
import com.entity.PersonalDotBean
import com.entity.PublishInfoEntity
import com.entity.Rows
import com.entity.SubscribeInfo
import com.entity.TabInfo
import com.entity.UserManagerInfo
import com.lorroro.account.api.isLoggedIn
import com.lorroro.account.core.UserRights
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.RetrofitHelper
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.CommunityApi
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.decoration.model.entity.ChooseDesignerEntity

import okhttp3.ResponseBody

class HomePageRepository : BaseRepository() {
    /**
     * 首页红点检测
     */
    suspend fun getUserDot(feedback: Int): Result<ApiModel<PersonalDotBean>>? = safeApiCall {
        // The feedback value is forwarded unchanged to the silent red-dot endpoint. The service is
        // created on every call rather than kept in a field, as in all methods here.
        val mApi = RetrofitManager.createServiceDefaultTimeout(Api.UserManager::class.java)
        executeResponse(mApi.getUserRedDotSilently(feedback))
    }

    /**
    获取用户自己信息
     */
    suspend fun getUserManagerInfo(): Result<ApiModel<UserManagerInfo>>? = safeApiCall {
        val mApi = RetrofitManager.createServiceDefaultTimeout(Api.UserManager::class.java)
        executeResponse(mApi.getCurrentUserInfoAlt())
    }

    /**
     *获取个人中心权益数据
     * */
    suspend fun getUserRights(): Result<ApiModel<UserRights>>? = safeApiCall {
        // The rights data is read through the CheckVersion interface, not UserManager, so moving
        // this call means changing the interface too.
        val mApi = RetrofitManager.createServiceDefaultTimeout(Api.CheckVersion::class.java)
        executeResponse(mApi.getUserRights())
    }

    /**
    检测是否订阅
     */
    suspend fun isSubscribed(): Result<ApiModel<SubscribeInfo>>? = safeApiCall {
        val mApi = RetrofitManager.createServiceDefaultTimeout(Api.Feeds::class.java)
        executeResponse(mApi.checkStatus())
    }

    /**
    标识用户访问首页
     */
    suspend fun accessCount(): Result<ApiModel<Any>>? = safeApiCall {
        val mApi = RetrofitManager.createServiceDefaultTimeout(Api.HomePage::class.java)
        executeResponse(mApi.getAccessCount())
    }

    /**
    关闭浮窗广告
     */
    suspend fun closeFloatBanner(
        positionType: String?,
        bannerListId: String?
    ): Result<ApiModel<ContentInfo>>? = safeApiCall {
        // Unlike most methods, this builds the service from RetrofitHelper.mainRetrofit with
        // CommunityApi.UserCenter. Both nullable ids go to closePosition as they are, with no null
        // check here.
        val api = RetrofitHelper.mainRetrofit
            .create(CommunityApi.UserCenter::class.java)
        executeResponse(api.closePosition(positionType, bannerListId))
    }

    /**
    拉取下载主题链接
     */
    suspend fun downLoadTheme(url: String): Result<ResponseBody>? = safeApiCall {
        // This returns a raw ResponseBody rather than an ApiModel, so the caller has to read the
        // body and close it.
        val mApi = RetrofitManager.createServiceT(Api.HomePage::class.java)
        executeResponse(mApi.fetchUrl(url))
    }

    suspend fun downloadPicByUrl(
        url: String?
    ): Result<ResponseBody>? = safeApiCall {
        // The nullable url goes straight to downloadFile. Like downLoadTheme, the result is a raw
        // ResponseBody the caller must consume and close.
        val mApi = RetrofitManager.createServiceT(Api.DownLoad1::class.java)
        executeResponse(mApi.downloadFile(url))
    }

    /**
    修改小号
     */
    suspend fun editVirtualPhone(
        phone: String
    ): Result<ApiModel<String>>? = safeApiCall {
        val mApi = RetrofitHelper.mainRetrofit
            .create(CommunityApi.UserCenter::class.java)
        executeResponse(mApi.editVirtualPhone(phone))
    }

    /**
    获取AB测试配置
     */
    suspend fun getABTest(): Result<ApiModel<ABTestEntity>>? = safeApiCall {
        // getABTest uses createServiceZ and returns ABTestEntity, while getABTestManager uses the
        // default-timeout factory and returns ABManagerEntity. They are separate requests despite
        // sharing a doc comment.
        val apiService = RetrofitManager.createServiceZ(Api.CheckVersion::class.java)
        executeResponse(apiService.getAbTest())
    }

    /**
    获取AB测试配置
     */
    suspend fun getABTestManager(): Result<ApiModel<ABManagerEntity>>? = safeApiCall {
        val mApi = RetrofitManager.createServiceDefaultTimeout(Api.CheckVersion::class.java)
        // The fixed "APP" string is the only argument, so every caller gets the same configuration
        // set.
        executeResponse(mApi.getAbTestManager("APP"))
    }

    /**
    获取App的更新内容
     */
    suspend fun getAppContentSync(type: Int): Result<ApiModel<AppUpdate>>? = safeApiCall {
        // The type value is forwarded unchanged. Despite the add prefix, the endpoint returns
        // AppUpdate data, the same type that getAppVersion returns.
        val mApi = RetrofitManager.createServiceDefaultTimeout(Api.CheckVersion::class.java)
        executeResponse(mApi.addAppContentSync(type))
    }

    /**
    获取App信息
     */
    suspend fun getAppInfo(): Result<ApiModel<AppInfo>>? = safeApiCall {
        val mApi = RetrofitManager.createServiceZ(Api.CheckVersion::class.java)
        executeResponse(mApi.getCommonSet())
    }

    /**
    获取App初始化配置
     */
    suspend fun getAppInitConfig(): Result<ApiModel<AppConfig>>? = safeApiCall {
        val mApi = RetrofitManager.createServiceDefaultTimeout(Api.Catch::class.java)
        executeResponse(mApi.getAppConfig())
    }

    /**
    获取App初始化配置
     */
    suspend fun getAppInitConfigFast(): Result<ApiModel<AppConfig>>? = safeApiCall {
        // This calls the same getAppConfig endpoint as getAppInitConfig. The only difference is
        // the service factory, which gets an explicit timeout value of 1 instead of the default.
        val mApi = RetrofitManager.createServiceWithTimeout(Api.Catch::class.java, 1)
        executeResponse(mApi.getAppConfig())
    }

    /**
    获取Logo
     */
    suspend fun getAppLogo(
        screenWidth: Int,
        screenHeight: Int
    ): Result<ApiModel<LogoEntity>>? = safeApiCall {
        val mApi = RetrofitManager.createServiceDefaultTimeout(Api.HomePage::class.java)
        // Width and height are passed in that order to getStartPhoto, so swapping them changes the
        // request.
        executeResponse(mApi.getStartPhoto(screenWidth, screenHeight))
    }

    /**
    获取App更新信息
     */
    suspend fun getAppVersion(channel:String?): Result<ApiModel<AppUpdate>>? = safeApiCall {
        val mApi = RetrofitManager.createServiceDefaultTimeout(Api.CheckVersion::class.java)
        executeResponse(mApi.getVersionInfo(channel))
    }

    /**
    获取文章草稿
     */
    suspend fun getArticleDraft(): Result<ApiModel<BannerArticleInfo>>? = safeApiCall {
        val mAPI = RetrofitManager.createServiceDefaultTimeout(Api.PublishArticle::class.java)
        executeResponse(mAPI.getArticleDraft())
    }

    /**
    获取气泡信息
     */
    suspend fun getBubbleInfo(index: Int): Result<ApiModel<BubbleInfo>>? = safeApiCall {
        val mAPI = RetrofitManager.createServiceDefaultTimeout(Api.HomePage::class.java)
        executeResponse(mAPI.getInstantIcon(index))
    }

    /**
    获取配置文件
     */
    suspend fun getConfig(): Result<ApiModel<ConfBean>>? = safeApiCall {
        val api = RetrofitManager.createServiceZ(Api.Catch::class.java)
        // The target address and the "client" value are fixed here as call arguments. Editing
        // either changes every config fetch.
        executeResponse(api.getConfig("https://conf.service.example/conf", "client"))
    }

    /**
    获取首页飘窗
     */
    suspend fun getHomeFloat(): Result<ApiModel<HomeFloatEntity>>? = safeApiCall {
        val mAPI = RetrofitManager.createServiceDefaultTimeout(Api.HomePage::class.java)
        executeResponse(mAPI.getHomeFloat())
    }

    /**
    获取热更新补丁
     */
    suspend fun getHotPatchUrl(channel: String?): Result<ApiModel<HotPatchUrl>>? = safeApiCall {
        val mAPI = RetrofitManager.createServiceDefaultTimeout(Api.HomePage::class.java)
        // The nullable channel goes to detectRepairPack as it is, as in getAppVersion.
        executeResponse(mAPI.detectRepairPack(channel))
    }

    /**
    获取首页默认tab
     */
    suspend fun getIndexDefaultTab(): Result<ApiModel<DefaultTabEntity>>? = safeApiCall {
        val mAPI = RetrofitManager.createServiceDefaultTimeout(Api.Research::class.java)
        executeResponse(mAPI.getIndexDefaultTab())
    }

    /**
    获取最近联系人
     */
    suspend fun getLastFriend(): Result<ApiModel<Rows<HZUserInfo>>>? = safeApiCall {
        val mAPI = RetrofitManager.createServiceDefaultTimeout(Api.RecentContactUser::class.java)
        executeResponse(mAPI.getLastFriend())
    }

    /**
    获取未读消息数量
     */
    suspend fun getMessageCount(): Result<ApiModel<CountInfo>>? = safeApiCall {
        val mAPI = RetrofitManager.createServiceDefaultTimeout(Api.HomePage::class.java)
        // Login state is read when the block runs, not when the repository is built. For example,
        // a logged-out user gets getVisitorCount and a logged-in user gets getMsgCount. Both
        // return CountInfo, so the result type does not show which counter was read.
        executeResponse(if (!isLoggedIn()) mAPI.getVisitorCount() else mAPI.getMsgCount())
    }

    /**
    获取新动态条数
     */
    suspend fun getNewFeedCount(): Result<ApiModel<CountInfo>>? = safeApiCall {
        val mAPI = RetrofitManager.createServiceDefaultTimeout(Api.HomePage::class.java)
        executeResponse(mAPI.getDynamicCount())
    }

    /**
    获取预设文案
     */
    suspend fun getPresetText(): Result<ApiModel<AppInfo>>? = safeApiCall {
        // This shares AppInfo and createServiceZ with getAppInfo but calls a different endpoint,
        // getPresetText.
        val mAPI = RetrofitManager.createServiceZ(Api.CheckVersion::class.java)
        executeResponse(mAPI.getPresetText())
    }

    /**
    获取发布入口信息
     */
    suspend fun getPublishInfo(): Result<ApiModel<PublishInfoEntity>>? = safeApiCall {
        val mAPI = RetrofitManager.createServiceDefaultTimeout(Api.HomePage::class.java)
        executeResponse(mAPI.getReleaseIndex())
    }

    /**
    获取搜索标签
     */
    suspend fun getSearchTag(): Result<ApiModel<ChooseDesignerEntity>>? = safeApiCall {
        // Search tags come from the ChooseDesigner interface and are typed as
        // ChooseDesignerEntity, not a home-page entity.
        val mAPI = RetrofitManager.createServiceDefaultTimeout(Api.ChooseDesigner::class.java)
        executeResponse(mAPI.getDesignerSelect())
    }

    /**
    获取首页默认位置
     */
    suspend fun getTabPosition(): Result<ApiModel<TabInfo>>? = safeApiCall {
        val mAPI = RetrofitManager.createServiceDefaultTimeout(Api.HomePage::class.java)
        // getTabPosition and getIndexDefaultTab both fetch a default tab, but from different
        // interfaces (HomePage and Research) with different result types, TabInfo and
        // DefaultTabEntity. They are not interchangeable.
        executeResponse(mAPI.getDefaultTab())
    }
}
