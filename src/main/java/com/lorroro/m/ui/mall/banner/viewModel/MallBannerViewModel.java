/*
 * getBanner builds a MallApi.MallCenter client through RetrofitFactory and subscribes on
 * Schedulers.io().
 */
package com.lorroro.m.ui.mall.banner.viewModel;

import com.entity.ContentInfo;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitFactory;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * The banner of a mall page (banner_type "1203" is my orders) over MallApi.MallCenter.fetchBanner.
 */
public class MallBannerViewModel extends BaseViewModel {

    public PublishSubject<ApiModel<ContentInfo>> bannerResult = PublishSubject.create();
    public PublishSubject<Throwable> errorSubject = PublishSubject.create();

    public MallBannerViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    /**
     * The reply goes to analysisData with bannerResult and a failure to handleError with
     * errorSubject; each call starts its own request.
     */
    public void getBanner(String bannerType) {
        RetrofitFactory.createTapiClass(MallApi.MallCenter.class).fetchBanner(bannerType)
                .subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, bannerResult), throwable -> handleError(throwable, errorSubject));
    }
}
