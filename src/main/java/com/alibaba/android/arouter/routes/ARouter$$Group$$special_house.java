/*
 * Adds the single route of the "special_house" group, whose group string is the whole first path
 * segment, so it is a separate group from "special". The route declares three parameters, all with
 * code 8.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.ui.main.article.articleList.ShareHouseActivity;

import java.util.Map;

public class ARouter$$Group$$special_house implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/special_house/detail", RouteMeta.build(RouteType.ACTIVITY, ShareHouseActivity.class, "/special_house/detail", "special_house", new java.util.HashMap<String, Integer>(){{put("json", 8); put("pre_page", 8); put("mHouseInfo", 8); }}, -1, -2147483648));
  }
}
