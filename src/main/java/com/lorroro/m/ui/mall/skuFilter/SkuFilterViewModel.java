/*
 * Runs the SkuFilterModel sku-list request on the io scheduler. It passes the response to
 * analysisOnlyData with getSkuFilterObs, and any error to handleError with getSkuFilterFailedObs.
 */
package com.lorroro.m.ui.mall.skuFilter;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.SkuFilter;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class SkuFilterViewModel extends BaseViewModel {

    private SkuFilterModel skuFilterModel = new SkuFilterModel();

    public PublishSubject<SkuFilter> getSkuFilterObs = PublishSubject.create();
    public PublishSubject<Throwable> getSkuFilterFailedObs = PublishSubject.create();

    public SkuFilterViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    public void getSkuFilter(String spuId, int type){

        // When subscribeOn is applied twice, only the one nearest the source takes effect, so the
        // request runs on io; no observeOn is set here.
        Observable<ApiModel<SkuFilter>> httpObs = skuFilterModel.getSkuFilter(spuId, type).subscribeOn(Schedulers.io());
        httpObs.subscribeOn(Schedulers.io())
                .subscribe(data -> {
                    this.analysisOnlyData(data, getSkuFilterObs);
                },throwable -> handleError(throwable, getSkuFilterFailedObs));
    }
}
