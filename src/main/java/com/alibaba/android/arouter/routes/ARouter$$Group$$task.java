package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.dialog.ui.TaskRuleActivity;

import java.util.Map;

/**
 * This is the single route of group "task". Its target activity lives in the com.lorroro.dialog
 * package.
 */
public class ARouter$$Group$$task implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "dialogBean" is a parcelable (10).
    atlas.put("/task/rule", RouteMeta.build(RouteType.ACTIVITY, TaskRuleActivity.class, "/task/rule", "task", new java.util.HashMap<String, Integer>(){{put("dialogBean", 10); }}, -1, -2147483648));
  }
}
