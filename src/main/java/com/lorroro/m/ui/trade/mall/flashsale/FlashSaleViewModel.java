package com.lorroro.m.ui.mall.flashsale;

import android.util.Pair;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.FlashSaleEntity;
import com.lorroro.m.entity.FlashSaleSubscribeEntity;
import com.lorroro.m.entity.MallGoodsInfo;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Title and goods-list failures go to toastExceptionObs. Subscribe failures use the one-argument
 * handleError instead.
 */
public class FlashSaleViewModel extends BaseViewModel {

    public PublishSubject<ApiModel<FlashSaleEntity>> getFlashSaleTitleObs = PublishSubject.create();
    public PublishSubject<ApiModel<List<MallGoodsInfo>>> getFlashSaleObs=PublishSubject.create();
    public PublishSubject<Pair<ApiModel<Object>, FlashSaleSubscribeEntity>> subscribeFlashSaleObs=PublishSubject.create();
    public PublishSubject<Throwable> toastExceptionObs=PublishSubject.create();
    private FlashSaleModel mFlashSaleModel;

    public FlashSaleViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
        mFlashSaleModel=new FlashSaleModel();
    }


    public void getFlashSaleTitle(String params) {
        Observable<ApiModel<FlashSaleEntity>> httpObs =
                mFlashSaleModel.getFlashSaleTitle(params).subscribeOn(Schedulers.io());
        httpObs.subscribe(data -> analysisData(data, getFlashSaleTitleObs),
                throwable -> handleError(throwable, toastExceptionObs));
    }

    public void getFlashSale(String id) {
        Observable<ApiModel<List<MallGoodsInfo>>> httpObs = mFlashSaleModel.getFlashSale(id).subscribeOn(Schedulers.io());
        httpObs.subscribe(data->analysisData(data, getFlashSaleObs), throwable -> handleError(throwable,toastExceptionObs));
    }

    /**
     * Pairs the single server reply with a local entity holding is_subscribe and position, so the
     * subscriber knows which row to update. Example: position 3, is_subscribe 1 emits Pair(reply,
     * {is_subscribe=1, position=3}).
     */
    public void subscribeFlashSale(String flash_id, String goods_id, int is_subscribe,int position) {
        FlashSaleSubscribeEntity subscribeEntity=new FlashSaleSubscribeEntity();
        subscribeEntity.is_subscribe=is_subscribe;
        subscribeEntity.position=position;
        Observable<ApiModel<Object>> httpObs =
                mFlashSaleModel.subscribeFlashSale(flash_id, goods_id, is_subscribe).subscribeOn(Schedulers.io());
        // Observable.just emits once, so zip emits at most one pair. If the request fails, the zip
        // errors and nothing reaches subscribeFlashSaleObs.
        Observable.zip(httpObs, Observable.just(subscribeEntity),(objectApiModel, flashSaleEntity)->{
            return new Pair<>(objectApiModel,flashSaleEntity);
        }).subscribeOn(Schedulers.io()).subscribe(pair->analysisData(pair,subscribeFlashSaleObs),throwable ->
                handleError(throwable));
    }
}
