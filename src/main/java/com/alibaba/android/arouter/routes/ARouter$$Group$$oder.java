/*
 * Registers "/oder/list" for OrderListActivity; "oder" is a separate group from "order", so both
 * classes load on their own.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.ui.trade.mall.orderCenter.orderlist.OrderListActivity;

import java.util.Map;

/**
 * Routes under "/oder" (the path of my orders, as OrderListActivity's @Route spells it).
 */
public class ARouter$$Group$$oder implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The extra fromAna has code 10 and status has code 3 (int).
    atlas.put("/oder/list", RouteMeta.build(RouteType.ACTIVITY, OrderListActivity.class, "/oder/list", "oder", new java.util.HashMap<String, Integer>(){{put("fromAna", 10); put("status", 3); }}, -1, -2147483648));
  }
}
