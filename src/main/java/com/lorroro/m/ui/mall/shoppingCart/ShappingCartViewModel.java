/*
 * Drives the shopping-cart screen with RxJava 1. Each public method starts one or more
 * ShoppingCartModel requests on the io scheduler and hands the outcome to the inherited
 * analysisData, together with the subject the screen listens to. Failures go to handleError with
 * toastExceptionObs. For edits (quantity, delete, SKU change), the response is zipped with the
 * caller's context into a Pair, so the listener knows which row or SKU the reply is for.
 */
package com.lorroro.m.ui.mall.shoppingCart;

import android.util.Pair;

import com.lorroro.lib.web.ApiModel;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.entity.MallGoodsInfo;
import com.lorroro.m.entity.ShopCartResultInfo;
import com.lorroro.m.entity.ShoppingCartEntity;
import com.lorroro.m.entity.SkuInfo;
import com.lorroro.m.entity.UpdateBuyNumEntity;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class ShappingCartViewModel extends BaseViewModel {

    private ShoppingCartModel shoppingCartModel = new ShoppingCartModel();
    public PublishSubject<ApiModel<ShoppingCartEntity>> getShoppingCartObs = PublishSubject.create();

    public PublishSubject<ApiModel<ShoppingCartEntity>> getMergeCartObs = PublishSubject.create();

    public PublishSubject<Pair<ApiModel<Object>, String>> addToCartObs = PublishSubject.create();

    public PublishSubject<Pair<ApiModel<SkuInfo>,String>> changeSkuObs = PublishSubject.create();

    /**
     * The second element carries the position passed to updateBuyNum.
     */
    public PublishSubject<Pair<ApiModel<UpdateBuyNumEntity>, Integer>> updateBuyNumObj = PublishSubject.create();

    public PublishSubject<Pair<ApiModel<UpdateBuyNumEntity>, ShopCartResultInfo>> delSkuObj = PublishSubject.create();


    /**
     * Every request in this class passes this subject to handleError on failure.
     */
    public PublishSubject<Throwable> toastExceptionObs = PublishSubject.create();

    public ShappingCartViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    public void getMergeCart(String sku_ids, String province_id, FromAnalysisInfo fromAnalysisInfo){
        Observable<ApiModel<ShoppingCartEntity>> cartListObs = shoppingCartModel.getCartList(sku_ids, province_id, fromAnalysisInfo).subscribeOn(Schedulers.io());
        Observable<ApiModel<List<MallGoodsInfo>>> recommGoodsObs = shoppingCartModel.getCartRecomm().subscribeOn(Schedulers.io());

        // Cart and recommendations load in parallel and merge into one entity. On success, the
        // cart's own data object gets the recommended goods attached.
        Observable.zip(cartListObs, recommGoodsObs, (cartListApiModel, recommGoodsApiModel) -> {
            ApiModel<ShoppingCartEntity> initMergeGoodsModel = new ApiModel<>();
            if (cartListApiModel.code == 1 && recommGoodsApiModel.code == 1) {
                initMergeGoodsModel.code = 1;
                ShoppingCartEntity mergeTalkList = new ShoppingCartEntity();
                mergeTalkList = cartListApiModel.data;
                mergeTalkList.recommGoods = recommGoodsApiModel.data;
                initMergeGoodsModel.data = mergeTalkList;
            } else {
                // The cart's failure is reported before the recommendations' failure, and the
                // failing response's code and msg are copied. For example, cart code 1 with
                // recommendations code 0 gives code 0 and the recommendations' msg.
                if (cartListApiModel.code != 1) {
                    initMergeGoodsModel.code = cartListApiModel.code;
                    initMergeGoodsModel.msg = cartListApiModel.msg;
                } else {
                    initMergeGoodsModel.code = recommGoodsApiModel.code;
                    initMergeGoodsModel.msg = recommGoodsApiModel.msg;
                }
            }
            return initMergeGoodsModel;
        }).subscribe(data -> analysisData(data,getMergeCartObs),e->handleError(e,toastExceptionObs));
    }


    /**
     * Loads the cart only, without recommendations, and publishes it on getShoppingCartObs.
     */
    public void getCartList(String sku_ids, String province_id, FromAnalysisInfo fromAnalysisInfo) {
        Observable<ApiModel<ShoppingCartEntity>> httpObs = shoppingCartModel.getCartList(sku_ids, province_id, fromAnalysisInfo).subscribeOn(Schedulers.io());
        httpObs
                .subscribe(data -> analysisData(data,getShoppingCartObs)
                        ,e -> handleError(e,toastExceptionObs));
    }


    /**
     * 修改购买数量
     */
    public void updateBuyNum(String sku_id, String buy_num, String current_buy_num, int position){
        Observable<ApiModel<UpdateBuyNumEntity>> httpobs = shoppingCartModel.updateBuyNum(sku_id,buy_num, current_buy_num).subscribeOn(Schedulers.io());
        // Observable.just emits once, so zip yields one Pair of the response and the position,
        // e.g. (reply, 3) when position is 3.
        Observable.zip(httpobs,Observable.just(position),Pair::new).subscribeOn(Schedulers.io()).subscribe(data -> analysisData(data,updateBuyNumObj),e->handleError(e, toastExceptionObs));
    }

    /**
     * 删除某 sku
     */
    public void delSku(String sku_ids, String to_fav, boolean refresh, FromAnalysisInfo fromAnalysisInfo){
        // The delete arguments are bundled so the listener gets back which SKUs were removed, the
        // to_fav value sent, and whether to refresh.
        ShopCartResultInfo resultInfo = new ShopCartResultInfo();
        resultInfo.sku_ids = sku_ids;
        resultInfo.to_fav = to_fav;
        resultInfo.refresh = refresh;
        Observable<ApiModel<UpdateBuyNumEntity>> httpobs = shoppingCartModel.delSku(sku_ids,to_fav,fromAnalysisInfo).subscribeOn(Schedulers.io());

        Observable.zip(httpobs,Observable.just(resultInfo),Pair::new).subscribeOn(Schedulers.io()).subscribe(data -> analysisData(data,delSkuObj),e->handleError(e, toastExceptionObs));
    }

    public void changeSku(String old_sku_id, String new_sku_id){
        Observable<ApiModel<SkuInfo>> httpObs = shoppingCartModel.changeSku(old_sku_id,new_sku_id).subscribeOn(Schedulers.io());

        // The old SKU id is paired with the reply so the listener can find the line being
        // replaced.
        Observable.zip(httpObs,Observable.just(old_sku_id),Pair::new).subscribeOn(Schedulers.io()).subscribe(data -> analysisData(data,changeSkuObs),e->handleError(e,toastExceptionObs));
    }


}
