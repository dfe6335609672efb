package com.lorroro.m.ui.mall.brandzone;

import com.entity.BrandZoneEntity;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitManager;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * The brand zone's head (brand info, banners, share) by brand id. A failed load goes to
 * loadingExceptionObs, which the page shows with a retry.
 */
public class BrandZoneViewModel2 extends BaseViewModel {

    public PublishSubject<ApiModel<BrandZoneEntity>> brandZoneObs = PublishSubject.create();

    public PublishSubject<Throwable> loadingExceptionObs = PublishSubject.create();

    public BrandZoneViewModel2(PublishSubject<Throwable> onError) {
        super(onError);
    }

    public void getBrandZone(String brandId) {
        RetrofitManager.createServiceB(MallApi.BrandZone.class).getBrandDetail(brandId)
                .subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, brandZoneObs), throwable -> handleError(throwable, loadingExceptionObs));
    }
}
