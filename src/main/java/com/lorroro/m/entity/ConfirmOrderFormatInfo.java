/*
 * Flattens an order confirmation's shop groups into one ordered list of typed rows. A row's type
 * says whether it is a shop header, a single SKU or a shop summary. The type also decides which
 * field is set: skuInfo for SKU rows, shopInfo for header and summary rows.
 */
package com.lorroro.m.entity;

import com.annimon.stream.Stream;

import java.util.ArrayList;

public class ConfirmOrderFormatInfo {
    public static final int SHOP_ITEM = 0;
    public static final int SKU_ITEM = 1;
    public static final int SUMMARY_ITEM = 2;

    public int type;
    public SkuInfo skuInfo;
    public ConfirmOrderInfo.ConfirmOrderShopSkusInfo shopInfo;

    public ConfirmOrderFormatInfo(int type, SkuInfo skuInfo) {
        this.type = type;
        this.skuInfo = skuInfo;
    }

    public ConfirmOrderFormatInfo(int type, ConfirmOrderInfo.ConfirmOrderShopSkusInfo shopInfo) {
        this.type = type;
        this.shopInfo = shopInfo;
    }

    /**
     * For each shop, in order, adds a SHOP_ITEM row, then one SKU_ITEM row per entry of its
     * sku_list, then a SUMMARY_ITEM row holding the same shop object. Example: shops with 2 and 1
     * SKUs give 4 + 3 = 7 rows. An empty input gives an empty list.
     */
    public static ArrayList<ConfirmOrderFormatInfo> confirmOrderFormat(ArrayList<ConfirmOrderInfo.ConfirmOrderShopSkusInfo> shoppingCartInfos) {
        ArrayList<ConfirmOrderFormatInfo> confirmOrderFormatInfos = new ArrayList<>();
        Stream.of(shoppingCartInfos).forEach(shoppingCartInfo -> {
            ConfirmOrderFormatInfo confirmShopInfo = new ConfirmOrderFormatInfo(SHOP_ITEM, shoppingCartInfo);
            confirmOrderFormatInfos.add(confirmShopInfo);
            Stream.of(shoppingCartInfo.sku_list).forEach(skuInfo -> {
                ConfirmOrderFormatInfo confirmSkuInfo = new ConfirmOrderFormatInfo(SKU_ITEM, skuInfo);
                confirmOrderFormatInfos.add(confirmSkuInfo);
            });
            ConfirmOrderFormatInfo confirmSummaryInfo = new ConfirmOrderFormatInfo(SUMMARY_ITEM, shoppingCartInfo);
            confirmOrderFormatInfos.add(confirmSummaryInfo);
        });
        return confirmOrderFormatInfos;
    }

}
