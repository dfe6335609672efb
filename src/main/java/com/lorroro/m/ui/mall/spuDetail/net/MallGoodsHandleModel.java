/*
 * Sends an add-to-cart request for a sku and quantity, along with the source's act_from and its
 * analysis fields, which AnalysisUtil formats into one string.
 */
package com.lorroro.m.ui.mall.spuDetail.net;

import com.lorroro.lib.web.ApiModel;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitFactory;
import com.lorroro.m.utils.AnalysisUtil;

import rx.Observable;

public class MallGoodsHandleModel {

    /**
     * fromAnalysisInfo must not be null, because act_from is read from it directly.
     */
    public Observable<ApiModel<Object>> addToCart(String sku_id, int buy_num, FromAnalysisInfo fromAnalysisInfo) {
        return RetrofitFactory.createTapiClass(MallApi.ShoppingCart.class)
                .addToCart(sku_id, buy_num, fromAnalysisInfo.act_from, AnalysisUtil.formatParamsMapToString(fromAnalysisInfo));
    }

}
