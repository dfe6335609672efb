/*
 * Turns a server error code and message into an exception for the caller to act on. parseException
 * picks the exception type by code. For some codes it first asks haveServerMessage whether the
 * message carries a display prefix, and falls back to its fixed exception only when it does not.
 * Codes that are not listed end up as a logged IOException carrying the raw message.
 */
package com.lorroro.lib.web.core

import android.text.TextUtils
import android.util.Log

import com.lorroro.lib.web.exception.BlockedUserException
import com.lorroro.lib.web.exception.GuestExpired
import com.lorroro.lib.web.exception.HHZAlertException
import com.lorroro.lib.web.exception.HHZMallConfirmOrderException
import com.lorroro.lib.web.exception.HHZMallOrderClosedException
import com.lorroro.lib.web.exception.HHZMallOrderPayedException
import com.lorroro.lib.web.exception.HHZMutiAlertException
import com.lorroro.lib.web.exception.HHZToastException
import com.lorroro.lib.web.exception.HhzMallGoodsInfoExpired
import com.lorroro.lib.web.exception.HhzMallSkuInfoExpired
import com.lorroro.lib.web.exception.HhzNewToastException
import com.lorroro.lib.web.exception.NotLoginException
import com.lorroro.lib.web.exception.NotRealNameException

import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Returns null unless the message starts with one of three two-character prefixes. The prefix is
 * cut off and the rest becomes the exception text: for example, "c:Try later" gives
 * HHZAlertException("Try later", errorCode). An empty message gives null.
 */
private fun haveServerMessage(realMessage: String, errorCode: Int): Exception? {

    return if (!TextUtils.isEmpty(realMessage) && realMessage.startsWith("m:")) {
        val cutMessage = realMessage.substring(2)
        HHZToastException(cutMessage, errorCode)
    } else if (!TextUtils.isEmpty(realMessage) && realMessage.startsWith("c:")) {
        val cutMessage = realMessage.substring(2)
        HHZAlertException(cutMessage, errorCode)
    } else if (!TextUtils.isEmpty(realMessage) && realMessage.startsWith("x:")) {
        val cutMessage = realMessage.substring(2)
        HHZMutiAlertException(cutMessage, errorCode)
    } else
        null
}

/**
 * [rear] is shown as a toast when [message] carries no server prefix;
 * an empty [rear] turns into a [CancellationException].
 */
fun parseException(errorCode: Int, message: String, rear: String? = ""): Exception {

    // Only codes 15, 0, 5, 10, 101, 4 and 9 honour a message prefix; every other code ignores the
    // message text or passes it through unchanged.
    return when (errorCode) {
        2 -> {
            //用户未登录
            NotLoginException("登录超时")
        }
        15 -> {
            //用户已注销
            haveServerMessage(message, errorCode) ?: HHZToastException("该用户已注销", errorCode)
        }
        0, 5, 10 -> {
            // With no prefix, a null or empty rear yields a bare CancellationException. For
            // example, code 0 with message "" and rear "Done" gives HhzNewToastException("Done").
            haveServerMessage(message, errorCode) ?: if(rear.isNullOrEmpty()){
                CancellationException()
            }else{
                HhzNewToastException(rear)
            }
        }
        40020 -> {
            //商品已拍下
            HHZMallOrderPayedException("")
        }
        201 -> {
            //201	其他设备登录
            NotLoginException("其他设备登录")
        }
        40001 -> HHZMallOrderClosedException(message)//商品订单关闭
        101 -> haveServerMessage(message, errorCode) ?: NotRealNameException("未实名认证")
        102 -> GuestExpired(message)
        10001,10002 -> HhzMallGoodsInfoExpired(message)
        20001,20002 -> HhzMallSkuInfoExpired(message)
        103 -> NotLoginException("登录超时")
        4 -> haveServerMessage(message, errorCode) ?: BlockedUserException("用户被封禁")
        30001,30002,30003,30004 -> HHZMallConfirmOrderException(message)
        9 -> haveServerMessage(message, errorCode) ?: HHZToastException("内容不存在或已被删除", 9)
        8,7 -> HHZToastException("网络异常，请检查网络后重试", errorCode)
        else -> {
            Log.e("TAG", "parseException:" + "$message ")
            IOException(message)
        }
    }
}
