/*
 * Registers the two "recommend" routes into the caller's atlas. Each is an activity with its own
 * map of parameter codes and the same trailing -1 and Integer.MIN_VALUE values.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.ui.homepage.home.feed.RecommendUserActivity;
import com.lorroro.m.ui.homepage.home.todayRcommend.RecommendActivity;

import java.util.Map;

public class ARouter$$Group$$recommend implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key /recommend/todayRecommend maps to the lowercased stored path
    // /recommend/todayrecommend. Map lookups by key are case-sensitive, so callers must use the
    // mixed-case form.
    atlas.put("/recommend/todayRecommend", RouteMeta.build(RouteType.ACTIVITY, RecommendActivity.class, "/recommend/todayrecommend", "recommend", new java.util.HashMap<String, Integer>(){{put("beginDate", 8); put("hideTitleBar", 0); put("pre_page", 8); }}, -1, -2147483648));
    atlas.put("/recommend/users", RouteMeta.build(RouteType.ACTIVITY, RecommendUserActivity.class, "/recommend/users", "recommend", new java.util.HashMap<String, Integer>(){{put("canReturn", 0); }}, -1, -2147483648));
  }
}
