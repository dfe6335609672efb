/*
 * Turns request failures and server replies into errors the screens can show, and hands API
 * results on to RxJava 1 subjects. A screen gets one error subject from getShowMsgObs and passes
 * it to its view models. Each throwable pushed into that subject is shown on the main thread,
 * unless ReLoginUtils.LaunchLogin has already dealt with it. parseException passes the app's own
 * exception types through unchanged and wraps every other throwable in an HHZToastException that
 * carries a numeric code. The two prefix methods map a server string starting with "m:", "c:" or
 * "x:" to an exception: haveServerMessage throws it and getServerMessage returns it.
 */
package com.lorroro.m.utils;

import com.lorroro.lib.web.exception.BlockedUserException;
import com.lorroro.lib.web.exception.GuestExpired;
import com.lorroro.lib.web.exception.GuestNeedLoginException;
import com.lorroro.lib.web.exception.HHZAlertException;
import com.lorroro.lib.web.exception.HHZMallConfirmOrderException;
import com.lorroro.lib.web.exception.HHZMallOrderClosedException;
import com.lorroro.lib.web.exception.HHZMallOrderPayedException;
import com.lorroro.lib.web.exception.HHZMutiAlertException;
import com.lorroro.lib.web.exception.HHZToastException;
import com.lorroro.lib.web.exception.HhzMallGoodsInfoExpired;
import com.lorroro.lib.web.exception.HhzMallSkuInfoExpired;
import com.lorroro.lib.web.exception.NotLoginException;
import com.lorroro.lib.web.exception.NotRealNameException;
import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;
import com.orhanobut.logger.Logger;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava.HttpException;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

