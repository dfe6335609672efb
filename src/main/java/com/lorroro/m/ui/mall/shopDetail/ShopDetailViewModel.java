/*
 * Loads a shop's page for the view layer. getShopHomePage runs the banner, goods and coupon
 * requests in parallel on the io scheduler and folds them into one ApiModel for getShopMainObs.
 * getShopInfo pushes the shop profile to getinfoObs. Results pass through analysisData and errors
 * through handleError, both inherited from BaseViewModel, which also receives the error subject
 * given to the constructor.
 */
package com.lorroro.m.ui.mall.shopDetail;

import com.entity.ApiList;
import com.entity.CouponInfo;
import com.entity.ShopBannerInfo;
import com.entity.ShopBaseInfo;
import com.lorroro.lib.web.ApiModel;
import com.entity.HZUserInfo;
import com.entity.ItemBannerInfo;
import com.entity.MallGoodsInfo;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class ShopDetailViewModel extends BaseViewModel{


    public ShopDetailModel shopDetailModel = new ShopDetailModel();

    PublishSubject<ApiModel<HZUserInfo>> getinfoObs = PublishSubject.create();

    PublishSubject<ApiModel<ApiList<MallGoodsInfo>>> getHotGoodsListOb = PublishSubject.create();

    PublishSubject<ApiModel<ApiList<MallGoodsInfo>>> getGoodsListOb = PublishSubject.create();

    PublishSubject<ApiModel<ApiList<List<ItemBannerInfo>>>> getBannerListOb = PublishSubject.create();

    PublishSubject<ApiModel<ShopBaseInfo>>getShopMainObs = PublishSubject.create();


    public ShopDetailViewModel(PublishSubject<Throwable> showErrorObs){
        super(showErrorObs);
    }

    public void getShopHomePage(String uid){

        // Each request gets its own io subscription, so zip runs the three at once instead of one
        // after another.
        Observable<ApiModel<ApiList<ShopBannerInfo>>> bannersObs = shopDetailModel.getBannerList(uid).subscribeOn(Schedulers.io());
        Observable<ApiModel<ApiList<MallGoodsInfo>>> goodsObs = shopDetailModel.getHotGoods(uid).subscribeOn(Schedulers.io());
        Observable<ApiModel<ApiList<CouponInfo>>> couponsObs = shopDetailModel.getCouponList(uid).subscribeOn(Schedulers.io());

        // zip waits for the three requests and emits once. If any request errors, the other
        // results are dropped and the error goes to handleError.
        Observable.zip(bannersObs, goodsObs, couponsObs, (rowsApiModel, rowsApiModel2, couponsApiModel) -> {
            ApiModel<ShopBaseInfo> apiModel = new ApiModel<>();
            // Success needs both banners and goods; the coupon code alone never fails the page.
            if (rowsApiModel.code == 1 && rowsApiModel2.code == 1) {
                ShopBaseInfo shopBaseInfo = new ShopBaseInfo();
                shopBaseInfo.banners = rowsApiModel.data;
                shopBaseInfo.goods = rowsApiModel2.data;
                // The coupon row is left out when the coupon request fails.
                shopBaseInfo.coupons = couponsApiModel.code == 1 && couponsApiModel.data != null ? couponsApiModel.data : new ApiList<>();
                apiModel.data = shopBaseInfo;
                apiModel.code = 1;
            } else {
                // On failure the banner code takes precedence: banners 0 and goods 2 gives code 0.
                // The result's data is not set, and no msg is copied.
                if (rowsApiModel.code != 1) {
                    apiModel.code = rowsApiModel.code;

                } else if (rowsApiModel2.code != 1) {
                    apiModel.code = rowsApiModel2.code;
                }
            }
            return apiModel;
        }).subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, getShopMainObs),
                        throwable -> handleError(throwable));
    }

    /**
     * Makes a single request that uses the same io scheduler and error route as the home page and
     * sends its result to getinfoObs.
     */
    public void getShopInfo(String uid){
        Observable<ApiModel<HZUserInfo>> infoObs = shopDetailModel.getShopInfo(uid).subscribeOn(Schedulers.io());

        infoObs
                .subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, getinfoObs), throwable -> handleError(throwable));
    }



}
