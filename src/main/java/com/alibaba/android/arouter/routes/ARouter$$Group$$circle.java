package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.ui.community.circle.circleDetails.view.CircleDetailsActivity;
import com.lorroro.m.ui.community.circle.findAndMyCircle.view.FindAndMyCircleActivity;

import java.util.Map;

/**
 * Routes under "/circle": a circle's page and the find-and-my-circles page. The root lists this group; extras are read by each screen's injector.
 */
public class ARouter$$Group$$circle implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/circle/detail", RouteMeta.build(RouteType.ACTIVITY, CircleDetailsActivity.class, "/circle/detail", "circle", null, -1, -2147483648));
    atlas.put("/circle/findAndMyCircle", RouteMeta.build(RouteType.ACTIVITY, FindAndMyCircleActivity.class, "/circle/findandmycircle", "circle", null, -1, -2147483648));
  }
}
