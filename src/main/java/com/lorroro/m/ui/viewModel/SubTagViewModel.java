/*
 * Makes two RxJava 1 requests through SubTagModel, each on a new thread: the feed's tag list for
 * getFeedList and the subscription of tags for subscribeTags. Replies pass through
 * Utility.analysisData, and failures from either request share loadingExceptionObs after
 * Utility.parseException.
 */
package com.lorroro.m.ui.viewModel;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.FeedSubTagList;
import com.lorroro.m.ui.model.SubTagModel;
import com.lorroro.m.utils.Utility;

import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * The tag-subscription screen's requests (SubTagFragment), as SubscribeViewModel does them for the first
 * subscription screen: subscribe to the subjects before calling; failures go out through loadingExceptionObs.
 */
public class SubTagViewModel {

    private SubTagModel subTagModel = new SubTagModel();

    public PublishSubject<ApiModel<FeedSubTagList>> getFeedList = PublishSubject.create();
    public PublishSubject<ApiModel<String>> subscribeTags = PublishSubject.create();
    public PublishSubject<Throwable> loadingExceptionObs = PublishSubject.create();

    /**
     * Shares its name with the subject field; Java tells them apart, so getFeedList is the subject
     * and getFeedList(token) is the request.
     */
    public void getFeedList(String token) {
        subTagModel.getFeedList(token).subscribeOn(Schedulers.newThread())
                .subscribe(data -> Utility.analysisData(data, getFeedList),
                        throwable -> loadingExceptionObs.onNext(Utility.parseException(throwable)));
    }

    public void subscribeTag(String token, String list) {
        subTagModel.subscribe(token, list).subscribeOn(Schedulers.newThread())
                .subscribe(apiModel -> Utility.analysisData(apiModel, subscribeTags),
                        throwable -> loadingExceptionObs.onNext(Utility.parseException(throwable)));
    }
}
