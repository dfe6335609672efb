/*
 * Wraps the Alibaba Baichuan trade SDK. init turns on SDK debug and error logging, starts
 * asynchronous initialization and sets the ISV version. openUrl opens a URL natively through
 * AlibcTrade. SdkInitCallback sets initialized on success and clears it on failure, so it stays
 * false until the async callback has run. Trade results reach an optional
 * AlibcTradeCallbackListener without their codes or payloads.
 */
package com.lorroro.alibc

import android.app.Activity
import android.app.Application
import android.util.Log
import com.alibaba.alibcprotocol.callback.AlibcTradeCallback
import com.alibaba.alibcprotocol.param.AlibcDegradeType
import com.alibaba.alibcprotocol.param.AlibcShowParams
import com.alibaba.alibcprotocol.param.AlibcTaokeParams
import com.alibaba.alibcprotocol.param.OpenType
import com.alibaba.baichuan.trade.common.AlibcBaseTradeCommon
import com.baichuan.nb_trade.AlibcTrade
import com.baichuan.nb_trade.callback.AlibcTradeInitCallback
import com.baichuan.nb_trade.core.AlibcTradeBaseBiz
import com.baichuan.nb_trade.core.AlibcTradeSDK

object AlibcManager {
    /**
     * Written only from the SDK init callback; it is false both before that callback arrives and
     * after a failure.
     */
    var initialized = false

    /**
     * 初始化阿里百川
     *
     */
    fun init(application: Application, callback: (() -> Unit)? = null) {
        AlibcBaseTradeCommon.turnOnDebug()
        AlibcBaseTradeCommon.openErrorLog()
        AlibcTradeBaseBiz.turnOnDebug()

        // Returns before initialization finishes; the optional callback runs only on success and
        // never on failure.
        AlibcTradeSDK.asyncInit(application, hashMapOf<Any, Any>(), SdkInitCallback(callback))
        // Runs right after async init is started, not inside the success callback.
        AlibcBaseTradeCommon.setIsvVersion(IsvVersionHelper.getIsvVersion(application))
    }


    /**
     * 通过url打开页面
     */
    fun openUrl(activity: Activity, url: String, listener: AlibcTradeCallbackListener? = null) {
        val alibcShowParams = AlibcShowParams()
        alibcShowParams.setBackUrl("alisdk://")
        alibcShowParams.degradeType = AlibcDegradeType.NONE
        alibcShowParams.openType = OpenType.Native
        val taokeParams = AlibcTaokeParams("", "", "")
        AlibcTrade.openByUrl(activity, url, alibcShowParams, taokeParams, null, TradeCallbackAdapter(listener))
    }

    private class SdkInitCallback(private val callback: (() -> Unit)?) : AlibcTradeInitCallback {
        override fun onFailure(code: Int, msg: String) {
            Log.e("alibaba", "onFailure: sdk初始化失败$code - $msg")
            initialized = false
        }

        override fun onSuccess() {
            Log.e("alibaba", "onSuccess: sdk初始化成功")
            initialized = true
            callback?.invoke()
        }
    }


    /**
     * Drops the code, error message and result; with a null listener both callbacks do nothing.
     */
    private class TradeCallbackAdapter(private val listener: AlibcTradeCallbackListener?) : AlibcTradeCallback {
        override fun onFailure(code: Int, errorMessage: String?) {
            listener?.onFailure()
        }


        override fun onSuccess(code: Int, result: Any?) {
            listener?.onSuccess()
        }


    }
}
