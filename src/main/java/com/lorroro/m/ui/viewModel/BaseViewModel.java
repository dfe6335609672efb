/*
 * Shared base for the view models: it turns server replies and request failures into events on
 * PublishSubjects. Replies with code 1 go to a caller's success subject, and any server message
 * found in msg goes to a shared error stream; failures are parsed by Utility and sent to the
 * shared stream, throttled, and optionally to a caller's own subject. The overloads come in RxJava
 * 2 and RxJava 1 forms, and each constructor sets only the shared stream of its own kind.
 */
package com.lorroro.m.ui.viewModel;

import android.util.Pair;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.utils.Utility;

import io.reactivex.subjects.PublishSubject;

public class BaseViewModel {
    public PublishSubject<Throwable> showErrorObs;
    /**
     * Time of the last failure sent to a shared stream; it starts at zero, so the first failure
     * always passes, and both kinds of handleError read and update it.
     */
    private long showErrorTime;

    public BaseViewModel(PublishSubject<Throwable> onError) {
        showErrorObs = onError;
    }

    /**
     * The RxJava 1 view models of the older screens (ui/acitivty) hand in an RxJava 1 error stream.
     */
    public rx.subjects.PublishSubject<Throwable> showErrorObs1;

    public BaseViewModel(rx.subjects.PublishSubject<Throwable> onError) {
        showErrorObs1 = onError;
    }

    public void handleError(Throwable e, rx.subjects.PublishSubject<Throwable> handleErrorObs) {
        Throwable exception = Utility.parseException(e);
        // Same throttle as the RxJava 2 overload, but on showErrorObs1, which the RxJava 2
        // constructor leaves null.
        if (showErrorObs1 != null && (System.currentTimeMillis() - showErrorTime) > 1000) {
            showErrorTime = System.currentTimeMillis();
            showErrorObs1.onNext(exception);
        }
        if (handleErrorObs != null) {
            handleErrorObs.onNext(exception);
        }
    }

    protected <T> void analysisData(ApiModel<T> data, rx.subjects.PublishSubject<ApiModel<T>> successObs) {
        // Routing of the reply itself is left to Utility.analysisData; the server message is still
        // sent to showErrorObs1 whatever the code.
        Utility.analysisData(data, successObs);
        Throwable throwable = Utility.getServerMessage(data.msg);
        if (showErrorObs1 != null && throwable != null) {
            showErrorObs1.onNext(throwable);
        }
    }

    protected <T> void analysisOnlyData(ApiModel<T> data, rx.subjects.PublishSubject<T> successObs) {
        if (data.code == 1 && successObs != null) {
            successObs.onNext(data.data);
        }
        Throwable throwable = Utility.getServerMessage(data.msg);
        if (showErrorObs1 != null && throwable != null) {
            showErrorObs1.onNext(throwable);
        }
    }

    //处理异常只做toast
    public void handleError(Throwable e) {
        Throwable exception = Utility.parseException(e);
        // A failure reaches the shared stream only if more than 1000 ms passed since the last one
        // that did: failures at 5000, 5600 and 6100 ms pass, drop and pass, since the dropped one
        // leaves showErrorTime at 5000.
        if (showErrorObs != null && (System.currentTimeMillis() - showErrorTime) > 1000) {
            showErrorTime = System.currentTimeMillis();
            showErrorObs.onNext(exception);
        }
    }

    //处理异常并对调用者发送异常信息
    public void handleError(Throwable e, PublishSubject<Throwable> handleErrorObs) {
        Throwable exception = Utility.parseException(e);
        if (showErrorObs != null && (System.currentTimeMillis() - showErrorTime) > 1000) {
            showErrorTime = System.currentTimeMillis();
            showErrorObs.onNext(exception);
        }
        // The caller's own subject gets every failure, unthrottled.
        if (handleErrorObs != null) {
            handleErrorObs.onNext(exception);
        }
    }

    //处理异常发送异常信息 , 不走公共Toast流程
    public void handleErrorWithOutCommonOperation(Throwable e, PublishSubject<Throwable> handleErrorObs) {
        Throwable exception = Utility.parseException(e);
        if (handleErrorObs != null) {
            handleErrorObs.onNext(exception);
        }
    }

    protected <T> void analysisData(ApiModel<T> data, PublishSubject<ApiModel<T>> successObs) {
        // Server messages are not throttled and are checked whatever the code, so a code-1 reply
        // that carries a message can reach both subjects.
        if (data.code == 1 && successObs != null) {
            successObs.onNext(data);
        }
        if (showErrorObs != null) {
            Throwable throwable = Utility.getServerMessage(data.msg);
            if (throwable != null) {
                showErrorObs.onNext(throwable);
            }
        }
    }

    protected <T> void analysisOnlyData(ApiModel<T> data, PublishSubject<T> successObs) {
        // Unlike analysisData, the subscriber gets only the payload, not the code or msg.
        if (data.code == 1 && successObs != null) {
            successObs.onNext(data.data);
        }
        if (showErrorObs != null) {
            Throwable throwable = Utility.getServerMessage(data.msg);
            if (throwable != null) {
                showErrorObs.onNext(throwable);
            }
        }
    }

    @Deprecated
    protected <T> void analysisDataError(ApiModel data, PublishSubject<ApiModel> successObs) {
        if (data.code == 1 && successObs != null) {
            successObs.onNext(data);
        }
        if (showErrorObs != null) {
            Throwable throwable = Utility.getServerMessage(data.msg);
            if (throwable != null) {
                showErrorObs.onNext(throwable);
            }
        }
    }

    protected <T, S> void analysisData(Pair<ApiModel<T>, S> data, PublishSubject<Pair<ApiModel<T>, S>> successObs) {
        // The code is read from the pair's reply, while the second value rides along untouched for
        // the subscriber.
        if (data.first.getCode() == 1 && successObs != null) {
            successObs.onNext(data);
        }
        if (showErrorObs != null) {
            Throwable throwable = Utility.getServerMessage(data.first.msg);
            if (throwable != null) {
                showErrorObs.onNext(throwable);
            }
        }
    }
}
