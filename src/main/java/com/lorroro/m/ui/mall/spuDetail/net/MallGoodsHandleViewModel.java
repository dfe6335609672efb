/*
 * Runs the MallGoodsHandleModel add-to-cart call on the io scheduler and pairs each response with
 * its sku_id. The pair then goes to analysisData with addToCartObs, and errors go to the
 * one-argument handleError.
 */
package com.lorroro.m.ui.mall.spuDetail.net;

import android.util.Pair;

import com.lorroro.lib.web.ApiModel;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class MallGoodsHandleViewModel extends BaseViewModel {

    private MallGoodsHandleModel mallGoodsHandleModel = new MallGoodsHandleModel();

    public PublishSubject<Pair<ApiModel<Object>, String>> addToCartObs = PublishSubject.create();

    public MallGoodsHandleViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    public void addToCart(String sku_id, int buy_num, FromAnalysisInfo fromAnalysisInfo) {

        Observable<ApiModel<Object>> httpObs = mallGoodsHandleModel.addToCart(sku_id, buy_num, fromAnalysisInfo).subscribeOn(Schedulers.io());

        // The pairing lets addToCartObs subscribers tell which sku a response belongs to when
        // several adds are in flight.
        Observable<Pair<ApiModel<Object>, String>> zip = Observable.zip(httpObs, Observable.just(sku_id), Pair::new);

        // This subscribeOn covers the just source; the request already has its own io subscribeOn.
        zip.subscribeOn(Schedulers.io())
                .subscribe(data -> {
                    this.analysisData(data, addToCartObs);
                }, throwable -> {
                    handleError(throwable);
                });
    }
}
