/*
 * Triggers debug requests, each of which calls one ErrorModel method (unjson, api403, api404,
 * api500, api502 or api200) on the io scheduler. Every response is passed to analysisDataError
 * together with requestDebugObs, rather than to analysisData as the other view models here do.
 * Every failure goes to the one-argument handleError, which gets no extra subject. The six methods
 * differ only in which model call they make, so they all report through the same two paths.
 */
package com.lorroro.m.ui.viewModel;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.model.ErrorModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class ErrorViewModel extends BaseViewModel {
    private ErrorModel errorModel = new ErrorModel();
    /**
     * Uses the raw ApiModel type, so the ApiModel<Object> responses of all six methods are sent to
     * this one subject.
     */
    public PublishSubject<ApiModel> requestDebugObs = PublishSubject.create();

    public ErrorViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    /**
     * The reply is not checked here; analysisDataError receives it together with requestDebugObs.
     */
    public void unjson() {
        Observable<ApiModel<Object>> unjson = errorModel.unjson().subscribeOn(Schedulers.io());
        unjson.subscribeOn(Schedulers.io())
                .subscribe(requestDebugData -> {
                    analysisDataError(requestDebugData, requestDebugObs);
                }, this::handleError);
    }

    public void api403() {
        Observable<ApiModel<Object>> unjson = errorModel.api403().subscribeOn(Schedulers.io());
        unjson.subscribeOn(Schedulers.io())
                .subscribe(requestDebugData -> {
                    analysisDataError(requestDebugData, requestDebugObs);
                }, this::handleError);
    }

    public void api404() {
        Observable<ApiModel<Object>> unjson = errorModel.api404().subscribeOn(Schedulers.io());
        unjson.subscribeOn(Schedulers.io())
                .subscribe(requestDebugData -> {
                    analysisDataError(requestDebugData, requestDebugObs);
                }, this::handleError);
    }

    public void api500() {
        Observable<ApiModel<Object>> unjson = errorModel.api500().subscribeOn(Schedulers.io());
        unjson.subscribeOn(Schedulers.io())
                .subscribe(requestDebugData -> {
                    analysisDataError(requestDebugData, requestDebugObs);
                }, this::handleError);
    }

    public void api502() {
        Observable<ApiModel<Object>> unjson = errorModel.api502().subscribeOn(Schedulers.io());
        unjson.subscribeOn(Schedulers.io())
                .subscribe(requestDebugData -> {
                    analysisDataError(requestDebugData, requestDebugObs);
                }, this::handleError);
    }

    /**
     * The api200 case passes through the same analysisDataError path as the other five cases.
     */
    public void api200() {
        Observable<ApiModel<Object>> unjson = errorModel.api200().subscribeOn(Schedulers.io());
        unjson.subscribeOn(Schedulers.io())
                .subscribe(requestDebugData -> {
                    analysisDataError(requestDebugData, requestDebugObs);
                }, this::handleError);
    }
}
