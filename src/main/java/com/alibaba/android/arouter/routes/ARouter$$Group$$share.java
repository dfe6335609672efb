/*
 * Registers the three "share" routes. All are parameterless activities with null parameter maps
 * and the same trailing -1 and Integer.MIN_VALUE values.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.logicwidget.shareWidget.CutLongActivity;
import com.lorroro.m.logicwidget.shareWidget.SinaAndQQShareEntryActivity;
import com.lorroro.m.ui.snapshot.SnapShotActivity;

import java.util.Map;

public class ARouter$$Group$$share implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/share/cutLong", RouteMeta.build(RouteType.ACTIVITY, CutLongActivity.class, "/share/cutlong", "share", null, -1, -2147483648));
    // The key has three segments, /share/sinaAndQq/return, yet its group string is still "share",
    // the first segment. The stored path lowercases both capitals.
    atlas.put("/share/sinaAndQq/return", RouteMeta.build(RouteType.ACTIVITY, SinaAndQQShareEntryActivity.class, "/share/sinaandqq/return", "share", null, -1, -2147483648));
    atlas.put("/share/snapshot", RouteMeta.build(RouteType.ACTIVITY, SnapShotActivity.class, "/share/snapshot", "share", null, -1, -2147483648));
  }
}
