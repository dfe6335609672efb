package com.lorroro.m.ui.trade.mall.spuDetail.viewmodel;

import analysis.AnalysisReporter;

import com.entity.FromAnalysisInfo;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitFactory;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * What the goods page does to its goods: a sku into the shopping cart (addCartObs once the server took it).
 */
public class HandleViewModel extends BaseViewModel {

    public PublishSubject<ApiModel<Object>> addCartObs = PublishSubject.create();

    public HandleViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    /** fromAnalysisInfo must be non-null: its act_from and its parameters go along with the sku. */
    public void addCart(String skuId, int buyNum, FromAnalysisInfo fromAnalysisInfo) {
        RetrofitFactory.createTapiClass(MallApi.ShoppingCart.class)
                .addToCart(skuId, buyNum, fromAnalysisInfo.act_from, AnalysisReporter.buildActParams(fromAnalysisInfo))
                .subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, addCartObs), this::handleError);
    }
}
