/*
 * Builds the order-confirmation and order-submission requests, turning screen state into the flat
 * string and number parameters that the MallApi.Settlement calls take. Both methods gather
 * per-shop coupons into ConfirmOrderShopCouponInfo entries and serialize them, like the other
 * lists, with a Gson that writes only @Expose fields. confirmOder serves both the first
 * confirmation, built from the entry parameters, and later recalculations, built from the
 * ConfirmOrderInfo the server returned. submitOrder then sends that info's sku token, accept_info
 * id and chosen discounts.
 */
package com.lorroro.m.ui.mall.settlement;

import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.ConfirmOrderInfo;
import com.lorroro.m.entity.CouponInfo;
import com.lorroro.m.entity.ShopInfo;
import com.lorroro.m.entity.SubmitOrderInfo;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import java.util.ArrayList;

import rx.Observable;

public class ConfirmOrderModel {
    /**
     * 确认订单
     *
     * @param entryParams
     * @param location
     * @return
     */
    public Observable<ApiModel<ConfirmOrderInfo>> confirmOder(ConfirmOrderActivity.EntryParams entryParams, String location, ConfirmOrderInfo confirmOrderInfo, String accept_ids, String coupon_id, String coupon_vid) {
        // Only shops whose coupon is set get an entry, in list order; with three shops and two
        // coupons the JSON array has two entries, and with none shopCouponInfoStr stays null.
        ArrayList<ConfirmOrderShopCouponInfo> confirmOrderShopCouponInfos = new ArrayList<>();
        if (confirmOrderInfo != null) {
            Stream.of(confirmOrderInfo.list)
                    .filter(confirmOrdeShoprInfo -> confirmOrdeShoprInfo.coupon != null)
                    .forEach(confirmOrdeShoprInfo -> {
                        ConfirmOrderShopCouponInfo confirmOrderShopCouponInfo = new ConfirmOrderShopCouponInfo(confirmOrdeShoprInfo.shop_info.shop_id, confirmOrdeShoprInfo.coupon);
                        confirmOrderShopCouponInfos.add(confirmOrderShopCouponInfo);
                    });

        }
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();

        // sku_list is serialized only when present, and it is sent only on the first confirmation.
        String skusStr = null;
        if (entryParams.sku_list != null) {
            skusStr = gson.toJson(entryParams.sku_list);
        }
        String shopCouponInfoStr = null;
        if (!confirmOrderShopCouponInfos.isEmpty()) {
            shopCouponInfoStr = gson.toJson(confirmOrderShopCouponInfos);
        }
        // A null confirmOrderInfo marks the first confirmation: sku JSON and webParams are sent,
        // and sku_token, integral and red packet are null. Once confirmOrderInfo exists, sku JSON
        // and webParams are dropped in favour of its sku_token. toUse and use_packet are then sent
        // as strings, or as null when integral or red_packet is absent.
        return RetrofitFactory.createTapiClass(MallApi.Settlement.class)
                .confirmOder(
                        confirmOrderInfo == null ? skusStr : null,
                        confirmOrderInfo == null ? entryParams.webParams : null,
                        entryParams.source,
                        entryParams.mealId, location,
                        confirmOrderInfo == null ? null : confirmOrderInfo.sku_token,
                        accept_ids,
                        coupon_id,
                        coupon_vid,
                        shopCouponInfoStr,
                        confirmOrderInfo == null ? null : confirmOrderInfo.integral != null ? confirmOrderInfo.integral.toUse + "" : null,
                        confirmOrderInfo == null ? null : confirmOrderInfo.red_packet != null ? confirmOrderInfo.red_packet.use_packet + "" : null,
                        entryParams.activity_id,
                        entryParams.activity_type,
                        entryParams.team_join_id);
    }

    public Observable<ApiModel<SubmitOrderInfo>> submitOrder(ConfirmOrderInfo confirmOrderInfo, ArrayList<ShopInfo> selectShopInfo, ConfirmOrderActivity.EntryParams entryParams) {
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        String messageStr = gson.toJson(selectShopInfo);
        ArrayList<ConfirmOrderShopCouponInfo> confirmOrderShopCouponInfos = new ArrayList<>();
        Stream.of(confirmOrderInfo.list)
                .filter(confirmOrdeShoprInfo -> confirmOrdeShoprInfo.coupon != null)
                .forEach(confirmOrdeShoprInfo -> {
                    ConfirmOrderShopCouponInfo confirmOrderShopCouponInfo = new ConfirmOrderShopCouponInfo(confirmOrdeShoprInfo.shop_info.shop_id, confirmOrdeShoprInfo.coupon);
                    confirmOrderShopCouponInfos.add(confirmOrderShopCouponInfo);
                });
        String shopCouponInfoStr = null;
        if (!confirmOrderShopCouponInfos.isEmpty()) {
            shopCouponInfoStr = gson.toJson(confirmOrderShopCouponInfos);
        }
        // With no order-level coupon, both coupon id and vid are "-1". Integral sends usable only
        // when toUse is 1, otherwise 0; red packet sends packet_amount only when use_packet is 1,
        // otherwise 0.0. For example, toUse 0 with usable 500 sends 0.
        return RetrofitFactory.createTapiClass(MallApi.Settlement.class).submitOrder(
                confirmOrderInfo.sku_token,
                confirmOrderInfo.accept_info.id,
                entryParams.mealId,
                messageStr,
                confirmOrderInfo.coupon != null ? confirmOrderInfo.coupon.coupon_id : "-1",
                confirmOrderInfo.coupon != null ? confirmOrderInfo.coupon.coupon_vid : "-1",
                confirmOrderInfo.integral != null && confirmOrderInfo.integral.toUse == 1 ? confirmOrderInfo.integral.usable : 0,
                shopCouponInfoStr,
                entryParams.activity_id,
                entryParams.activity_type,
                entryParams.team_join_id,
                confirmOrderInfo.red_packet != null && confirmOrderInfo.red_packet.use_packet == 1 ? confirmOrderInfo.red_packet.packet_amount : 0d
        );
    }


    public static class ConfirmOrderShopCouponInfo {

        @Expose
        public String shop_id;
        @Expose
        public CouponInfo coupon_info;

        public ConfirmOrderShopCouponInfo(String shop_id, CouponInfo coupon_info) {
            this.shop_id = shop_id;
            this.coupon_info = coupon_info;
        }
    }
}
