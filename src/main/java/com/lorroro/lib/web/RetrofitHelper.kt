/*
 * Holds one shared set of base URLs, client options and converter factories, and builds Retrofit
 * instances from it on first use, caching each one. To change the settings, newConfigBuilder()
 * gives a copy, and apply() on that copy replaces every setting and empties every cache, so the
 * next getter builds from the new values. The single-URL setters drop only the affected cache.
 * Every instance gets RxJava2 call adapters, Gson and ResponseConverterFactory. They differ in
 * base URL, in the HttpClientManager client and in where, if at all, the configured factories are
 * added.
 */
package com.lorroro.lib.web

import network.ResponseConverterFactory

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitHelper {

    private var debugMode: Boolean = false
    private var versionCode: Int = 0
    /**
     * Each cached field stays null until its getter first runs, and again after
     * clearRetrofitCache.
     */
    private var cachedMainRetrofit: Retrofit? = null
    private var cachedGroupRetrofit: Retrofit? = null // 圈子
    private var cachedPrimaryHostRetrofit: Retrofit? = null
    private var cachedSecondaryHostRetrofit: Retrofit? = null
    private var cachedUploadRetrofit: Retrofit? = null  //上传用
    private var cachedPlainRetrofit: Retrofit? = null
    private var cachedTokenRetrofit: Retrofit? = null
    private var cachedOssRetrofit: Retrofit? = null
    private var defaultUrl: String = ""
    private var primaryUrl: String = ""
    private var uploadUrl: String = ""
    private var mainUrl: String = ""
    private var apiUrl: String = ""
    private var groupUrl: String = "" //圈子地址
    private var picUrl: String = ""
    private var imageUrl: String = ""
    private var ossUrl: String = ""

    private var timeout: Int = 60
    private var useSecureClient: Boolean = true
    /**
     * Defaults to 20; mainRetrofit passes it to the client factory as its argument.
     */
    private var retryCount = 20
    /**
     * This list belongs to the helper. applyConfig clears it and copies the builder's entries in,
     * so later edits to the builder's list do not reach it.
     */
    private val converterFactories = ArrayList<Converter.Factory>()


    /**
     * Copies every builder value. A builder made with the no-arg constructor carries defaults
     * (empty URLs, 60, 20), and these replace the current values. Caches are cleared last, so no
     * instance built from old URLs survives.
     */
    private fun applyConfig(builder: ConfigBuilder) {
        retryCount = builder._retryCount
        timeout = builder._timeout
        imageUrl = builder._imageUrl
        versionCode = builder._versionCode
        converterFactories.clear()
        converterFactories.addAll(builder._converterFactories)

        defaultUrl = builder._defaultUrl
        primaryUrl = builder._primaryUrl
        uploadUrl = builder._uploadUrl
        mainUrl = builder._mainUrl
        apiUrl = builder._apiUrl
        groupUrl = builder._groupUrl
        picUrl = builder._picUrl
        ossUrl = builder._ossUrl

        useSecureClient = builder._useSecureClient
        debugMode = builder._debugMode

        clearRetrofitCache()
    }

    /**
     * Built on apiUrl with the logged client. The configured factories are added after Gson and
     * ResponseConverterFactory, and Retrofit asks factories in the order they were added.
     */
    val tokenRetrofit: Retrofit
        get() {
            if (cachedTokenRetrofit == null) {
                val builder = Retrofit.Builder()
                builder.baseUrl(apiUrl)
                builder.addConverterFactory(GsonConverterFactory.create())
                builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                builder.addConverterFactory(ResponseConverterFactory())
                builder.client(HttpClientManager.getLoggedClient())
                for (converter in converterFactories) {
                    builder.addConverterFactory(converter)
                }
                cachedTokenRetrofit = builder.build()
            }
            return cachedTokenRetrofit!!
        }


    /**
     * Built on groupUrl, with the configured factories first so Retrofit tries them before Gson.
     * useSecureClient chooses the full client over the logged one.
     */
    val groupRetrofit: Retrofit
        get() {
            if (cachedGroupRetrofit == null) {
                val builder = Retrofit.Builder()
                builder.baseUrl(groupUrl)
                for (converter in converterFactories) {
                    builder.addConverterFactory(converter)
                }
                builder.addConverterFactory(GsonConverterFactory.create())
                builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                builder.addConverterFactory(ResponseConverterFactory())
                builder.client(if (useSecureClient) HttpClientManager.getFullClient() else HttpClientManager.getLoggedClient())
                cachedGroupRetrofit = builder.build()
            }
            return cachedGroupRetrofit!!
        }

    /**
     * Built on picUrl, not ossUrl, which is why setOssUrl writes picUrl and drops this cache.
     * Factory order and client match tokenRetrofit.
     */
    val ossRetrofit: Retrofit
        get() {
            if (cachedOssRetrofit == null) {
                val builder = Retrofit.Builder()
                builder.baseUrl(picUrl)
                builder.addConverterFactory(GsonConverterFactory.create())
                builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                builder.addConverterFactory(ResponseConverterFactory())
                builder.client(HttpClientManager.getLoggedClient())
                for (converter in converterFactories) {
                    builder.addConverterFactory(converter)
                }
                cachedOssRetrofit = builder.build()
            }
            return cachedOssRetrofit!!
        }


    /**
     * Built on mainUrl with the configured factories first. The client receives retryCount (20
     * unless configured) and is the full or logged variant, depending on useSecureClient.
     */
    val mainRetrofit: Retrofit
        get() {
            if (cachedMainRetrofit == null) {
                val builder = Retrofit.Builder()
                builder.baseUrl(mainUrl)
                for (converter in converterFactories) {
                    builder.addConverterFactory(converter)
                }
                builder.addConverterFactory(GsonConverterFactory.create())
                builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                builder.addConverterFactory(ResponseConverterFactory())
                builder.client(if (useSecureClient) HttpClientManager.getFullClientWithTimeout(retryCount) else HttpClientManager.getLoggedClientWithTimeout(retryCount))
                cachedMainRetrofit = builder.build()
            }
            return cachedMainRetrofit!!
        }

    /**
     * Shares cachedMainRetrofit with mainRetrofit. If an instance is already cached, it is
     * returned and timeout has no effect. An instance built here is what mainRetrofit returns
     * later, and it always uses the full client whatever useSecureClient says.
     */
    fun getMainRetrofitWithTimeout(timeout: Int): Retrofit {
        if (cachedMainRetrofit == null) {
            val builder = Retrofit.Builder()
            builder.baseUrl(mainUrl)
            for (converter in converterFactories) {
                builder.addConverterFactory(converter)
            }
            builder.addConverterFactory(GsonConverterFactory.create())
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            builder.addConverterFactory(ResponseConverterFactory())
            builder.client(HttpClientManager.getFullClientWithTimeout(timeout))
            cachedMainRetrofit = builder.build()
        }
        return cachedMainRetrofit!!
    }

    /**
     * The builder starts as a copy of the current settings, so after apply() only the values the
     * caller changed are different.
     */
    fun newConfigBuilder(): ConfigBuilder {
        return ConfigBuilder(this)
    }

    /**
     * Changes imageUrl and drops the token cache so that instance is rebuilt on its next access.
     */
    fun setImageUrl(url: String){
        imageUrl = url
        cachedTokenRetrofit = null
    }

    /**
     * tokenRetrofit is the only cached instance built on apiUrl. uploadCallbackUrl and
     * apiOssTokenUrl read apiUrl directly, so they change at once.
     */
    fun setApiUrl(url: String){
        apiUrl = url
        cachedTokenRetrofit = null
    }

    /**
     * Writes picUrl, the base of ossRetrofit. picCallbackUrl and picOssTokenUrl still follow
     * ossUrl.
     */
    fun setOssUrl(url: String){
        picUrl = url
        cachedOssRetrofit = null
    }

    /**
     * Nulls every cache without touching any setting, so each getter rebuilds on its next access.
     */
    fun clearRetrofitCache() {
        cachedMainRetrofit = null
        cachedGroupRetrofit = null
        cachedPrimaryHostRetrofit = null
        cachedSecondaryHostRetrofit = null
        cachedUploadRetrofit = null
        cachedPlainRetrofit = null
        cachedTokenRetrofit = null
        cachedOssRetrofit = null
    }


    /**
     * primaryHostRetrofit, secondaryHostRetrofit and plainRetrofit all use primaryUrl and leave
     * out the configured factories. They differ only in client: basic, light and logged.
     */
    val primaryHostRetrofit: Retrofit
        get() {
            if (cachedPrimaryHostRetrofit == null) {
                cachedPrimaryHostRetrofit = Retrofit.Builder()
                        .baseUrl(primaryUrl)
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(ResponseConverterFactory())
                        .client(HttpClientManager.getBasicClient())
                        .build()
            }
            return cachedPrimaryHostRetrofit!!
        }

    val secondaryHostRetrofit: Retrofit
        get() {
            if (cachedSecondaryHostRetrofit == null) {
                cachedSecondaryHostRetrofit = Retrofit.Builder()
                        .baseUrl(primaryUrl)
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(ResponseConverterFactory())
                        .client(HttpClientManager.getLightClient())
                        .build()
            }
            return cachedSecondaryHostRetrofit!!
        }

    val plainRetrofit: Retrofit
        get() {
            if (cachedPlainRetrofit == null) {
                cachedPlainRetrofit = Retrofit.Builder()
                        .baseUrl(primaryUrl)
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(ResponseConverterFactory())
                        .client(HttpClientManager.getLoggedClient())
                        .build()
            }
            return cachedPlainRetrofit!!
        }


    /**
     * Inserts a slash only when apiUrl lacks one, so "api" and "api/" both give
     * "api/callback/upload".
     */
    val uploadCallbackUrl: String
        get() = if (apiUrl.endsWith("/")) {
            apiUrl + "callback/upload"
        } else {
            apiUrl + "/callback/upload"
        }


    /**
     * Joins the path the same way as uploadCallbackUrl, but on ossUrl, which is separate from the
     * picUrl used by ossRetrofit.
     */
    val picCallbackUrl: String
        get() = if (ossUrl.endsWith("/")) {
            ossUrl + "callback/upload"
        } else {
            ossUrl + "/callback/upload"
        }


    /**
     * Joined the same way as the callback URLs. The query differs from picOssTokenUrl only in
     * module=app versus module=pic.
     */
    val apiOssTokenUrl: String
        get() = if (apiUrl.endsWith("/")) {
            apiUrl + "oss_token?module=app"
        } else {
            apiUrl + "/oss_token?module=app"
        }

    val picOssTokenUrl: String
        get() = if (ossUrl.endsWith("/")) {
            ossUrl + "oss_token?module=pic"
        } else {
            ossUrl + "/oss_token?module=pic"
        }

    /**
     * Adds the path with its own leading slash and inserts picId unchanged as the pic_id value.
     */
    fun getNoWatermarkImageUrl(picId: String): String {
        return mainUrl + "/right/nowatermarkimage?pic_id=" + picId
    }

    /**
     * Built on uploadUrl with the logged client, and the configured factories come first.
     */
    val uploadRetrofit: Retrofit
        get() {
            if (cachedUploadRetrofit == null) {
                val builder = Retrofit.Builder()
                        .baseUrl(uploadUrl)
                for (converter in converterFactories) {
                    builder.addConverterFactory(converter)
                }
                builder.addConverterFactory(GsonConverterFactory.create())
                builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                builder.addConverterFactory(ResponseConverterFactory())
                builder.client(HttpClientManager.getLoggedClient())
                cachedUploadRetrofit = builder.build()
            }
            return cachedUploadRetrofit!!
        }

    /**
     * Holds a full set of settings for RetrofitHelper. Each value has a plain setter and an
     * underscore getter that applyConfig reads, and most also have a chainable setter that returns
     * the builder. Nothing reaches RetrofitHelper until apply().
     */
    @Suppress("unused")
    class ConfigBuilder {

        /**
         * Defaults match RetrofitHelper's own: 20 retries, a timeout of 60, the secure client on
         * and empty URLs.
         */
        private var retryCount: Int = 20
        private var converterFactories = ArrayList<Converter.Factory>()
        private var defaultUrl: String = ""
        private var primaryUrl: String = ""
        private var uploadUrl: String = ""
        private var mainUrl: String = ""
        private var apiUrl: String = ""
        private var imageUrl: String = ""
        private var groupUrl: String = ""
        private var picUrl: String = ""
        private var ossUrl: String = ""
        private var timeout: Int = 60
        private var useSecureClient: Boolean = true
        private var debugMode: Boolean = false
        private var versionCode: Int = 0

        val _mainUrl: String
            get() = mainUrl
        val _versionCode: Int
            get() = versionCode


        /**
         * Returns the builder's list itself, not a copy; applyConfig then copies its entries.
         */
        val _converterFactories
            get() = converterFactories
        val _debugMode: Boolean
            get() = debugMode

        val _useSecureClient: Boolean
            get() = useSecureClient

        val _retryCount: Int
            get() = retryCount

        fun retryCount(count: Int): ConfigBuilder {
            this.retryCount = count
            return this
        }

        fun setRetryCount(count: Int) {
            this.retryCount = count
        }

        /**
         * Keeps the caller's list by reference, so the caller's later changes show up here until
         * apply() copies it. addConverterFactory also appends to that same list.
         */
        fun setConverterFactories(factories: ArrayList<Converter.Factory>) {
            this.converterFactories = factories
        }

        fun setDebugMode(debugMode: Boolean) {
            this.debugMode = debugMode
        }


        val _timeout: Int
            get() = timeout

        val _uploadUrl: String
            get() = uploadUrl

        val _apiUrl: String
            get() = apiUrl

        val _imageUrl: String
            get() = imageUrl

        val _primaryUrl: String
            get() = primaryUrl

        val _groupUrl: String
            get() = groupUrl

        val _ossUrl: String
            get() = ossUrl

        val _picUrl: String
            get() = picUrl

        val _defaultUrl: String
            get() = defaultUrl

        fun setTimeout(timeout: Int) {
            this.timeout = timeout
        }

        fun setUseSecureClient(useSecureClient: Boolean) {
            this.useSecureClient = useSecureClient
        }

        fun setUploadUrl(url: String) {
            this.uploadUrl = url
        }

        fun setApiUrl(url: String) {
            this.apiUrl = url
        }

        fun setImageUrl(url: String) {
            this.imageUrl = url
        }

        fun setPrimaryUrl(url: String) {
            this.primaryUrl = url
        }

        fun setGroupUrl(url: String) {
            this.groupUrl = url
        }

        fun setOssUrl(url: String) {
            this.ossUrl = url
        }

        fun setPicUrl(url: String) {
            this.picUrl = url
        }

        fun setDefaultUrl(url: String) {
            this.defaultUrl = url
        }

        fun setMainUrl(url: String) {
            this.mainUrl = url
        }

        fun setVersionCode(versionCode: Int) {
            this.versionCode = versionCode
        }

        /**
         * Appends after the factories already present, including any copied from RetrofitHelper.
         * This list order is the order in which the factories are added to each Retrofit instance.
         */
        fun addConverterFactory(factory: Converter.Factory): ConfigBuilder {
            converterFactories.add(factory)
            return this
        }

        /**
         * Pushes every value into RetrofitHelper and clears all of its cached instances.
         */
        fun apply() {
            RetrofitHelper.applyConfig(this)
        }

        /**
         * Starts from defaults, so apply() on this builder resets any setting that was not set on
         * it.
         */
        constructor()

        /**
         * Copies the current RetrofitHelper state. The factory list is copied entry by entry, so
         * adding to it does not change the helper until apply().
         */
        constructor(factory: RetrofitHelper) {
            retryCount = factory.retryCount
            converterFactories.clear()
            converterFactories.addAll(factory.converterFactories)
            defaultUrl = factory.defaultUrl
            primaryUrl = factory.primaryUrl
            uploadUrl = factory.uploadUrl
            mainUrl = factory.mainUrl
            apiUrl = factory.apiUrl
            imageUrl = factory.imageUrl
            groupUrl = factory.groupUrl
            picUrl = factory.picUrl
            ossUrl = factory.ossUrl
            timeout = factory.timeout
            useSecureClient = factory.useSecureClient
            debugMode = factory.debugMode

            versionCode = factory.versionCode
        }

        fun uploadUrl(url: String): ConfigBuilder {
            this.uploadUrl = url
            return this
        }

        fun apiUrl(url: String): ConfigBuilder {
            this.apiUrl = url
            return this
        }

        fun imageUrl(url: String): ConfigBuilder {
            this.imageUrl = url
            return this
        }

        fun primaryUrl(url: String): ConfigBuilder {
            this.primaryUrl = url
            return this
        }

        fun groupUrl(url: String): ConfigBuilder {
            this.groupUrl = url
            return this
        }

        fun ossUrl(url: String): ConfigBuilder {
            this.ossUrl = url
            return this
        }

        fun picUrl(url: String): ConfigBuilder {
            this.picUrl = url
            return this
        }

        fun defaultUrl(url: String): ConfigBuilder {
            this.defaultUrl = url
            return this
        }

        fun mainUrl(url: String): ConfigBuilder {
            this.mainUrl = url
            return this
        }

        fun debugMode(debugMode: Boolean): ConfigBuilder {
            this.debugMode = debugMode
            return this
        }

        fun useSecureClient(useSecureClient: Boolean): ConfigBuilder {
            this.useSecureClient = useSecureClient
            return this
        }
    }
}
