/*
 * Registers /diary/square, which opens DiarySquareActivity, as the only route of the "diary"
 * group, with no typed extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.decorationTask.DiarySquareActivity;

import java.util.Map;

public class ARouter$$Group$$diary implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/diary/square", RouteMeta.build(RouteType.ACTIVITY, DiarySquareActivity.class, "/diary/square", "diary", null, -1, Integer.MIN_VALUE));
  }
}
