/*
 * Sends generic HTTP requests described by a parameter object and passes each response to the
 * shared result handler. createObservable picks a Retrofit service by type and a verb by method.
 * doRequest subscribes on the IO dispatcher, registers the disposable with the base view model,
 * then switches to Main to call onApiResult. A successful follow or circle-join reply is also
 * published through ModelCenter so other observers can update. popupClick uses the same
 * subscribe-then-deliver path for a fixed popup-click endpoint.
 */
package com.lorroro.m.router

import android.app.Application
import android.text.TextUtils
import com.entity.ApiCommonParam
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import com.lorroro.m.vmmaping.CircleFollowEntity
import com.lorroro.m.vmmaping.UserFollowEntity2
import com.lorroro.vmmapping.ModelCenter
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RouterViewModel constructor(application: Application) : BaseAndroidViewModel(application) {

    /**
     * Returns null when method is neither "get" nor "post" (compared case-sensitively) or type is
     * not "fapi", "tapi" or "yapi". Each type maps to its own RetrofitManager factory, and get and
     * post differ only in the Api.Custom call.
     */
    private fun createObservable(param: ApiCommonParam): Observable<ApiModel<Any>>? {
        var observable: Observable<ApiModel<Any>>? = null
        if (TextUtils.equals(param.method, "get")) {
            when (param.type) {
                "fapi" -> {
                    observable = RetrofitManager.createServiceZ(Api.Custom::class.java)
                            .getCustomUrl(param.uri, param.params)
                }
                "tapi" -> {
                    observable = RetrofitManager.createServiceB(Api.Custom::class.java)
                            .getCustomUrl(param.uri, param.params)
                }
                "yapi" -> {
                    observable = RetrofitManager.createServiceDefaultTimeout(Api.Custom::class.java)
                            .getCustomUrl(param.uri, param.params)
                }
            }
        } else if (TextUtils.equals(param.method, "post")) {
            when (param.type) {
                "fapi" -> {
                    observable = RetrofitManager.createServiceZ(Api.Custom::class.java)
                            .postCustomUrl(param.uri, param.params)
                }
                "tapi" -> {
                    observable = RetrofitManager.createServiceB(Api.Custom::class.java)
                            .postCustomUrl(param.uri, param.params)
                }
                "yapi" -> {
                    observable = RetrofitManager.createServiceDefaultTimeout(Api.Custom::class.java)
                            .postCustomUrl(param.uri, param.params)
                }
            }
        }
        return observable
    }

    fun doRequest(apiCommonParam: ApiCommonParam) {
        var apiMode: ApiModel<Any>? = null
        CoroutineScope(Dispatchers.IO).launch {
            // A null observable means no subscription, so apiMode stays null and onApiResult still
            // receives null. The empty error callback leaves apiMode null on failure too.
            createObservable(apiCommonParam)?.subscribe({ apiMode = it }, { })?.let { addDisposable(it) }
            // Deliver the result on the main thread and publish follow/join state changes
            withContext(Dispatchers.Main) {
                onApiResult(apiMode)
                // Only code 1 counts as success; any other code, or a null model, stops here after
                // onApiResult.
                if (apiMode?.code != 1) {
                    return@withContext
                }
                // The match ignores case, so "/Interaction/Follow" takes the first branch, but a
                // path with a query string does not.
                when (apiCommonParam.uri.lowercase()){
                    "/interaction/follow" -> {
                        val currId =
                            if (apiCommonParam.params.containsKey("befollowed_uid")) {
                                apiCommonParam.params["befollowed_uid"]
                            } else ""
                        // A missing key binds an empty id, while a key mapped to null binds
                        // nothing. Status 1 marks the user as followed.
                        currId?.let { ModelCenter.bind(UserFollowEntity2(it, 1), null) }
                    }
                    "/circle/joincircle" ->{
                        val currId =
                            if (apiCommonParam.params.containsKey("circle_id")) {
                                apiCommonParam.params["circle_id"]
                            } else ""
                        // Same rule as the follow branch, keyed by circle_id, and status 1 marks
                        // the circle as joined.
                        currId?.let { ModelCenter.bind(CircleFollowEntity(it, 1), null) }
                    }
                }
            }
        }
    }

    /**
     * 运营弹窗c点击
     */
    fun popupClick(scenesType: String) {
        var apiMode: ApiModel<String>? = null
        // The observable is built on the calling thread, and only the subscription runs on IO.
        val httpObs = RetrofitManager.createServiceDefaultTimeout(Api.Decorate::class.java)
            .clickPopup(scenesType)
        CoroutineScope(Dispatchers.IO).launch {
            val disposable = httpObs.subscribe({ apiMode = it }, { })
            addDisposable(disposable)
            withContext(Dispatchers.Main) {
                onApiResult(apiMode)
            }
        }
    }
}
