/*
 * Holds goods info and its sku list as one result, built by
 * MallGoodsDetailViewModel.getNormalSpuPage.
 */
package com.lorroro.m.ui.mall.spuDetail;

import com.lorroro.m.entity.MallGoodsInfo;
import com.lorroro.m.entity.SkuFilter;

public class MallGoodsPageInfo {

    public MallGoodsInfo mallGoodsInfo;

    public SkuFilter skuList;
}
