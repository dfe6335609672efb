/*
 * Drives the flash-sale screen: each load runs its FlashSaleModel request on the io scheduler and
 * pushes the response into one of several public PublishSubjects. The subscribe call pairs the
 * server reply with the row data from the request, so the screen can update the right item.
 * Because the subjects do not replay, a screen must subscribe before it starts a load.
 */
package com.lorroro.m.ui.trade.mall.flashsale;

import android.util.Pair;

import com.lorroro.lib.web.ApiModel;
import com.entity.FlashSaleEntity;
import com.entity.FlashSaleSubscribeEntity;
import com.entity.MallGoodsInfo;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * Title and goods-list failures go to errorSubject. Subscribe failures use the one-argument
 * handleError instead.
 */
public class FlashSaleViewModel extends BaseViewModel {

    /**
     * Each subject carries one kind of response; there is no observeOn, so emissions arrive on the
     * io thread.
     */
    public PublishSubject<ApiModel<FlashSaleEntity>> titleObservable = PublishSubject.create();
    public PublishSubject<ApiModel<List<MallGoodsInfo>>> listObservable=PublishSubject.create();
    public PublishSubject<Pair<ApiModel<Object>, FlashSaleSubscribeEntity>> subscribeObservable=PublishSubject.create();
    public PublishSubject<Throwable> errorSubject=PublishSubject.create();
    private FlashSaleModel mFlashSaleModel;

    public FlashSaleViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
        mFlashSaleModel=new FlashSaleModel();
    }


    public void loadTitles(String params) {
        Observable<ApiModel<FlashSaleEntity>> httpObs =
                mFlashSaleModel.getFlashSaleTitle(params).subscribeOn(Schedulers.io());
        httpObs.subscribe(data -> analysisData(data, titleObservable),
                throwable -> handleError(throwable, errorSubject));
    }

    public void loadGoods(String id) {
        Observable<ApiModel<List<MallGoodsInfo>>> httpObs = mFlashSaleModel.getFlashSale(id).subscribeOn(Schedulers.io());
        httpObs.subscribe(data->analysisData(data, listObservable), throwable -> handleError(throwable,errorSubject));
    }

    public void subscribeGoods(String flash_id, String goods_id, int is_subscribe,int position) {
        // Keeps the requested state and the list position, so the reply can be matched back to the
        // row that asked for it.
        FlashSaleSubscribeEntity subscribeEntity=new FlashSaleSubscribeEntity();
        subscribeEntity.is_subscribe=is_subscribe;
        subscribeEntity.position=position;
        Observable<ApiModel<Object>> httpObs =
                mFlashSaleModel.subscribeFlashSale(flash_id, goods_id, is_subscribe).subscribeOn(Schedulers.io());
        // Observable.just emits once, so zip emits at most one pair. If the request fails, the zip
        // errors and nothing reaches subscribeObservable.
        Observable.zip(httpObs, Observable.just(subscribeEntity),(objectApiModel, flashSaleEntity)->{
            // Pairs the server reply with the local entity, so subscribers get both in one
            // emission.
            return new Pair<>(objectApiModel,flashSaleEntity);
        }).subscribeOn(Schedulers.io()).subscribe(pair->analysisData(pair,subscribeObservable),throwable ->
                handleError(throwable));
    }
}
