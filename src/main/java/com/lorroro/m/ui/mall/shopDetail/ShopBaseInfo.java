/*
 * Groups a shop page's banner list and goods list into one result.
 */
package com.lorroro.m.ui.mall.shopDetail;

import com.lorroro.m.entity.ApiList;
import com.lorroro.m.entity.MallGoodsInfo;

public class ShopBaseInfo {

    public ApiList<ShopBannerInfo> banners;

    public ApiList<MallGoodsInfo> goods;


}
