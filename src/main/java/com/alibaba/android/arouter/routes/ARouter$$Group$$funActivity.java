/*
 * Adds the single route of the "funActivity" group, which opens ClubActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.ui.topic.fun.ClubActivity;

import java.util.Map;

public class ARouter$$Group$$funActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the capital A, while the path and group stored in RouteMeta are lowercase.
    // Map lookups are case-sensitive, so atlas holds this route only under "/funActivity/list".
    atlas.put("/funActivity/list", RouteMeta.build(RouteType.ACTIVITY, ClubActivity.class, "/funactivity/list", "funactivity", null, -1, Integer.MIN_VALUE));
  }
}
