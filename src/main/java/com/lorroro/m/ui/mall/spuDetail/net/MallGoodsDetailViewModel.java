/*
 * Drives the goods-detail screen's requests. Each public method subscribes to one or two
 * MallGoodsDetailModel Observables on the io scheduler, passes each response to analysisData with
 * a matching public PublishSubject, and passes errors to handleError. getNormalSpuPage zips goods
 * info with the sku list into one MallGoodsPageInfo, and getCoupon tags its response with the
 * coupon id. Errors go to toastExceptionObs, loadMoreExceptionObs or the one-argument handleError,
 * depending on the request. No observeOn is applied anywhere in this class.
 */
package com.lorroro.m.ui.mall.spuDetail.net;

import android.util.Pair;

import com.lorroro.m.entity.ApiList;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.CouponInfo;
import com.lorroro.m.entity.CouponReceiveInfo;
import com.lorroro.m.entity.MallGoodsInfo;
import com.lorroro.m.entity.SkuFilter;
import com.lorroro.m.ui.mall.spuDetail.MallGoodsPageInfo;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class MallGoodsDetailViewModel extends BaseViewModel {

    public MallGoodsDetailModel spuDetailModel = new MallGoodsDetailModel();

    public PublishSubject<ApiModel<MallGoodsInfo>> getSpuInfoObs = PublishSubject.create();

    public PublishSubject<ApiModel<SkuFilter>> getSKuListObs = PublishSubject.create();

    /**
     * Target for the combined goods-info and sku-list result from getNormalSpuPage.
     */
    public PublishSubject<ApiModel<MallGoodsPageInfo>> getSpuPageObs = PublishSubject.create();

    public PublishSubject<ApiModel<List<MallGoodsInfo>>> getSpuListObs = PublishSubject.create();

    public PublishSubject<ApiModel<ApiList<CouponInfo>>> getCouponListObs = PublishSubject.create();

    public PublishSubject<ApiModel<ApiList<String>>> getCouponTipsObs = PublishSubject.create();

    /**
     * Each value pairs a claim response with the coupon id that getCoupon sent.
     */
    public PublishSubject<Pair<ApiModel<CouponReceiveInfo>, String>> getCouponObs = PublishSubject.create();

    public PublishSubject<ApiModel<ApiList<CouponInfo>>> getShopCouponListObs = PublishSubject.create();

    /**
     * Error sink for the page, sku-list and coupon-claim requests.
     */
    public PublishSubject<Throwable> toastExceptionObs = PublishSubject.create();

    /**
     * Error sink for the recommended-goods request only.
     */
    public PublishSubject<Throwable> loadMoreExceptionObs = PublishSubject.create();


    public MallGoodsDetailViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    /**
     * Takes province_id before type and reorders them for getNormalSpuPage; callers must keep this
     * order.
     */
    public void getSpuPage(String spu_id, String province_id, int type) {
        getNormalSpuPage(spu_id, type, province_id);
    }

    public void getNormalSpuPage(String spu_id, int type, String province_id) {
        // Each source subscribes on its own io worker, so the two requests run concurrently once
        // zip subscribes.
        Observable<ApiModel<MallGoodsInfo>> infoObs = spuDetailModel.getSpuInfo(spu_id, type, province_id).subscribeOn(Schedulers.io());
        Observable<ApiModel<SkuFilter>> listObs = spuDetailModel.getSkuList(spu_id, type).subscribeOn(Schedulers.io());

        // Combine goods info and sku list into one page result; the first failing code wins
        Observable.zip(infoObs, listObs, (spuInfoApiModel, skuListApiModel) -> {
                    // The combined result only ever has code set, plus data when both requests
                    // succeed.
                    ApiModel<MallGoodsPageInfo> apiModel = new ApiModel<>();
                    // A code of 1 means success. For example, info code 1 and sku code 5 give
                    // apiModel.code 5 with null data; info 3 and sku 5 give 3, because info is
                    // checked first.
                    if (skuListApiModel.code == 1 && spuInfoApiModel.code == 1) {
                        MallGoodsPageInfo spuPageInfo = new MallGoodsPageInfo();
                        spuPageInfo.mallGoodsInfo = spuInfoApiModel.data;
                        spuPageInfo.skuList = skuListApiModel.data;
                        apiModel.data = spuPageInfo;
                        apiModel.code = 1;
                    } else if (spuInfoApiModel.code != 1) {
                        apiModel.code = spuInfoApiModel.code;
                    } else if (skuListApiModel.code != 1) {
                        apiModel.code = skuListApiModel.code;
                    }
                    return apiModel;
                }
        ).subscribe(spuPageInfoApiModel -> {
            // A network error in either source ends the zip and goes to toastExceptionObs, while a
            // non-1 code still arrives here as a normal result.
            this.analysisData(spuPageInfoApiModel, getSpuPageObs);
        }, throwable -> handleError(throwable, toastExceptionObs));

    }

    public void getSkuList(String spu_id, int type) {
        getNormalSkuList(spu_id, type);
    }

    public void getNormalSkuList(String spu_id, int type) {
        Observable<ApiModel<SkuFilter>> list = spuDetailModel.getSkuList(spu_id, type).subscribeOn(Schedulers.io());
        // The sku list alone: results go to getSKuListObs and failures to toastExceptionObs, with
        // no MallGoodsPageInfo wrapping.
        list.subscribeOn(Schedulers.io())
                .subscribe(data -> {
                    this.analysisData(data, getSKuListObs);
                }, throwable -> handleError(throwable, toastExceptionObs));
    }

    /**
     * Like getSpuPage, this takes province_id before type and reorders them for getNormalSpuList.
     */
    public void getSpuList(String spu_id, String province_id, int type) {
        getNormalSpuList(spu_id, type, province_id);
    }

    public void getNormalSpuList(String spu_id, int type, String province_id) {
        Observable<ApiModel<List<MallGoodsInfo>>> spuObs = spuDetailModel.getSpuList(spu_id, type, province_id).subscribeOn(Schedulers.io());

        // Recommended goods for this spu; failures go to loadMoreExceptionObs rather than the
        // toast sink.
        spuObs.subscribeOn(Schedulers.io())
                .subscribe(data -> {
                    this.analysisData(data, getSpuListObs);
                }, throwable -> handleError(throwable, loadMoreExceptionObs));
    }

    /**
     * The coupon tips, coupon list and shop coupon requests report errors through the one-argument
     * handleError, not through an error subject of this class.
     */
    public void getCouponTips(String goods_id, String shop_id) {
        Observable<ApiModel<ApiList<String>>> httpobs = spuDetailModel.getCouponTips(goods_id, shop_id).subscribeOn(Schedulers.io());
        httpobs.subscribeOn(Schedulers.io())
                .subscribe(data -> {
                    this.analysisData(data, getCouponTipsObs);
                }, throwable -> handleError(throwable));
    }

    public void getCouponList(String goods_id, String shop_id, int limit) {
        Observable<ApiModel<ApiList<CouponInfo>>> httpObs = spuDetailModel.getCouponList(goods_id, shop_id, limit).subscribeOn(Schedulers.io());
        httpObs.subscribeOn(Schedulers.io())
                .subscribe(data -> {
                    this.analysisData(data, getCouponListObs);
                }, throwable -> handleError(throwable));
    }

    /**
     * Shop-wide coupons keyed only by shop_id; the result goes to getShopCouponListObs.
     */
    public void getShopCouponList(String shop_id, int limit) {
        Observable<ApiModel<ApiList<CouponInfo>>> httpObs = spuDetailModel.getShopCouponList(shop_id, limit).subscribeOn(Schedulers.io());
        httpObs.subscribeOn(Schedulers.io())
                .subscribe(data -> {
                    this.analysisData(data, getShopCouponListObs);
                }, throwable -> handleError(throwable));
    }

    public void getCoupon(String coupon_id) {
        Observable<ApiModel<CouponReceiveInfo>> httoObs = spuDetailModel.getCoupon(coupon_id).subscribeOn(Schedulers.io());
        // zip pairs the single response with coupon_id from Observable.just, so subscribers to
        // getCouponObs can tell which coupon each result is for.
        Observable<Pair<ApiModel<CouponReceiveInfo>, String>> zip = Observable.zip(httoObs, Observable.just(coupon_id), Pair::new);

        // This subscribeOn covers the just source; the request keeps the io subscribeOn applied
        // above.
        zip.subscribeOn(Schedulers.io())
                .subscribe(data -> {
                    this.analysisData(data, getCouponObs);

                }, throwable -> {
                    handleError(throwable, toastExceptionObs);
                });
    }
}
