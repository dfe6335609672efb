/*
 * Sends a request to remove a favorite for one goods id, with its FromAnalysisInfo, through
 * GoodsModel, using RxJava 1 types from the rx package. The reply goes to analysisData with
 * unfavObs, and failures go to handleError with excObs.
 */
package com.lorroro.m.ui.viewModel;

import com.lorroro.lib.web.ApiModel;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.ui.model.GoodsModel;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class GoodsViewModel extends BaseViewModel {
    public GoodsViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    private GoodsModel goodsModel = new GoodsModel();
    public PublishSubject<Throwable> excObs = PublishSubject.create();
    public PublishSubject<ApiModel<Object>> unfavObs = PublishSubject.create();

    public void unfav(String goods_id, FromAnalysisInfo fromAnalysisInfo) {
        Observable<ApiModel<Object>> httpObs = goodsModel.unfav(goods_id, fromAnalysisInfo).subscribeOn(Schedulers.io());
        httpObs.subscribe(data -> analysisData(data, unfavObs), throwable -> handleError(throwable, excObs));
    }

}
