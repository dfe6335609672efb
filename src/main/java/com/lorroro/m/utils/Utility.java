package com.lorroro.m.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;
import com.lorroro.m.net.retrofit.HttpInit;
import com.orhanobut.logger.Logger;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class Utility {
    public static PublishSubject<Throwable> getShowMsgObs(final Observable.Transformer<Throwable, Throwable> lifeCycle, final Activity activity){
        PublishSubject<Throwable> showErrorObs = PublishSubject.create();
        showErrorObs.throttleFirst(1000, TimeUnit.MILLISECONDS)
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycle)
                .subscribe(throwable -> {
                            if(!ReLoginUtils.LaunchLogin(throwable,activity)){
                                ShowErrorMsgUtils.showError(activity,throwable);
                            }
                        }, throwable -> {

                        });
        return showErrorObs;
    }

    public static boolean haveServerMessage(String data) {
        if (!TextUtils.isEmpty(data) && data.contains("m:")) {
            throw new HttpInit.HHZToastException(data.substring("m:".length()));
        }
        if (!TextUtils.isEmpty(data) && data.contains("c:")) {
            throw new HttpInit.HHZAlertException(data.substring("c:".length()));
        }
        if (!TextUtils.isEmpty(data) && data.contains("x:")) {
            throw new HttpInit.HHZMutiAlertException(data.substring("x:".length()));
        }
        return false;
    }

    public static Throwable getServerMessage(String date){
        if(!TextUtils.isEmpty(date) && date.contains("m:")){
            return new HttpInit.HHZToastException(date.substring("m:".length()));
        }else if(!TextUtils.isEmpty(date) && date.contains("c:")){
            return new HttpInit.HHZAlertException(date.substring("c:".length()));
        }
        if (!TextUtils.isEmpty(date) && date.contains("x:")) {
            return new HttpInit.HHZMutiAlertException(date.substring("x:".length()));
        }
        return null;

    }

    public static Throwable parseException(Throwable e) {
        Logger.t("ApiException").d(e);
        HHZLOG.e("ApiException", e.toString());
        if (e instanceof HttpInit.HHZToastException
                || e instanceof HttpInit.NotLoginException
                || e instanceof HttpInit.GuestNeedLoginException
                || e instanceof HttpInit.GuestExpired
                || e instanceof HttpInit.HHZAlertException
                || e instanceof HttpInit.HHZMutiAlertException
                || e instanceof HttpInit.NotRealNameException
                || e instanceof HttpInit.BlockedUserException
                || e instanceof HttpInit.HhzMallGoodsInfoExpired
                || e instanceof HttpInit.HhzMallSkuInfoExpired
                || e instanceof HttpInit.HHZMallOrderClosedException
                || e instanceof HttpInit.HHZMallOrderPayedException
                || e instanceof HttpInit.HHZMallConfirmOrderException
                ) {
            return e;
        } else {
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
                return new HttpInit.HHZToastException("网络异常，请检查网络后重试");
            } else {
                return new HttpInit.HHZToastException("系统错误" + errorCode);
            }
        }
    }
}
