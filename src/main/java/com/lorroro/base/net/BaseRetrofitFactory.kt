/*
 * Holds the base URLs, timeout, encryption flag and extra converter factories for several backend
 * services, and lazily builds one cached Retrofit instance per service. Configuration flows in one
 * direction: a Builder collects values, build() copies them into this object and clears every
 * cached instance, and the next getter call for a service builds a fresh Retrofit from the current
 * fields. Getters must run only after configuration, because the URL fields start empty.
 * reInitUploadImgFactory and reInitUploadVideoFactory swap a single service URL and drop only that
 * service's cached instance.
 */
package com.lorroro.base.net

import com.lorroro.base.net.requestbody.FileRequestBodyConverterFactory
import java.util.ArrayList
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object BaseRetrofitFactory {

    /**
     * 服务器连接时间限制
     */
    private var user_define_time_out = 0
    /**
     * Read only by getRetrofitYapi when it builds its client, and set from Builder.timeout on
     * build(); the other services use the client factory's own defaults.
     */
    private var server_time_out = 20
    /**
     * Cached instances, one per service. Null means the next getter call builds a new one, and
     * resetRefrofit2Null sets all of them back to null.
     */
    private var retrofit: Retrofit? = null
    private var retrofitFapi: Retrofit? = null
    private var retrofitYapi: Retrofit? = null
    private var retrofitFastJson: Retrofit? = null
    private var retrofitIapi: Retrofit? = null
    private var retrofitTapi: Retrofit? = null
    private var retrofitVideoApi: Retrofit? = null
    /**
     * Service base URLs, which stay empty until Builder.build() copies them in. Retrofit's baseUrl
     * rejects an empty or malformed URL, and also a URL whose path does not end in "/", so getters
     * called before configuration fail.
     */
    private var URL_WEB_MAIN: String = ""
    private var URL_MAIN = ""
    private var URL_FMAIN = ""
    private var URL_YMAIN = ""
    private var URL_IMAIN = ""
    private var URL_TMAIN = ""
    private var URL_VIDEO_MAIN = ""
    private var UPLOAD_VIDEO_MAX_TIME = 60
    /**
     * 参数是否需要加密
     */
    private var requestParamsEncrypt = true
    /**
     * 需要显式设置到加解密请求的url，单独判断
     */
    private var debugSetEncrypt = false
    /**
     * Extra converter factories from the Builder. build() replaces this list as a whole. The fapi,
     * iapi, tapi, yapi and videoapi instances append them, but createApi and createFastJsonClass
     * do not.
     */
    private val converterFactories = ArrayList<Converter.Factory>()

    /**
     * retrofit 2
     */
    fun createApi(): Retrofit {
        // Builds on the first call and returns the cached instance after that, until a reset.
        // Unlike the other getters, it uses getUnCatchCustomExceptionClient.
        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                .baseUrl(URL_MAIN)
                // 添加Gson转化器
                .addConverterFactory(GsonConverterFactory.create())
                // 添加RxJava2适配器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(FileRequestBodyConverterFactory())
                // 设置okhttp配置
                .client(BaseOkHttpClientFactory.getUnCatchCustomExceptionClient())
                .build()
        }
        return retrofit!!
    }

    /**
     * retrofit 2
     */
    fun createFastJsonClass(): Retrofit {
        // Has the same base URL and Gson-based converter setup as createApi, but is cached
        // separately. The only difference is the plain getOkHttpClient client.
        if (retrofitFastJson == null) {
            retrofitFastJson = Retrofit.Builder()
                .baseUrl(URL_MAIN)
                // 添加Gson转化器
                .addConverterFactory(GsonConverterFactory.create())
                // 添加RxJava2适配器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(FileRequestBodyConverterFactory())
                // 设置okhttp配置
                .client(BaseOkHttpClientFactory.getOkHttpClient())
                .build()

        }
        return retrofitFastJson!!
    }

    /**
     * Reads URL_IMAIN at each call, so a reInitUploadImgFactory switch affects this URL
     * immediately.
     */
    fun getAliyunUpload() = URL_IMAIN + "/oss_token?module=app"

    fun getAliyunCallBack() = URL_IMAIN + "/callback/upload"

    /**
     * The ID is appended as given. For example, picId "42" yields URL_YMAIN followed by
     * "/right/nowatermarkimage?pic_id=42".
     */
    fun getDownloadPic(picId: String): String {
        return URL_YMAIN + "/right/nowatermarkimage?pic_id=" + picId
    }

    /**
     * fapi的Retrofit
     */
    fun getRetrofitFapi(): Retrofit {
        if (retrofitFapi == null) {
            val builder = Retrofit.Builder()
                .baseUrl(URL_FMAIN)
            // Retrofit asks converter factories in the order they were added. Here the custom ones
            // get the first chance, before Gson, which accepts any type.
            converterFactories.forEach {
                builder.addConverterFactory(it)
            }
            builder.addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(FileRequestBodyConverterFactory())
                .client(BaseOkHttpClientFactory.getOkHttpClient())
            retrofitFapi = builder.build()
        }
        return retrofitFapi!!
    }

    /**
     * iapi的Retrofit
     */
    fun getRetrofitIapi(): Retrofit {
        if (retrofitIapi == null) {
            val builder = Retrofit.Builder()
                .baseUrl(URL_IMAIN)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(FileRequestBodyConverterFactory())
                .client(BaseOkHttpClientFactory.getOkHttpClient())

            // In this instance the custom factories come after Gson and the file converter, so
            // they are asked only when those two decline a type.
            converterFactories.forEach {
                builder.addConverterFactory(it)
            }

            retrofitIapi = builder.build()
        }
        return retrofitIapi!!
    }

    /**
     * tapi的Retrofit
     */
    fun getRetrofitTapi(): Retrofit {
        if (retrofitTapi == null) {
            val builder = Retrofit.Builder()
                    .baseUrl(URL_TMAIN)

            converterFactories.forEach {
                builder.addConverterFactory(it)
            }

            // The client follows requestParamsEncrypt as it was when this instance was built, and
            // no timeout is passed. A changed flag takes effect only after build(), which resets
            // the cache.
            builder.addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(FileRequestBodyConverterFactory())
                .client(if (requestParamsEncrypt) BaseOkHttpClientFactory.getEncryptOkHttpClient() else BaseOkHttpClientFactory.getOkHttpClient())
            retrofitTapi = builder.build()
        }

        return retrofitTapi!!
    }

    /**
     * videoapi的Retrofit
     */
    fun getRetrofitVideoApi(): Retrofit {
        if (retrofitVideoApi == null) {
            val builder = Retrofit.Builder()
                .baseUrl(URL_VIDEO_MAIN)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(FileRequestBodyConverterFactory())
                .client(BaseOkHttpClientFactory.getOkHttpClient())

            // Same converter order as iapi: the custom factories are consulted last.
            converterFactories.forEach {
                builder.addConverterFactory(it)
            }

            retrofitVideoApi = builder.build()
        }
        return retrofitVideoApi!!
    }

    /**
     * yapi的Retrofit
     */
    fun getRetrofitYapi(): Retrofit {
        if (retrofitYapi == null) {
            val builder = Retrofit.Builder()
                    .baseUrl(URL_YMAIN)

            converterFactories.forEach {
                builder.addConverterFactory(it)
            }

            // Same order as tapi, except that both client variants receive server_time_out. For
            // example, Builder().setOutTime(30).build() gives only yapi a timeout of 30.
            builder.addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(FileRequestBodyConverterFactory())
                    .client(if (requestParamsEncrypt) BaseOkHttpClientFactory.getEncryptOkHttpClient(server_time_out) else BaseOkHttpClientFactory.getOkHttpClient(server_time_out))
            retrofitYapi = builder.build()
        }
        return retrofitYapi!!
    }

    /**
     * Copies the builder's settings into the object, then clears every cached instance so each
     * getter rebuilds with the new URLs, converters and flags. The converter list is copied
     * element by element, so later edits to the builder's list do not reach the object.
     */
    private fun buildRetrofit(builder: Builder) {
        server_time_out = builder.timeout
        converterFactories.clear()
        converterFactories.addAll(builder.converterFactories)
        URL_WEB_MAIN = builder.urlWmain
        URL_MAIN = builder.urlMain
        URL_FMAIN = builder.urlFmain
        URL_YMAIN = builder.urlYmain
        URL_IMAIN = builder.urlImain
        URL_TMAIN = builder.urlTmain
        URL_VIDEO_MAIN = builder.urlVideoMain
        requestParamsEncrypt = builder.requestParamsEncrypt
        debugSetEncrypt = builder.debugSetEncrypt
        resetRefrofit2Null()
    }

    /**
     * Collects configuration without touching the factory until build(). Builder() starts from
     * defaults (timeout 20, encryption on, empty URLs). newBuilder() starts from the current
     * settings, so one value can be changed and the rest kept.
     */
    class Builder() {
        /**
         * 服务器连接时间限制，默认为20
         */
        var timeout = 20
        var converterFactories = ArrayList<Converter.Factory>()

        /**
         * 服务器上的web项目地址
         */
        var urlWmain = ""
        /**
         * 与服务器连接地址
         */
        var urlMain = ""
        var urlFmain = ""
        var urlYmain = ""

        var urlImain = ""
        var urlTmain = ""

        var urlVideoMain = ""

        /**
         * 用户上传视频最大时长，默认为60
         */
        var UPLOAD_VIDEO_MAX_TIME = 60
        /**
         * 参数是否需要加密
         */
        var requestParamsEncrypt = true
        /**
         * 需要显式设置到加解密请求的url，单独判断
         */
        var debugSetEncrypt = false

        /**
         * 服务器连接时间限制
         */
        var user_define_time_out = 0

        /**
         * Copies the factory's current state. The converters go into the builder's own list, so
         * edits stay local until build().
         */
        constructor(factory: BaseRetrofitFactory) : this() {
            //服务器连接时间限制
            timeout = factory.server_time_out
            converterFactories.clear()
            converterFactories.addAll(factory.converterFactories)

            //服务器上的web项目地址
            urlWmain = factory.URL_WEB_MAIN
            //服务器上的主服务项目地址
            urlMain = factory.URL_MAIN
            //服务器上fapi主服务项目地址
            urlFmain = factory.URL_FMAIN
            urlYmain = factory.URL_YMAIN
            //服务器上的图片服务的项目地址
            urlImain = factory.URL_IMAIN
            urlTmain = factory.URL_TMAIN
            //服务器上的视频服务的项目地址
            urlVideoMain = factory.URL_VIDEO_MAIN

            //用户上传视频最大时长
            UPLOAD_VIDEO_MAX_TIME = factory.UPLOAD_VIDEO_MAX_TIME

            requestParamsEncrypt = factory.requestParamsEncrypt
            //需要显式设置到加解密请求的url，单独判断
            debugSetEncrypt = factory.debugSetEncrypt

            user_define_time_out = factory.user_define_time_out
        }

        /**
         * Appends without deduplicating. The order of these calls is the order in which Retrofit
         * consults the factories.
         */
        fun addConverterFactory(factory: Converter.Factory): Builder {
            converterFactories.add(factory)
            return this
        }

        /**
         * 设置服务器连接时间限制
         *
         * @param timeout
         * @return
         */
        fun setOutTime(timeout: Int): Builder {
            this.timeout = timeout
            return this
        }


        /**
         * 设置服务器上web项目地址
         *
         * @param url
         * @return
         */
        fun buildUrlWmain(url: String): Builder {
            urlWmain = url
            return this
        }

        /**
         * 设置服务器上的主服务项目地址
         *
         * @param url
         * @return
         */
        fun buildUrlMain(url: String): Builder {
            urlMain = url
            return this
        }

        /**
         * 设置服务器上fapi主服务项目地址
         * 与服务器连接地址
         *
         * @param url
         * @return
         */
        fun buildUrlFmain(url: String): Builder {
            urlFmain = url
            return this
        }

        /**
         * 设置服务器上的图片服务的项目地址
         *
         * @param url
         * @return
         */
        fun buildUrlImain(url: String): Builder {
            urlImain = url
            return this
        }

        /**
         * 设置服务器上tapi服务的项目地址
         *
         * @param url
         * @return
         */
        fun buildUrlTmain(url: String): Builder {
            urlTmain = url
            return this
        }

        /**
         * 设置服务器上的视频服务的项目地址
         *
         * @param url
         * @return
         */
        fun buildUrlVideoMain(url: String): Builder {
            urlVideoMain = url
            return this
        }

        /**
         * 设置服务器上yapi服务的项目地址
         *
         * @param url
         * @return
         */
        fun buildUrlYmain(url: String): Builder {
            urlYmain = url
            return this
        }

        fun changeRequestParamsEncrypt(requestParamsEncrypt: Boolean): Builder {
            this.requestParamsEncrypt = requestParamsEncrypt
            return this
        }

        fun changeDebugSetEncrypt(debugSetEncrypt: Boolean): Builder {
            this.debugSetEncrypt = debugSetEncrypt
            return this
        }

        /**
         * Returns nothing. Obtain Retrofit instances afterwards through the getters.
         */
        fun build() {
            buildRetrofit(this)
        }
    }

    /**
     * 切换上传图片对应的图片服务器
     *
     * @param url
     */
    fun reInitUploadImgFactory(url: String) {
        // Only the image-service instance is discarded; the other cached instances and settings
        // stay as they were.
        URL_IMAIN = url
        retrofitIapi = null
    }

    /**
     * 切换发布视频对应的视频服务器
     *
     * @param url
     */
    fun reInitUploadVideoFactory(url: String) {
        // Only the video-service instance is discarded, and the next getRetrofitVideoApi call
        // rebuilds it on the new URL.
        URL_VIDEO_MAIN = url
        retrofitVideoApi = null
    }

    /**
     * 清空已创建的Retrofit，下次使用时重新创建
     */
    fun resetRefrofit2Null() {
        // buildRetrofit calls this. Called alone, it keeps the current URLs and settings but
        // forces every service to get a fresh instance.
        retrofitYapi = null
        retrofitTapi = null
        retrofit = null
        retrofitFapi = null
        retrofitFastJson = null
        retrofitIapi = null
        retrofitVideoApi = null
    }

    fun newBuilder(): Builder {
        return Builder(this)
    }
}
