/*
 * Registers three parameterless "setting" routes, each with a null parameter map. The group is
 * separate from "settings", although both point at classes in one package. In each file the group
 * string matches the first segment of its paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.ui.account.ui.setting.CrossOutActivity;
import com.lorroro.m.ui.account.ui.setting.SettingSafeActivity;
import com.lorroro.m.ui.account.ui.setting.SettingThirdAccountBindActivity;

import java.util.Map;

public class ARouter$$Group$$setting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // These puts are not in alphabetical order. No entry depends on another, so their order
    // matters only if the caller's map keeps insertion order.
    atlas.put("/setting/crossOut", RouteMeta.build(RouteType.ACTIVITY, CrossOutActivity.class, "/setting/crossout", "setting", null, -1, -2147483648));
    atlas.put("/setting/bindThirdAccount", RouteMeta.build(RouteType.ACTIVITY, SettingThirdAccountBindActivity.class, "/setting/bindthirdaccount", "setting", null, -1, -2147483648));
    atlas.put("/setting/safe", RouteMeta.build(RouteType.ACTIVITY, SettingSafeActivity.class, "/setting/safe", "setting", null, -1, -2147483648));
  }
}
