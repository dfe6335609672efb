/*
 * Registers /effect/detail, which opens EffectWebActivity, as the only route of the "effect"
 * group, with no typed extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.ui.h5.EffectWebActivity;

import java.util.Map;

public class ARouter$$Group$$effect implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/effect/detail", RouteMeta.build(RouteType.ACTIVITY, EffectWebActivity.class, "/effect/detail", "effect", null, -1, Integer.MIN_VALUE));
  }
}
