/*
 * Makes three independent set-meal requests. Each builds a fresh MallApi.SetmealDetail client
 * through api(), runs on the io scheduler and reports through analysisData on its own subject. The
 * detail and price requests fail into errorObs, while the replace-goods list fails into
 * loadingExceptionObs, so the page can treat a failed replacement list apart from a failed load.
 * No state is shared between calls, so they may come in any order.
 */
package com.lorroro.m.ui.trade.mall.setmealdetails;

import com.entity.ReplaceGoodsEntity;
import com.entity.SetMealDetailsEntity;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitFactory;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * A set meal over MallApi.SetmealDetail: its detail, its price for the chosen skus and the goods that can replace one of it.
 */
public class SetMealViewModel extends BaseViewModel {

    public PublishSubject<ApiModel<SetMealDetailsEntity>> mealDetailObs = PublishSubject.create();
    public PublishSubject<ApiModel<SetMealDetailsEntity>> mealPriceObs = PublishSubject.create();
    public PublishSubject<ApiModel<ReplaceGoodsEntity>> replaceGoodsObs = PublishSubject.create();
    public PublishSubject<Throwable> errorObs = PublishSubject.create();
    public PublishSubject<Throwable> loadingExceptionObs = PublishSubject.create();

    public SetMealViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    private MallApi.SetmealDetail api() {
        return RetrofitFactory.createTapiClass(MallApi.SetmealDetail.class);
    }

    /**
     * The second argument is the fixed string "1" on every call.
     */
    public void getMealDetail(String mealId) {
        api().getMealInfo(mealId, "1").subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, mealDetailObs), e -> handleError(e, errorObs));
    }

    /**
     * mealPriceObs carries the same entity type as mealDetailObs, so the page tells a price answer
     * from a detail answer only by the subject it arrives on.
     */
    public void getMealPrice(String mealId, String skuIds) {
        api().computeMealTotal(mealId, skuIds).subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, mealPriceObs), e -> handleError(e, errorObs));
    }

    public void getReplaceGoods(String mealId, String group, String skuId, String goodsId) {
        api().getReplaceMealList(mealId, group, skuId, goodsId).subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, replaceGoodsObs), e -> handleError(e, loadingExceptionObs));
    }
}
