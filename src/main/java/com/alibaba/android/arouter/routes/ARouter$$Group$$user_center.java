/*
 * Adds the one "user_center" route, /user_center/filter_article, which declares no parameters. Its
 * group string is the full first segment, so it stays separate from the "user" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.ui.userCenter.filterArticle.FilterUserArticleActivity;

import java.util.Map;

public class ARouter$$Group$$user_center implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user_center/filter_article", RouteMeta.build(RouteType.ACTIVITY, FilterUserArticleActivity.class, "/user_center/filter_article", "user_center", null, -1, -2147483648));
  }
}
