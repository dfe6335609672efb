/*
 * Request layer for the cart. Each method creates a MallApi.ShoppingCart client through
 * RetrofitFactory.createTapiClass and returns the RxJava 1 Observable for one endpoint, which
 * leaves threading and subscription to ShappingCartViewModel.
 */
package com.lorroro.m.ui.mall.shoppingCart;

import com.lorroro.lib.web.ApiModel;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.entity.MallGoodsInfo;
import com.lorroro.m.entity.ShoppingCartEntity;
import com.lorroro.m.entity.SkuInfo;
import com.lorroro.m.entity.UpdateBuyNumEntity;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitFactory;
import com.lorroro.m.utils.AnalysisUtil;

import java.util.List;

import rx.Observable;

public class ShoppingCartModel {

    /**
     * fromAnalysisInfo must be non-null, since its from field is read and sent.
     */
    public Observable<ApiModel<ShoppingCartEntity>> getCartList(String sku_ids, String province_id, FromAnalysisInfo fromAnalysisInfo) {
        return RetrofitFactory.createTapiClass(MallApi.ShoppingCart.class).getCartList(sku_ids, province_id, fromAnalysisInfo.from);
    }

    public Observable<ApiModel<List<MallGoodsInfo>>> getCartRecomm() {
        // Takes no caller input, and the recommendation call always sends the fixed argument "1".
        return RetrofitFactory.createTapiClass(MallApi.ShoppingCart.class).getCartRecomm("1");
    }

    /**
     * 修改购买数量
     */
    public Observable<ApiModel<UpdateBuyNumEntity>> updateBuyNum(String sku_id, String buy_num, String current_buy_num) {
        return RetrofitFactory.createTapiClass(MallApi.ShoppingCart.class).updateBuyNum(sku_id, buy_num,current_buy_num);
    }

    /**
     * 删除某 sku
     */
    public Observable<ApiModel<UpdateBuyNumEntity>> delSku(String sku_ids, String to_fav,FromAnalysisInfo fromAnalysisInfo){

        // Sends act_from plus the whole FromAnalysisInfo, which AnalysisUtil flattens to one
        // string. fromAnalysisInfo must not be null.
        return RetrofitFactory.createTapiClass(MallApi.ShoppingCart.class).delSku(sku_ids,to_fav, fromAnalysisInfo.act_from, AnalysisUtil.formatParamsMapToString(fromAnalysisInfo));
    }

    public Observable<ApiModel<SkuInfo>> changeSku(String old_sku_id, String new_sku_id){
        return RetrofitFactory.createTapiClass(MallApi.ShoppingCart.class).changeSku(old_sku_id,new_sku_id);
    }

}
