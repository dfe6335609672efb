/*
 * Routes API responses and failures into RxJava subjects for a view model to observe. The handle
 * methods emit a response, pair or payload on a caller's success subject when its code is 1, then
 * publish on the shared errorSubject any Throwable made from its msg. The report methods wrap raw
 * Throwables as user exceptions and publish them on errorSubject no more than once per second, and
 * both share lastErrorTime.
 */
package com.lorroro.m.ui.viewModel;

import android.util.Pair;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.lib.web.dialog.SystemDialogBean;
import com.lorroro.mobile.utils.ErrorUtils;

import io.reactivex.subjects.PublishSubject;

public class ApiErrorHandler {

    public PublishSubject<Throwable> errorSubject;
    /**
     * Milliseconds of the last error posted by reportError or reportErrorTo; it starts at 0, so
     * the first report passes the one-second check.
     */
    private long lastErrorTime;

    public ApiErrorHandler(PublishSubject<Throwable> showErrorObs) {
        errorSubject = showErrorObs;
    }

    /**
     * Follows the same flow as handleApiResult, but reads code and msg from the pair's first
     * element and emits the whole pair.
     */
    protected <T, S> void handlePairResult(Pair<ApiModel<T>, S> data, PublishSubject<Pair<ApiModel<T>, S>> successObs) throws Exception {
        if (data.first.getCode() == 1) {
            if (successObs != null) {
                successObs.onNext(data);
                SystemDialogBean extend = data.first.extend;
                // TODO: SystemDialogBean的获取和展示
            }
        }
        // This step runs whatever the code was, so a code-1 response still posts an error whenever
        // toThrowable yields one for its msg.
        if (errorSubject != null) {
            Throwable e = ErrorUtils.toThrowable(data.first.msg);
            if (e != null) {
                errorSubject.onNext(e);
            }
        }
    }

    protected <T> void readExtend(ApiModel<T> data) {
        SystemDialogBean extend = data.extend;
        // TODO: SystemDialogBean的获取和展示
    }

    protected <T> void handleApiResult(ApiModel<T> data, PublishSubject<ApiModel<T>> successObs) throws Exception {
        if (data.code == 1) {
            if (successObs != null) {
                successObs.onNext(data);
            }
        }
        if (errorSubject != null) {
            Throwable e = ErrorUtils.toThrowable(data.msg);
            if (e != null) {
                errorSubject.onNext(e);
            }
        }
    }

    @Deprecated
    protected <T> void handleRawApiResult(ApiModel data, PublishSubject<ApiModel> successObs) {
        if (data.code == 1) {
            if (successObs != null) {
                successObs.onNext(data);
            }
        }
        if (errorSubject != null) {
            Throwable e = ErrorUtils.toThrowable(data.msg);
            if (e != null) {
                errorSubject.onNext(e);
            }
        }
    }

    /**
     * On success this emits only the payload data.data, so observers never see code or msg.
     */
    protected <T> void handleDataResult(ApiModel<T> data, PublishSubject<T> successObs) {
        if (data.code == 1) {
            if (successObs != null) {
                successObs.onNext(data.data);
            }
        }
        if (errorSubject != null) {
            Throwable e = ErrorUtils.toThrowable(data.msg);
            if (e != null) {
                errorSubject.onNext(e);
            }
        }
    }

    public void reportError(Throwable throwable) {
        Throwable e = ErrorUtils.toUserException(throwable);
        // Show at most one error per second
        if (errorSubject != null && (System.currentTimeMillis() - lastErrorTime) > 1000) {
            lastErrorTime = System.currentTimeMillis();
            errorSubject.onNext(e);
        }
    }

    public void reportErrorTo(Throwable throwable, PublishSubject<Throwable> handleErrorObs) {
        Throwable e = ErrorUtils.toUserException(throwable);
        // Show at most one error per second
        if (errorSubject != null && (System.currentTimeMillis() - lastErrorTime) > 1000) {
            lastErrorTime = System.currentTimeMillis();
            errorSubject.onNext(e);
        }
        // The caller's subject gets every error, even when the throttle above skipped
        // errorSubject.
        if (handleErrorObs != null) {
            handleErrorObs.onNext(e);
        }
    }

    /**
     * Sends only to the given subject, with no throttle and no update of lastErrorTime.
     */
    public void forwardError(Throwable throwable, PublishSubject<Throwable> handleErrorObs) {
        Throwable e = ErrorUtils.toUserException(throwable);
        if (handleErrorObs != null) {
            handleErrorObs.onNext(e);
        }
    }
}
