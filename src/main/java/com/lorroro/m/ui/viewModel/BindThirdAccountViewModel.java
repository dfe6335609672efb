/*
 * Binds and unbinds third-party accounts through BindThirdAccountModel on RxJava 2. Each reply is
 * zipped with the account type it concerns, the request's type or the given bindType, so
 * subscribers of bindThirdAccountObs and unBindThirdAccountObs see which account a code-1 reply
 * belongs to. Failures go only to the throttled shared error stream.
 */
package com.lorroro.m.ui.viewModel;

import android.util.Pair;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.LoginRequest;
import com.lorroro.m.ui.model.BindThirdAccountModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class BindThirdAccountViewModel extends BaseViewModel {
    public PublishSubject<Pair<ApiModel<Object>, String>> bindThirdAccountObs;
    public PublishSubject<Pair<ApiModel<Object>, String>> unBindThirdAccountObs;

    private BindThirdAccountModel bindThirdAccountModel;

    public BindThirdAccountViewModel(PublishSubject<Throwable> onError) {
        super(onError);
        bindThirdAccountModel = new BindThirdAccountModel();
        bindThirdAccountObs = PublishSubject.create();
        unBindThirdAccountObs = PublishSubject.create();
    }

    public void bindThirdAccount(LoginRequest loginRequest) {
        Observable<ApiModel<Object>> bindThirdAccount = bindThirdAccountModel.bindThirdAccount(loginRequest).subscribeOn(Schedulers.io());
        // Observable.just supplies the type once, so the pair is emitted when the single reply
        // arrives; loginRequest must be non-null, as its type is read before subscribing.
        Observable.zip(bindThirdAccount, Observable.just(loginRequest.type), Pair::new)
                .subscribeOn(Schedulers.io())
                .subscribe(data -> {
                    analysisData(data, bindThirdAccountObs);
                }, e -> {
                    handleError(e);
                });
    }

    public void unBindThirdAccount(String bindType) {
        Observable<ApiModel<Object>> unBindThirdAccount = bindThirdAccountModel.unBindThirdAccount(bindType).subscribeOn(Schedulers.io());
        Observable.zip(unBindThirdAccount, Observable.just(bindType), Pair::new)
                .subscribeOn(Schedulers.io())
                .subscribe(data -> {
                    analysisData(data, unBindThirdAccountObs);
                }, e -> {
                    handleError(e);
                });
    }
}
