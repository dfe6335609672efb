package com.lorroro.m.ui.trade.mall.settlement.viewmodel;

import com.annimon.stream.Stream;
import com.entity.AcceptInfo;
import com.entity.ConfirmOrderInfo;
import com.entity.CouponInfo;
import com.entity.ShopInfo;
import com.entity.SubmitOrderInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitFactory;
import com.lorroro.m.ui.trade.mall.settlement.ConfirmOrderActivity;
import com.lorroro.m.ui.viewModel.BaseViewModel;
import com.lorroro.m.utils.Utility;

import java.util.ArrayList;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * Confirming an order (its price with the chosen address and coupons) and submitting it. A failed
 * confirm request goes to errorSubject; a failed submit, and an answer that refuses (code other
 * than 1), to toastErrorSubject, so a network failure on submit leaves the page for a retry.
 * Nested objects are sent as JSON with only their @Expose fields.
 */
public class ConfirmOrderViewModel extends BaseViewModel {

    public PublishSubject<ConfirmOrderInfo> confirmOrderInfoSubject = PublishSubject.create();
    public PublishSubject<SubmitOrderInfo> submitOrderSubject = PublishSubject.create();
    public PublishSubject<Throwable> errorSubject = PublishSubject.create();
    public PublishSubject<Throwable> toastErrorSubject = PublishSubject.create();

    private final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    public ConfirmOrderViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    /**
     * A null confirmOrderInfo is the first load: the skus (or the web page's params) and the
     * location go out. A reload sends the server's sku_token with the chosen address, coupons,
     * integral and red packet instead.
     */
    public void loadConfirmOrder(ConfirmOrderActivity.EntryParams entryParams, String location, ConfirmOrderInfo confirmOrderInfo,
                                 AcceptInfo acceptInfo, CouponInfo couponInfo) {
        boolean first = confirmOrderInfo == null;
        RetrofitFactory.createTapiClass(MallApi.Settlement.class)
                .confirmOrder(
                        first && entryParams.sku_list != null ? gson.toJson(entryParams.sku_list) : null,
                        first ? entryParams.webParams : null,
                        entryParams.source,
                        entryParams.mealId,
                        first ? location : null,
                        first ? null : confirmOrderInfo.sku_token,
                        first || acceptInfo == null ? null : acceptInfo.id,
                        first || couponInfo == null ? null : couponInfo.coupon_id,
                        first || couponInfo == null ? null : couponInfo.coupon_vid,
                        shopCoupons(confirmOrderInfo),
                        first || confirmOrderInfo.integral == null ? null : confirmOrderInfo.integral.toUse + "",
                        first || confirmOrderInfo.red_packet == null ? null : confirmOrderInfo.red_packet.use_packet + "",
                        entryParams.activity_id,
                        entryParams.activity_type,
                        entryParams.team_join_id)
                .subscribeOn(Schedulers.io())
                .subscribe(data -> dispatch(data, confirmOrderInfoSubject), e -> handleError(e, errorSubject));
    }

    /** selectShopInfo: the shops with a message for the seller. confirmOrderInfo must hold its address. */
    public void submitOrder(ArrayList<ShopInfo> selectShopInfo, ConfirmOrderInfo confirmOrderInfo, ConfirmOrderActivity.EntryParams entryParams) {
        RetrofitFactory.createTapiClass(MallApi.Settlement.class)
                .createOrder(
                        confirmOrderInfo.sku_token,
                        confirmOrderInfo.accept_info.id,
                        entryParams.mealId,
                        gson.toJson(selectShopInfo),
                        confirmOrderInfo.coupon != null ? confirmOrderInfo.coupon.coupon_id : "-1",
                        confirmOrderInfo.coupon != null ? confirmOrderInfo.coupon.coupon_vid : "-1",
                        confirmOrderInfo.integral != null && confirmOrderInfo.integral.toUse == 1 ? confirmOrderInfo.integral.usable : 0,
                        shopCoupons(confirmOrderInfo),
                        entryParams.activity_id,
                        entryParams.activity_type,
                        entryParams.team_join_id,
                        confirmOrderInfo.red_packet != null && confirmOrderInfo.red_packet.use_packet == 1 ? confirmOrderInfo.red_packet.packet_amount : 0d)
                .subscribeOn(Schedulers.io())
                .subscribe(data -> dispatch(data, submitOrderSubject), e -> handleError(e, toastErrorSubject));
    }

    /** The shops' chosen coupons as JSON, null when there are none. */
    private String shopCoupons(ConfirmOrderInfo confirmOrderInfo) {
        if (confirmOrderInfo == null) {
            return null;
        }
        ArrayList<ShopCouponParams.ShopCoupon> shopCoupons = new ArrayList<>();
        Stream.of(confirmOrderInfo.list).filter(info -> info.coupon != null)
                .forEach(info -> shopCoupons.add(new ShopCouponParams.ShopCoupon(info.shop_info.shop_id, info.coupon)));
        return shopCoupons.isEmpty() ? null : gson.toJson(shopCoupons);
    }

    private <T> void dispatch(ApiModel<T> data, PublishSubject<T> successSubject) {
        if (data.code == 1) {
            successSubject.onNext(data.data);
        } else {
            Throwable message = Utility.getServerMessage(data.msg);
            toastErrorSubject.onNext(message != null ? message : new Exception(data.msg));
        }
    }
}
