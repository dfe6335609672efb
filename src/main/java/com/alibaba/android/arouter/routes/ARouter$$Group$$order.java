/*
 * Registers an order's evaluation and detail screens under the group "order".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.ui.trade.mall.orderCenter.orderAppraise.OrderAppraiseActivity;
import com.lorroro.m.ui.trade.mall.orderCenter.orderDetail.OrderDetailActivity;

import java.util.Map;

/**
 * Routes under "/order" (an order's detail and evaluation, which Router and RouterBase open).
 */
public class ARouter$$Group$$order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // orderNo is a string (8).
    atlas.put("/order/appraise", RouteMeta.build(RouteType.ACTIVITY, OrderAppraiseActivity.class, "/order/appraise", "order", new java.util.HashMap<String, Integer>(){{put("orderNo", 8); }}, -1, -2147483648));
    // The detail screen's string extra is named order_no, unlike orderNo above, so each key must
    // be passed as spelled.
    atlas.put("/order/orderDetail", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/order/orderdetail", "order", new java.util.HashMap<String, Integer>(){{put("fromAna", 10); put("order_no", 8); }}, -1, -2147483648));
  }
}
