/*
 * Runs the ask-list request for a keyword on a new thread. The response goes through
 * Utility.analysisData to getAskList, and any error is passed through Utility.parseException to
 * loadingExceptions.
 */
package com.lorroro.m.ui.viewModel;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.acitivty.searchTag.relatedQA.AskList;
import com.lorroro.m.ui.model.AskModel;
import com.lorroro.m.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class AskViewModel {
    private AskModel askModel;
    public PublishSubject<ApiModel<AskList>> getAskList;
    public PublishSubject<Throwable> loadingExceptions;

    public AskViewModel() {
        askModel = new AskModel();
        getAskList = PublishSubject.create();
        loadingExceptions = PublishSubject.create();
    }

    public void getAskList(String token, String keyword) {
        Observable<ApiModel<AskList>> httpos = askModel.getAskList(token, keyword).subscribeOn(Schedulers.newThread());
        // With no observeOn, both callbacks run on the request's background thread. Subscribers to
        // either subject must move to the main thread before updating views.
        httpos.subscribeOn(Schedulers.newThread()).subscribe(askListApiModel -> {
            Utility.analysisData(askListApiModel, getAskList);
        }, e -> {
            loadingExceptions.onNext(Utility.parseException(e));
        });
    }
}
