/*
 * Drives the set-meal screen's requests and publishes their results through public PublishSubjects
 * that the screen subscribes to. Each method asks SetmealModel for an Observable, moves the
 * request onto the io scheduler, subscribes, and hands the response to analysisData with its
 * output subject. Failures go to handleError with toastExceptionObs. Because these are
 * PublishSubjects, which do not replay, a screen must subscribe before calling a method or it
 * misses that result.
 */
package com.lorroro.m.ui.mall.setmealdetails;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.ReplaceGoodsEntity;
import com.lorroro.m.entity.SetMealDetailsEntity;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * 套餐详情
 */
public class SetmealViewModel extends BaseViewModel{
    private SetmealModel mSetmealModel = new SetmealModel();

    public SetmealViewModel(PublishSubject<Throwable> toastExceptionObs) {
        super(toastExceptionObs);
    }
    //出参
    public PublishSubject<ApiModel<ReplaceGoodsEntity>> getLogisticsObs = PublishSubject.create();
    public PublishSubject<ApiModel<SetMealDetailsEntity>> getMealInfoObs = PublishSubject.create();
    public PublishSubject<ApiModel<SetMealDetailsEntity>> calcuatePriceObs = PublishSubject.create();
    /**
     * The three request methods pass this subject, created here, to handleError; the subject given
     * to the constructor is only handed to BaseViewModel.
     */
    public PublishSubject<Throwable> toastExceptionObs = PublishSubject.create();

    //获取换货详情

    /**
     * @param meal_id 套餐id
     * @param group   分组id
     * @param sku_id  规格id
     * @param goods_id 换货的商品id
     */
    public void getReplaceGoods(String meal_id, String group, String sku_id, String goods_id) {
        Observable<ApiModel<ReplaceGoodsEntity>> httpObs = mSetmealModel.getReplaceGoods(meal_id, group, sku_id, goods_id);
        // subscribeOn returns a new Observable, so the result is reassigned; the request then runs
        // on an io thread, and with no observeOn the callbacks also run there.
        httpObs = httpObs.subscribeOn(Schedulers.io());
        httpObs.subscribe(data -> {
            analysisData(data, getLogisticsObs);
        }, throwable -> {
            handleError(throwable, toastExceptionObs);
        });
    }
    //获取套餐详情
    public void getMealInfo(String meal_id) {
        Observable<ApiModel<SetMealDetailsEntity>> httpObs = mSetmealModel.getMealInfo(meal_id);
        httpObs = httpObs.subscribeOn(Schedulers.io());
        httpObs.subscribe(data -> {
            analysisData(data, getMealInfoObs);
        }, throwable -> {
            handleError(throwable, toastExceptionObs);
        });
    }

    //计算套餐价格
    public void calcuateSetMealPrice(String meal_id, String sku_ids) {
        Observable<ApiModel<SetMealDetailsEntity>> httpObs = mSetmealModel.calcuateSetMealPrice(meal_id, sku_ids);
        httpObs = httpObs.subscribeOn(Schedulers.io());
        httpObs.subscribe(data -> {
            analysisData(data, calcuatePriceObs);
        }, throwable -> {
            handleError(throwable, toastExceptionObs);
        });
    }
}
