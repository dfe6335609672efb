/*
 * Splits the results of one API call into three streams that UI code can subscribe to. The streams
 * are failures, replies whose code is not 1, and replies whose code is 1. newObserver returns an
 * Observer that writes into these shared subjects, and every observer made by the same wrapper
 * feeds the same streams.
 */
package com.lorroro.m.ui.net;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.lib.web.exception.NotLoginException;
import com.lorroro.m.net.retrofit.HttpInit;

import rx.Observer;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class LoadingStatusWrapper<Res extends ApiModel<?>> {
    public PublishSubject<Throwable>       exceptionObs = PublishSubject.create();                           // 失败回调出错时
    public PublishSubject<Res>             errorObs     = PublishSubject.create();                                      // errorcode 收到!=1的code
    /**
     * A BehaviorSubject replays the latest successful reply to anyone who subscribes after it
     * arrived, while the two PublishSubjects only reach current subscribers.
     */
    public BehaviorSubject<Res>            successObs   = BehaviorSubject.create();                                     // success  收到code=1的code

    private LoadingStatusWrapper() {

    }

    public static <Res extends ApiModel<?>> LoadingStatusWrapper<Res> create() {
        return new LoadingStatusWrapper<>();
    }

    public Observer<Res> newObserver() {
        return new Observer<Res>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // These two exception types are passed on unchanged. Any other error is swapped
                // for a generic retry message, so subscribers never see its original type or
                // stack.
                if (e instanceof HttpInit.ApiException || e instanceof NotLoginException) {
                    exceptionObs.onNext(e);
                } else {
                    exceptionObs.onNext(new Throwable("出问题啦,再试一遍吧~"));
                }
            }

            @Override
            public void onNext(Res res) {
                // For example, a reply with code 1 goes to successObs, and a reply with code 0 or
                // 2 goes to errorObs.
                if (res.code == 1) {
                    successObs.onNext(res);
                } else {
                    errorObs.onNext(res);
                }
            }
        };
    }


}
