/*
 * Flattens confirm-order shop groups into typed rows for a list display. Each row keeps a type and
 * has either shopInfo or skuInfo set, with the other left null.
 */
package com.entity;

import com.annimon.stream.Stream;

import java.util.ArrayList;

public class ConfirmOrderFormatInfo {

    /** 商家信息*/
    public static final int SHOP_ITEM = 0;
    /** 商品信息*/
    public static final int SKU_ITEM = 1;
    /** 总价*/
    public static final int SUMMARY_ITEM = 2;

    public int type;
    public ConfirmOrderInfo.ConfirmOrderShopSkusInfo shopInfo;
    public SkuInfo skuInfo;

    /**
     * Each shop yields a shop row, then one row per entry in its sku_list, then a summary row. For
     * example, two shops with 2 and 1 SKUs give SHOP, SKU, SKU, SUMMARY, SHOP, SKU, SUMMARY, which
     * is seven rows in input order.
     */
    public static ArrayList<ConfirmOrderFormatInfo> confirmOrderFormat(ArrayList<ConfirmOrderInfo.ConfirmOrderShopSkusInfo> orderShopSkusList) {
        ArrayList<ConfirmOrderFormatInfo> infoList = new ArrayList<>();
        Stream.of(orderShopSkusList).forEach(confirmOrderShopSkusInfo -> {
            infoList.add(new ConfirmOrderFormatInfo(SHOP_ITEM, confirmOrderShopSkusInfo));
            Stream.of(confirmOrderShopSkusInfo.sku_list).forEach(skuInfo -> infoList.add(new ConfirmOrderFormatInfo(SKU_ITEM, skuInfo)));
            // The summary row reuses the same shop object as the shop row, so both rows read from
            // one ConfirmOrderShopSkusInfo.
            infoList.add(new ConfirmOrderFormatInfo(SUMMARY_ITEM, confirmOrderShopSkusInfo));
        });
        return infoList;
    }

    public ConfirmOrderFormatInfo(int type, ConfirmOrderInfo.ConfirmOrderShopSkusInfo shopInfo) {
        this.type = type;
        this.shopInfo = shopInfo;
    }

    public ConfirmOrderFormatInfo(int type, SkuInfo skuInfo) {
        this.type = type;
        this.skuInfo = skuInfo;
    }
}
