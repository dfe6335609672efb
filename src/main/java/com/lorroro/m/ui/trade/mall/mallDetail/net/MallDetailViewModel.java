package com.lorroro.m.ui.trade.mall.mallDetail.net;

import com.entity.PhotoListInfo;
import com.entity.Rows;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitManager;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * The mall's lists: the notes that show a goods (photosObs; failures also go to errorObs).
 */
public class MallDetailViewModel extends BaseViewModel {

    public PublishSubject<ApiModel<Rows<PhotoListInfo>>> photosObs = PublishSubject.create();
    public PublishSubject<Throwable> errorObs = PublishSubject.create();

    public MallDetailViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    public void loadPhotos(String goodsId, int page, int searchType) {
        RetrofitManager.createService(MallApi.MallCenter.class).getRelatePhotos(goodsId, page, searchType)
                .subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, photosObs), e -> handleError(e, errorObs));
    }
}
