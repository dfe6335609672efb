package com.lorroro.m.ui.trade.mall.coupon;

import com.entity.ApiList;
import com.entity.CouponInfo;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitFactory;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * The coupon lists of CouponListFragment over MallApi.Coupon: my coupons by cate_id, the coupons
 * to choose from at checkout (by order or by shop) and the exchange of a coupon code.
 */
public class CouponViewModel extends BaseViewModel {

    public PublishSubject<ApiModel<ApiList<CouponInfo>>> couponListObs = PublishSubject.create();
    public PublishSubject<ApiModel<CouponInfo>> exchangeCouponObs = PublishSubject.create();
    public PublishSubject<Throwable> errorObs = PublishSubject.create();

    public CouponViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    private MallApi.Coupon api() {
        return RetrofitFactory.createTapiClass(MallApi.Coupon.class);
    }

    private void loadList(Observable<ApiModel<ApiList<CouponInfo>>> httpObs) {
        httpObs.subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, couponListObs), throwable -> handleError(throwable, errorObs));
    }

    public void getMyCoupons(int cateId) {
        loadList(api().getMineCoupons(cateId));
    }

    public void getOrderCoupons(int tabId, String skuToken, String sCouponList, String mealId) {
        loadList(api().getSelectCoupons(tabId, skuToken, sCouponList, mealId));
    }

    /** The cart's coupons of a tab (1: usable, 2: all) for the chosen skus in a city. */
    public void getCouponList(int tab, String skuIds, String cityId) {
        loadList(api().getRecommendCoupons(tab, skuIds, cityId));
    }

    public void getShopCoupons(String shopId, String skuToken, String tabId) {
        loadList(api().getShopSelectCoupons(shopId, skuToken, tabId));
    }

    public void exchangeCoupon(String couponCode, String skuToken) {
        api().pullCoupon(couponCode, skuToken).subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, exchangeCouponObs), throwable -> handleError(throwable, errorObs));
    }
}