public class Utility {
    /**
     * Callers push throwables with onNext. throttleFirst keeps only the first throwable in each
     * 1000 ms window, so a burst of failures from parallel requests shows one message. observeOn
     * moves the handling to the main thread, and compose(lifeCycle) ends the chain with the
     * screen's lifecycle.
     */
    public static PublishSubject<Throwable> getShowMsgObs(final ObservableTransformer<Throwable, Throwable> lifeCycle, final Activity activity){
        PublishSubject<Throwable> showErrorObs = PublishSubject.create();
        showErrorObs.throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycle)
                .subscribe(throwable -> {
                            // The message is shown only when LaunchLogin returns false, so a
                            // throwable that LaunchLogin handles produces no second message.
                            if(!ReLoginUtils.LaunchLogin(throwable,activity)){
                                ShowErrorMsgUtils.showError(activity,throwable);
                            }
                        }, throwable -> {

                        });
        return showErrorObs;
    }

    /**
     * Either throws or returns false; it never returns true. Prefixes are checked in the order m:,
     * c:, x: and the prefix is stripped, so "c:Sold out" throws HHZAlertException("Sold out").
     * Null or empty input returns false.
     */
    public static boolean haveServerMessage(String data) {
        if (!TextUtils.isEmpty(data) && data.startsWith("m:")) {
            throw new HHZToastException(data.substring("m:".length()));
        }
        if (!TextUtils.isEmpty(data) && data.startsWith("c:")) {
            throw new HHZAlertException(data.substring("c:".length()));
        }
        if (!TextUtils.isEmpty(data) && data.startsWith("x:")) {
            throw new HHZMutiAlertException(data.substring("x:".length()));
        }
        return false;
    }

    /**
     * Same prefix mapping as haveServerMessage, but the exception is returned instead of thrown.
     * Null or empty input, or a string with no known prefix, returns null, so callers must check
     * for null.
     */
    public static Throwable getServerMessage(String date){
        if(!TextUtils.isEmpty(date) && date.startsWith("m:")){
            return new HHZToastException(date.substring("m:".length()));
        }else if(!TextUtils.isEmpty(date) && date.startsWith("c:")){
            return new HHZAlertException(date.substring("c:".length()));
        }
        if (!TextUtils.isEmpty(date) && date.startsWith("x:")) {
            return new HHZMutiAlertException(date.substring("x:".length()));
        }
        return null;

    }

    /**
     * Logs the throwable to both loggers before classifying it.
     */
    public static Throwable parseException(Throwable e) {
        Logger.t("ApiException").d(e);
        HHZLOG.e("ApiException", e.toString());
        // These types are returned unchanged so their own handling, such as login prompts or
        // alerts, still applies downstream.
        if (e instanceof HHZToastException
                || e instanceof NotLoginException
                || e instanceof GuestNeedLoginException
                || e instanceof GuestExpired
                || e instanceof HHZAlertException
                || e instanceof HHZMutiAlertException
                || e instanceof NotRealNameException
                || e instanceof BlockedUserException
                || e instanceof HhzMallGoodsInfoExpired
                || e instanceof HhzMallSkuInfoExpired
                || e instanceof HHZMallOrderClosedException
                || e instanceof HHZMallOrderPayedException
                || e instanceof HHZMallConfirmOrderException
                ) {
            return e;
        } else {
            // "00" is the code for any throwable none of the branches below match. Codes 01, 02
            // and 12 also carry a second line asking the user to check the network and retry.
            String errorCode = "00";
            if (e instanceof SocketTimeoutException) {
                //请求超时
                errorCode = "01\n" +
                        "请检查网络后重试";
            } else if (e instanceof UnknownHostException) {
                //找不到服务器
                errorCode = "02\n" +
                        "请检查网络后重试";
            } else if (e instanceof MalformedJsonException) {
                //解析错误
                errorCode = "03";
            } else if (e instanceof HttpException) {
                // code() is the HTTP status. 403, 404, 500, 502 and 503 map to 04 through 08.
                HttpException httpException = (HttpException) e;
                if (httpException.code() == 403) {
                    //服务器拒绝请求
                    errorCode = "04";
                } else if (httpException.code() == 404) {
                    errorCode = "05";
                } else if (httpException.code() == 500) {
                    errorCode = "06";
                } else if (httpException.code() == 502) {
                    errorCode = "07";
                } else if (httpException.code() == 503) {
                    errorCode = "08";
                } else {
                    // Any other status, for example 401 or 504, gives 09.
                    errorCode = "09";
                }
            } else if (e instanceof JsonSyntaxException) {
                errorCode = "10";
            } else if (e instanceof EOFException) {
                errorCode = "11";
            } else if (e instanceof ConnectException) {
                errorCode = "12\n" +
                        "请检查网络后重试";

            }
            if (TextUtils.isEmpty(errorCode)) {
                return new HHZToastException("网络异常，请检查网络后重试");
            } else {
                // Example: an HTTP 502 yields the message "系统错误07", and an UnknownHostException
                // yields "系统错误02" followed by a newline and the retry hint.
                return new HHZToastException("系统错误" + errorCode);
            }
        }
    }

    /**
     * The older screens' view models (RxJava 1): publishes data when its code is 1, as BaseViewModel.analysisData does.
     */
    public static <T> void analysisData(com.lorroro.lib.web.ApiModel<T> data, rx.subjects.PublishSubject<com.lorroro.lib.web.ApiModel<T>> successObs) {
        // A null result or a null subject is ignored without error, and a code other than 1
        // publishes nothing.
        if (data != null && data.code == 1 && successObs != null) {
            successObs.onNext(data);
        }
    }

    /**
     * A result paired with the id it concerns: published when its code is 1; any other code (9: the photo no longer
     * exists) goes to deletedObs.
     */
    public static <T, S> void analysisData(android.util.Pair<com.lorroro.lib.web.ApiModel<T>, S> data, rx.subjects.PublishSubject<android.util.Pair<com.lorroro.lib.web.ApiModel<T>, S>> successObs,
                                           rx.subjects.PublishSubject<com.lorroro.lib.web.ApiModel<T>> deletedObs) {
        // Unlike the single-result overload, there are no null checks here: data, data.first and
        // whichever subject the branch uses must be non-null.
        if (data.first.code == 1) {
            successObs.onNext(data);
        } else {
            // Only the ApiModel reaches deletedObs. The paired second value is passed on only on
            // success.
            deletedObs.onNext(data.first);
        }
    }
}
