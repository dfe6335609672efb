/*
 * Registers the two activity routes of the "live" group, the live screen and its comment screen.
 * Neither route declares typed extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.ui.live.LiveActivity;
import com.lorroro.m.ui.live.LiveCommentActivity;

import java.util.Map;

public class ARouter$$Group$$live implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The two entries differ only in path and target class. A new live route added here needs its
    // own key, or Map.put replaces an existing entry.
    atlas.put("/live/live", RouteMeta.build(RouteType.ACTIVITY, LiveActivity.class, "/live/live", "live", null, -1, Integer.MIN_VALUE));
    atlas.put("/live/live_comment", RouteMeta.build(RouteType.ACTIVITY, LiveCommentActivity.class, "/live/live_comment", "live", null, -1, Integer.MIN_VALUE));
  }
}
