/*
 * Registers three personal-centre routes under the group "person", each with its own extras table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.ui.photo.houseinfo.UserHouseListActivity;
import com.lorroro.m.ui.trade.wikiList.WikiCollectActivity;
import com.lorroro.m.ui.userCenter.personal.PersonalIdeaBookActivity;

import java.util.Map;

/**
 * Routes under "/person".
 */
public class ARouter$$Group$$person implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // id and obj_type are strings (8) and pos an int (3).
    atlas.put("/person/collect/wiki_list", RouteMeta.build(RouteType.ACTIVITY, WikiCollectActivity.class, "/person/collect/wiki_list", "person", new java.util.HashMap<String, Integer>(){{put("id", 8); put("pos", 3); put("obj_type", 8); }}, -1, -2147483648));
    atlas.put("/person/house_info", RouteMeta.build(RouteType.ACTIVITY, UserHouseListActivity.class, "/person/house_info", "person", new java.util.HashMap<String, Integer>(){{put("id", 8); }}, -1, -2147483648));
    // param_from_tab is an int; param_user_info and param_from_analysis have code 10.
    atlas.put("/person/ideabook", RouteMeta.build(RouteType.ACTIVITY, PersonalIdeaBookActivity.class, "/person/ideabook", "person", new java.util.HashMap<String, Integer>(){{put("param_from_tab", 3); put("param_user_info", 10); put("param_from_analysis", 10); }}, -1, -2147483648));
  }
}
