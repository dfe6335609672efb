package com.lorroro.m.ui.trade.mall.shoppingCart;

import android.util.Pair;

import analysis.AnalysisReporter;

import com.entity.FromAnalysisInfo;
import com.entity.ShopCartResultInfo;
import com.entity.ShoppingCartEntity;
import com.entity.SkuInfo;
import com.entity.UpdateBuyNumEntity;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitFactory;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * The shopping cart's requests, each answer on its own subject; every failure goes to errorState.
 * Answers that change one row come paired with what names the row (list position, old sku id, the
 * removed skus).
 */
public class ShoppingCartViewModel extends BaseViewModel {

    public PublishSubject<ApiModel<ShoppingCartEntity>> shoppingCartLiveData = PublishSubject.create();
    public PublishSubject<ApiModel<ShoppingCartEntity>> shoppingCartRefreshLiveData = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<UpdateBuyNumEntity>, Integer>> updateBuyNumLiveData = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<SkuInfo>, String>> changeSkuLiveData = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<UpdateBuyNumEntity>, ShopCartResultInfo>> collectLiveData = PublishSubject.create();
    public PublishSubject<Throwable> errorState = PublishSubject.create();

    public ShoppingCartViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    private MallApi.ShoppingCart api() {
        return RetrofitFactory.createTapiClass(MallApi.ShoppingCart.class);
    }

    /** The cart with skuIds selected (its prices summed over them), for provinceId. */
    public void requestCart(String skuIds, String provinceId, FromAnalysisInfo fromAnalysisInfo) {
        api().getCartList(skuIds, provinceId, fromAnalysisInfo.from).subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, shoppingCartLiveData), e -> handleError(e, errorState));
    }

    /** The cart again, for a pull to refresh. */
    public void refreshCart(String skuIds, String provinceId, FromAnalysisInfo fromAnalysisInfo) {
        api().getCartList(skuIds, provinceId, fromAnalysisInfo.from).subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, shoppingCartRefreshLiveData), e -> handleError(e, errorState));
    }

    /** buyNum a change ("1", "-1") or currentBuyNum the count typed; position: the row in the list. */
    public void updateBuyNum(String skuId, String buyNum, String currentBuyNum, int position) {
        Observable.zip(api().updateBuyNum(skuId, buyNum, currentBuyNum), Observable.just(position), Pair::new)
                .subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, updateBuyNumLiveData), e -> handleError(e, errorState));
    }

    public void changeSku(String oldSkuId, String newSkuId) {
        Observable.zip(api().changeSku(oldSkuId, newSkuId), Observable.just(oldSkuId), Pair::new)
                .subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, changeSkuLiveData), e -> handleError(e, errorState));
    }

    /** Takes the skus out of the cart, into the favourites when toFav is "1"; refresh: reload the cart after. */
    public void operateSku(String skuIds, String toFav, boolean refresh, FromAnalysisInfo fromAnalysisInfo) {
        ShopCartResultInfo resultInfo = new ShopCartResultInfo();
        resultInfo.sku_ids = skuIds;
        resultInfo.to_fav = toFav;
        resultInfo.refresh = refresh;
        Observable.zip(api().deleteSku(skuIds, toFav, fromAnalysisInfo.act_from, AnalysisReporter.buildActParams(fromAnalysisInfo)),
                        Observable.just(resultInfo), Pair::new)
                .subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, collectLiveData), e -> handleError(e, errorState));
    }
}
