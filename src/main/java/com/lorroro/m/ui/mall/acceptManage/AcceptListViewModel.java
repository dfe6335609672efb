/*
 * Drives the recipient list screen by subscribing to AcceptListModel's calls on the io scheduler
 * and pushing results into public subjects the view observes. Loading the list reports success and
 * failure on two dedicated subjects. Delete and set-default report results paired with the receipt
 * id they were made for, and pass failures to BaseViewModel.handleError without a screen-specific
 * subject.
 */
package com.lorroro.m.ui.mall.acceptManage;

import android.util.Pair;

import com.entity.AcceptInfo;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import java.util.ArrayList;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class AcceptListViewModel extends BaseViewModel {

    private AcceptListModel acceptListModel;

    /**
     * Receives the list from analysisOnlyData, which passes the ApiModel's payload rather than the
     * whole response.
     */
    public PublishSubject<ArrayList<AcceptInfo>> getAcceptInfosObs = PublishSubject.create();
    public PublishSubject<Throwable> getAcceptInfosFailedObs = PublishSubject.create();

    /**
     * Each emission carries the server response together with the receipt id it applies to, so the
     * view can tell which row changed.
     */
    public PublishSubject<Pair<ApiModel<Boolean>, String>> setDefaultAddressObs = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<Boolean>, String>> deleteAddressObs = PublishSubject.create();


    public AcceptListViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
        acceptListModel = new AcceptListModel();
    }

    public void getAcceptInfoList() {
        Observable<ApiModel<ArrayList<AcceptInfo>>> http = acceptListModel.getAcceptList().subscribeOn(Schedulers.io());
        // The first subscribeOn, applied when http is built, is the one RxJava uses; the second
        // has no further effect.
        http.subscribeOn(Schedulers.io()).subscribe(data ->
                analysisOnlyData(data, getAcceptInfosObs),
                throwable ->
                        handleError(throwable, getAcceptInfosFailedObs));
    }

    public void deleteAddress(String receipt_id) {
        Observable<ApiModel<Boolean>> http = acceptListModel.deleteAddress(receipt_id).subscribeOn(Schedulers.io());
        // Zipping with Observable.just(receipt_id) emits at most one Pair, matching the single
        // response to the id that was requested.
        Observable.zip(http, Observable.just(receipt_id), Pair::new).subscribeOn(Schedulers.io()).subscribe(data ->
                analysisData(data, deleteAddressObs), throwable -> handleError(throwable));

    }

    public void setDefaultAddress(String receipt_id) {
        Observable<ApiModel<Boolean>> http = acceptListModel.setDefaultAddress(receipt_id).subscribeOn(Schedulers.io());
        Observable.zip(http, Observable.just(receipt_id), Pair::new).subscribeOn(Schedulers.io()).subscribe(data ->
                analysisData(data, setDefaultAddressObs), throwable -> handleError(throwable));
    }
}
