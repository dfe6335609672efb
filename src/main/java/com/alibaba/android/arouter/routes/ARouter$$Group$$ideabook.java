/*
 * Registers /ideabook/detail, which opens CollectionDetailActivity, as the one route of the
 * "ideabook" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.ui.main.ideabook.ideaBookDetail.CollectionDetailActivity;

import java.util.Map;

public class ARouter$$Group$$ideabook implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Of the five extras, only ideaBookInfo uses code 10. userAvatar, from, userName and userUid
    // all use code 8.
    atlas.put("/ideabook/detail", RouteMeta.build(RouteType.ACTIVITY, CollectionDetailActivity.class, "/ideabook/detail", "ideabook", new java.util.HashMap<String, Integer>(){{put("ideaBookInfo", 10); put("userAvatar", 8); put("from", 8); put("userName", 8); put("userUid", 8); }}, -1, Integer.MIN_VALUE));
  }
}
