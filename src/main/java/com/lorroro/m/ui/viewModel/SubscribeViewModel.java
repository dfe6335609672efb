/*
 * Starts the feed-tag list and tag-subscription requests through SubscribeModel on a new thread,
 * and hands each reply to Utility.analysisData together with the matching result subject. Any
 * failure is converted by Utility.parseException and emitted on loadingExceptionObs. Because these
 * are PublishSubjects, observers must subscribe before a request is fired, or they miss its item.
 */
package com.lorroro.m.ui.viewModel;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.FeedTagList;
import com.lorroro.m.ui.model.SubscribeModel;
import com.lorroro.m.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class SubscribeViewModel {

    private SubscribeModel subscribeModel = new SubscribeModel();

    public PublishSubject<ApiModel<FeedTagList>> getFeedList = PublishSubject.create();
    public PublishSubject<ApiModel<String>> subscribeTags = PublishSubject.create();
    /**
     * Failures are emitted here with onNext, not onError, so a failed request does not terminate
     * this subject.
     */
    public PublishSubject<Throwable> loadingExceptionObs = PublishSubject.create();


    public void getFeedList(String token){
        Observable<ApiModel<FeedTagList>> httpos = subscribeModel.getFeedList(token).subscribeOn(Schedulers.newThread());
        // With no observeOn, results and errors reach subscribers on that background thread.
        httpos.subscribeOn(Schedulers.newThread())
                .subscribe(feedTagListApiModel-> Utility.analysisData(feedTagListApiModel,getFeedList),
                        throwable->loadingExceptionObs.onNext(Utility.parseException(throwable)));
    }

    public void subscribeTag(String token, String list){
        Observable<ApiModel> httpos = subscribeModel.subscribe(token, list).subscribeOn(Schedulers.newThread());
        httpos.subscribeOn(Schedulers.newThread())
                .subscribe(apiModel-> Utility.analysisData(apiModel,subscribeTags),
                        throwable->loadingExceptionObs.onNext(Utility.parseException(throwable)));
    }


}
