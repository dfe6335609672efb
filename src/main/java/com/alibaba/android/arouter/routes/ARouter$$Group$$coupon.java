/*
 * Registers "/coupon/goods/list" for CouponGoodsListActivity in the atlas, under the group
 * "coupon".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.ui.trade.mall.goodsList.couponGoodsList.CouponGoodsListActivity;

import java.util.Map;

/**
 * Routes under "/coupon" (a coupon's goods, which Router.onCouponClick and RouterBase open).
 */
public class ARouter$$Group$$coupon implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // couponInfo is the only typed extra; code 10 also appears for info, fromAna and obj_share in
    // other groups.
    atlas.put("/coupon/goods/list", RouteMeta.build(RouteType.ACTIVITY, CouponGoodsListActivity.class, "/coupon/goods/list", "coupon", new java.util.HashMap<String, Integer>(){{put("couponInfo", 10); }}, -1, -2147483648));
  }
}
