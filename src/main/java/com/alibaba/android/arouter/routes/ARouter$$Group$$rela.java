/*
 * Registers the lone route of the "rela" group, /rela/article, into the caller's atlas. It points
 * at GuideListActivity and declares one parameter, key_word, with code 8.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.ui.search.searchTag.relatedGuide.GuideListActivity;

import java.util.Map;

public class ARouter$$Group$$rela implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/rela/article", RouteMeta.build(RouteType.ACTIVITY, GuideListActivity.class, "/rela/article", "rela", new java.util.HashMap<String, Integer>(){{put("key_word", 8); }}, -1, -2147483648));
  }
}
