package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.ui.h5.ComboWebActivity;

import java.util.Map;

/**
 * Routes under "/combo": the decoration package web page. The root lists this group; extras are read by each screen's injector.
 */
public class ARouter$$Group$$combo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/combo/detail", RouteMeta.build(RouteType.ACTIVITY, ComboWebActivity.class, "/combo/detail", "combo", null, -1, -2147483648));
  }
}
