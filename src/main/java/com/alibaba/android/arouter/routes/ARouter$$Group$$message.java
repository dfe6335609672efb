package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.im.ui.chat.designerconsulting.DesignerConsultActivity;

import java.util.Map;

/**
 * Routes under "/message": the designer consulting list. The root lists this group; extras are read by each screen's injector.
 */
public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/message/designerConsult", RouteMeta.build(RouteType.ACTIVITY, DesignerConsultActivity.class, "/message/designerconsult", "message", null, -1, -2147483648));
  }
}
