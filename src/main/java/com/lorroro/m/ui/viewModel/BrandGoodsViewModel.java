/*
 * Requests one page of a brand's goods on an io thread. It passes the reply to analysisData with
 * brandGoodsObs and a thrown error to handleError with loadingExceptionObs. PublishSubjects don't
 * replay, so screens subscribe before calling.
 */
package com.lorroro.m.ui.viewModel;

import com.entity.GoodsList;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitManager;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * The brand zone's 商品 tab: a brand's goods by page. A failed page goes to loadingExceptionObs.
 */
public class BrandGoodsViewModel extends BaseViewModel {

    public PublishSubject<ApiModel<GoodsList>> brandGoodsObs = PublishSubject.create();
    public PublishSubject<Throwable> loadingExceptionObs = PublishSubject.create();

    public BrandGoodsViewModel(PublishSubject<Throwable> onError) {
        super(onError);
    }

    public void getBrandGoods(String brandId, int page) {
        // Each call builds a service and starts its own request; no earlier request is cancelled.
        RetrofitManager.createServiceB(MallApi.BrandZone.class).getBrandGoods(brandId, page)
                .subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, brandGoodsObs), e -> handleError(e, loadingExceptionObs));
    }
}
