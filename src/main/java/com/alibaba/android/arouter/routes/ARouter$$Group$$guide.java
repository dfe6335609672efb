/*
 * Registers /guide/guide_detail, which opens LiveGuideDetailsActivity, as the only route of the
 * "guide" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.ui.h5.guidedetail.LiveGuideDetailsActivity;

import java.util.Map;

public class ARouter$$Group$$guide implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This route has five typed extras. guide_id, sugg_tag and pre_page use code 8, fromAna uses
    // code 10, and position uses code 3.
    atlas.put("/guide/guide_detail", RouteMeta.build(RouteType.ACTIVITY, LiveGuideDetailsActivity.class, "/guide/guide_detail", "guide", new java.util.HashMap<String, Integer>(){{put("guide_id", 8); put("sugg_tag", 8); put("fromAna", 10); put("pre_page", 8); put("position", 3); }}, -1, Integer.MIN_VALUE));
  }
}
