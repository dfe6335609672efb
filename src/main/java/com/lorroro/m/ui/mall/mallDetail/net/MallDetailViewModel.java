/*
 * Loads mall home data, further recommended goods and related photo posts on the IO scheduler, and
 * publishes each outcome on a public subject for the screen. getMallPage requests the first
 * recommendation page and the banner side by side and merges them into one ApiModel of
 * MallPageBase. getGoods and getRelatephotos forward single responses. All three send successful
 * models through analysisData and errors to loadMoreExceptionObs through handleError.
 */
package com.lorroro.m.ui.mall.mallDetail.net;

import com.lorroro.m.entity.ApiList;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.ContentInfo;
import com.lorroro.m.entity.MallBanner;
import com.lorroro.m.entity.MallGoodsInfo;
import com.lorroro.m.entity.MallPageBase;
import com.lorroro.m.entity.PhotoListInfo;
import com.lorroro.m.entity.Rows;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import rx.Observable;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class MallDetailViewModel extends BaseViewModel {
    MallDetailModel mallDetailModel = new MallDetailModel();

    public PublishSubject<ApiModel<Rows<ContentInfo>>> getListObs = PublishSubject.create();
    public PublishSubject<ApiModel<MallPageBase>> getBaseObs = PublishSubject.create();
    public PublishSubject<ApiModel<Rows<PhotoListInfo>>> getRelatephotosObs = PublishSubject.create();
    public PublishSubject<ApiModel<ApiList<MallGoodsInfo>>> getSearchObs = PublishSubject.create();

    public PublishSubject<Throwable> loadMoreExceptionObs = PublishSubject.create();

    public MallDetailViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    public void getMallPage() {
        // Each source gets its own subscribeOn, so the two requests run at the same time on
        // separate IO workers, and zip waits until both have emitted.
        Observable<ApiModel<Rows<ContentInfo>>> listObs = mallDetailModel.getRecommend(1)
                .subscribeOn(Schedulers.io());
        Observable<ApiModel<MallBanner>> bannerObs = mallDetailModel.getMutiBanner()
                .subscribeOn(Schedulers.io());

        Observable
                .zip(listObs, bannerObs, new Func2<ApiModel<Rows<ContentInfo>>, ApiModel<MallBanner>, ApiModel<MallPageBase>>() {
                    @Override
                    public ApiModel<MallPageBase> call(ApiModel<Rows<ContentInfo>> mallPageApiModel, ApiModel<MallBanner> mallBannerApiModel) {
                        ApiModel<MallPageBase> apiModel = new ApiModel<>();
                        // Code 1 counts as success, and the merged page is built only when both
                        // responses report it.
                        if (mallBannerApiModel.code == 1 && mallPageApiModel.code == 1) {
                            MallPageBase mallPageBase = new MallPageBase();
                            mallPageBase.banner = new MallBanner();
                            mallPageBase.mallPage = new Rows<>();
                            mallPageBase.banner = mallBannerApiModel.data;
                            mallPageBase.mallPage = mallPageApiModel.data;
                            apiModel.data = mallPageBase;
                            apiModel.code = 1;
                        } else if (mallBannerApiModel.code != 1) {
                            apiModel.code = mallBannerApiModel.code;
                        } else if (mallPageApiModel.code != 1) {
                            apiModel.code = mallPageApiModel.code;
                        }
                        return apiModel;
                    }
                }).subscribe(mallPageBaseApiModel -> analysisData(mallPageBaseApiModel,getBaseObs),
                throwable -> handleError(throwable,loadMoreExceptionObs));


    }

    public void getGoods(int i) {
        // i is the page number for loading more recommended goods, and its results go to
        // getListObs.
        Observable<ApiModel<Rows<ContentInfo>>> listObs = mallDetailModel.getRecommend(i).subscribeOn(Schedulers.io());
        listObs.subscribeOn(Schedulers.io()).subscribe(data -> analysisData(data, getListObs), throwable -> handleError(throwable,loadMoreExceptionObs));
    }

    public void getRelatephotos(String goods_id, int page, int search_type) {
        // Related-photo pages report failures to the same loadMoreExceptionObs as the other loads,
        // so the subject alone does not show which request failed.
        Observable<ApiModel<Rows<PhotoListInfo>>> httpObs = mallDetailModel.getRelatephotos(goods_id, page, search_type).subscribeOn(Schedulers.io());
        httpObs.subscribeOn(Schedulers.io()).subscribe(data -> analysisData(data, getRelatephotosObs), e -> handleError(e, loadMoreExceptionObs));
    }

}
