/*
 * Each request builds a MallApi.Logistics client through RetrofitFactory, subscribes on
 * Schedulers.io() and passes the reply to analysisData with its result subject, or the failure to
 * handleError with its error subject. The package list and the tracking fail on separate subjects,
 * so one can show an error without the other.
 */
package com.lorroro.m.ui.main.msg.logistics.detail;

import com.entity.LogisticsEntity;
import com.entity.PackageListEntity;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitFactory;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * The logistics page's requests: an order's packages (the tabs) and one package's tracking. Results
 * come on IO threads; the fragments observe them on the main thread.
 */
public class LogisticsViewModel extends BaseViewModel {

    public PublishSubject<ApiModel<PackageListEntity>> detailObservable = PublishSubject.create();
    public PublishSubject<Throwable> errorObservable = PublishSubject.create();
    public PublishSubject<ApiModel<LogisticsEntity>> logisticsObs = PublishSubject.create();
    public PublishSubject<Throwable> loadErrorObs = PublishSubject.create();

    public LogisticsViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    public void requestLogistics(String orderNo) {
        // Asks for the order's package list with a null package id.
        requestLogistics(orderNo, null);
    }

    /**
     * A package-list failure goes to errorObservable.
     */
    public void requestLogistics(String orderNo, String packageId) {
        RetrofitFactory.createTapiClass(MallApi.Logistics.class).getPackageList(orderNo, packageId)
                .subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, detailObservable), e -> handleError(e, errorObservable));
    }

    /**
     * A tracking reply arrives on logisticsObs and its failure on loadErrorObs, never on the
     * package-list subjects.
     */
    public void getLogistics(String orderNo, String packageId) {
        RetrofitFactory.createTapiClass(MallApi.Logistics.class).getLogistics(orderNo, packageId)
                .subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, logisticsObs), e -> handleError(e, loadErrorObs));
    }
}
