/*
 * Registers the cart under the group "shoppingCart", whose name keeps its capital C.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.ui.trade.mall.shoppingCart.ShoppingCartActivity;

import java.util.Map;

/**
 * Routes under "/shoppingCart" (the cart, which RouterBase opens).
 */
public class ARouter$$Group$$shoppingCart implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key "/shoppingCart/List" is mixed-case while the RouteMeta path is "/shoppingcart/list";
    // fromAna has code 10.
    atlas.put("/shoppingCart/List", RouteMeta.build(RouteType.ACTIVITY, ShoppingCartActivity.class, "/shoppingcart/list", "shoppingCart", new java.util.HashMap<String, Integer>(){{put("fromAna", 10); }}, -1, -2147483648));
  }
}
