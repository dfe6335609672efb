/*
 * Loads a mall banner for one of the type codes declared here and publishes the full server
 * response through getBannerObj. The request runs on the io scheduler, and failures go to
 * BaseViewModel.handleError without a screen-specific subject.
 */
package com.lorroro.m.ui.mall.banner;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.ContentInfo;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class MallBannerViewModel extends BaseViewModel {

    /**
     * Type codes passed as banner_type to getBanner, one per page the banner appears on.
     */
    public final static String TYPE_SHOPCART = "1200";  //购物车
    public final static String TYPE_CONFIRM_ORDER = "1201";
    public final static String TYPE_MY_ORDER = "1203";

    MallBannerModel mallBannerModel;
    /**
     * Emits the whole ApiModel, not just its content, because analysisData is used instead of
     * analysisOnlyData.
     */
    public PublishSubject<ApiModel<ContentInfo>> getBannerObj = PublishSubject.create();


    public MallBannerViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);

        mallBannerModel = new MallBannerModel();
    }

    public void getBanner(String banner_type) {
       Observable<ApiModel<ContentInfo>>http = mallBannerModel.getMallBanner(banner_type);
       // The model's observable has no scheduler of its own, so this subscribeOn is what moves the
       // request off the calling thread.
       http.subscribeOn(Schedulers.io()).subscribe(data->{
           analysisData(data,getBannerObj);
       },throwable -> {
           handleError(throwable);
       });
    }
}
