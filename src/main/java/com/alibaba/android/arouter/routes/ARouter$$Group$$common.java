/*
 * Puts the single "/common/list" route, which opens SettingCommonActivity with no typed extras,
 * into the atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.ui.setting.SettingCommonActivity;

import java.util.Map;

/**
 * Routes under "/common".
 */
public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // -1 is the priority and -2147483648 (Integer.MIN_VALUE) the extra argument of
    // RouteMeta.build, as in the other groups.
    atlas.put("/common/list", RouteMeta.build(RouteType.ACTIVITY, SettingCommonActivity.class, "/common/list", "common", null, -1, -2147483648));
  }
}
