/*
 * Runs each coupon request from CouponModel on the io scheduler and forwards the outcome into
 * public PublishSubjects that the screen subscribes to. All four list queries share couponListObs,
 * so a subscriber cannot tell which query produced a given list. pullCoupon reports success on its
 * own subject but reports failure on the shared list error subject. Nothing is replayed, so a
 * screen must subscribe before it starts a request or it will miss the result.
 */
package com.lorroro.m.ui.mall.coupon;

import com.lorroro.m.entity.ApiList;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.CouponInfo;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class CouponViewModel extends BaseViewModel {
    private CouponModel mCouponModel;

    /**
     * showErrorObs is passed to BaseViewModel; the coupon failures in this class go to
     * couponListErrorObs instead.
     */
    public CouponViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
        mCouponModel = new CouponModel();
    }

    public void getMyCouponList(int cate_id) {
        // There is no observeOn, so analysisData and handleError run on the io thread.
        Observable<ApiModel<ApiList<CouponInfo>>> httpObs =
                mCouponModel.getMyCouponList(cate_id).subscribeOn(Schedulers.io());
        httpObs.subscribe(data -> analysisData(data, couponListObs),
                throwable -> handleError(throwable, couponListErrorObs));
    }

    public void getSelectList(int cate_id, String sku_token, String s_coupon_list, String meal_id) {
        Observable<ApiModel<ApiList<CouponInfo>>> httpObs =
                mCouponModel.getSelectList(cate_id, sku_token, s_coupon_list, meal_id).subscribeOn(Schedulers.io());
        httpObs.subscribe(data -> analysisData(data, couponListObs),
                throwable -> handleError(throwable, couponListErrorObs));
    }

    /**
     * These are PublishSubjects, so they emit only to subscribers already attached when a response
     * arrives; earlier results are not kept.
     */
    public PublishSubject<ApiModel<ApiList<CouponInfo>>> couponListObs = PublishSubject.create();
    public PublishSubject<Throwable> couponListErrorObs = PublishSubject.create();

    public PublishSubject<ApiModel<CouponInfo>> couponObs = PublishSubject.create();

    public void pullCoupon(String couponCode, String skuToken) {
        Observable<ApiModel<CouponInfo>> httpObs =
                mCouponModel.pullCoupon(couponCode, skuToken).subscribeOn(Schedulers.io());
        // The single-coupon result goes to couponObs, but its errors share couponListErrorObs with
        // the list queries.
        httpObs.subscribe(data -> analysisData(data, couponObs),
                throwable -> handleError(throwable, couponListErrorObs));

    }

    public void getShopSelectList(String shop_id, String sku_token, String tab_id) {
        Observable<ApiModel<ApiList<CouponInfo>>> httpObs =
                mCouponModel.getShopSelectList(shop_id, sku_token, tab_id).subscribeOn(Schedulers.io());
        httpObs.subscribe(data -> analysisData(data, couponListObs),
                throwable -> handleError(throwable, couponListErrorObs));
    }

    public void getRecommendList(int tab, String sku_ids, String city_id) {
        Observable<ApiModel<ApiList<CouponInfo>>> httpObs =
                mCouponModel.getRecommendList(tab, sku_ids, city_id).subscribeOn(Schedulers.io());
        httpObs.subscribe(data -> analysisData(data, couponListObs),
                throwable -> handleError(throwable, couponListErrorObs));
    }
}
