/*
 * Puts the one "/fitment/dot" route for FitmentActivity, with no typed extras, into the atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.ui.homepage.fitment.FitmentActivity;

import java.util.Map;

/**
 * Group "fitment", written from the @Route of its screen.
 */
public class ARouter$$Group$$fitment implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the RouteMeta path are identical here, since the path has no capitals.
    atlas.put("/fitment/dot", RouteMeta.build(RouteType.ACTIVITY, FitmentActivity.class, "/fitment/dot", "fitment", null, -1, -2147483648));
  }
}
