package com.lorroro.m.ui.trade.mall.mallDetail.net;

import com.entity.ApiList;
import com.entity.ContentInfo;
import com.entity.MallBanner;
import com.entity.PhotoListInfo;
import com.entity.Rows;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitManager;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * The mall's lists: the notes that show a goods (photosObs; failures also go to errorObs); the mall page's
 * head (mallBannerObs: its banners, tabs, modules and brands) and the content of its tabs (listData, page by
 * page: type 0 the owners' notes with goods, 1 the discovery content; failures go to errorData).
 */
public class MallDetailViewModel extends BaseViewModel {

    public PublishSubject<ApiModel<Rows<PhotoListInfo>>> photosObs = PublishSubject.create();
    public PublishSubject<Throwable> errorObs = PublishSubject.create();
    public PublishSubject<ApiModel<MallBanner>> mallBannerObs = PublishSubject.create();
    public PublishSubject<ApiModel<ApiList<ContentInfo>>> listData = PublishSubject.create();
    public PublishSubject<Throwable> errorData = PublishSubject.create();

    public MallDetailViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    public void loadPhotos(String goodsId, int page, int searchType) {
        RetrofitManager.createService(MallApi.MallCenter.class).getRelatePhotos(goodsId, page, searchType)
                .subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, photosObs), e -> handleError(e, errorObs));
    }

    public void loadMallBanner() {
        RetrofitManager.createService(MallApi.MallCenter.class).getMultipleBanners()
                .subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, mallBannerObs), this::handleError);
    }

    public void loadData(int page, int type) {
        MallApi.MallCenter api = RetrofitManager.createService(MallApi.MallCenter.class);
        (type == 0 ? api.getContentWikiList(page) : api.getDiscoveryContentList(page))
                .subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, listData), e -> handleError(e, errorData));
    }

    /** The first page again, after a failed load. */
    public void reload(int type) {
        loadData(1, type);
    }
}
