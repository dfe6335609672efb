/*
 * Registers the three "special" routes into the caller's atlas. Only /special/detail declares
 * parameters: special_id with code 8 and fromAna with code 10. The two list routes pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.ui.composition.special.SpecialItemActivity;
import com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner.topic.SpecialTopicListActivity;
import com.lorroro.m.ui.main.special.SpecialTopicActivity;

import java.util.Map;

public class ARouter$$Group$$special implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/special/detail", RouteMeta.build(RouteType.ACTIVITY, SpecialItemActivity.class, "/special/detail", "special", new java.util.HashMap<String, Integer>(){{put("special_id", 8); put("fromAna", 10); }}, -1, -2147483648));
    atlas.put("/special/list", RouteMeta.build(RouteType.ACTIVITY, SpecialTopicActivity.class, "/special/list", "special", null, -1, -2147483648));
    // The key /special/topic_List has a capital L that the stored path /special/topic_list drops,
    // so the two must be changed together.
    atlas.put("/special/topic_List", RouteMeta.build(RouteType.ACTIVITY, SpecialTopicListActivity.class, "/special/topic_list", "special", null, -1, -2147483648));
  }
}
