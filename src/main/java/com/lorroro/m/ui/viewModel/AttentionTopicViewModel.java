/*
 * Follows or unfollows a topic by question id, each on a new thread. Each result goes through
 * Utility.analysisData to its own subject, so follow and unfollow results can be handled
 * separately.
 */
package com.lorroro.m.ui.viewModel;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.model.AttentionTopicModel;
import com.lorroro.m.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class AttentionTopicViewModel {

    private AttentionTopicModel attentionTopicModel;
    public PublishSubject<ApiModel<String>> attenTalkObs;
    public PublishSubject<ApiModel<String>> unAttenTalkObs;
    /**
     * Both calls publish errors here, so a subscriber cannot tell whether a follow or an unfollow
     * failed.
     */
    public PublishSubject<Throwable> toastExceptionObs;


    public AttentionTopicViewModel() {
        attentionTopicModel = new AttentionTopicModel();
        attenTalkObs = PublishSubject.create();
        unAttenTalkObs = PublishSubject.create();
        toastExceptionObs = PublishSubject.create();
    }

    /**
     * Without observeOn, data reaches attenTalkObs on the background thread where the request
     * emitted it.
     */
    public void attentTalk(String questionId) {
        Observable<ApiModel<String>> addAnswer = attentionTopicModel.attentTalk(questionId).subscribeOn(Schedulers.newThread());
        addAnswer.subscribe(data -> {
            Utility.analysisData(data, attenTalkObs);
        }, e -> {
            toastExceptionObs.onNext(Utility.parseException(e));
        });
    }

    /**
     * This mirrors attentTalk but publishes to unAttenTalkObs. Calls are not serialized, so quick
     * follow and unfollow calls may finish in either order.
     */
    public void unattentTalk(String questionId) {
        Observable<ApiModel<String>> addAnswer = attentionTopicModel.unattentTalk(questionId).subscribeOn(Schedulers.newThread());
        addAnswer.subscribe(data -> {
            Utility.analysisData(data, unAttenTalkObs);
        }, e -> {
            toastExceptionObs.onNext(Utility.parseException(e));
        });
    }
}
