/*
 * Runs the state request and republishes its outcome on two PublishSubjects that the UI subscribes
 * to.
 */
package com.lorroro.m.ui.acitivty.subscribeTag;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.utils.Utility;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class SetStateViewModel {
    SetStateModel model = new SetStateModel();

    /**
     * A PublishSubject gives subscribers only the items emitted after they subscribe.
     * Utility.analysisData decides what is pushed here.
     */
    public PublishSubject<ApiModel<String>> setState = PublishSubject.create();

    public PublishSubject<Throwable> toastExceptionObs = PublishSubject.create();
    public SetStateViewModel() {
    }

    public void setState(int type){
        // In RxJava 1 the subscribeOn nearest the source takes effect, so the second call below
        // does not change the thread. Each request runs on a fresh thread.
        Observable<ApiModel<String>> httpObs = model.setState(type).subscribeOn(Schedulers.newThread());

        httpObs.subscribeOn(Schedulers.newThread())
                .subscribe(new Action1<ApiModel<String>>() {
                    @Override
                    public void call(ApiModel<String> data) {
                        Utility.analysisData(data, setState);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Request errors pass through Utility.parseException before they reach the
                        // toast subject.
                        toastExceptionObs.onNext(Utility.parseException(throwable));
                    }
                });
    }
}
