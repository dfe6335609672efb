/*
 * Registers three activity routes of the "evaluate" group: detail, edit and list. None of them
 * declares typed extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.ui.decoration.common.evaluate.detail.EvaluateDetailActivity;
import com.lorroro.m.ui.decoration.common.evaluate.list.EvaluateListActivity;
import com.lorroro.m.ui.decoration.common.evaluate.publish.NewEvaluatePublishActivity;

import java.util.Map;

public class ARouter$$Group$$evaluate implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/evaluate/detail", RouteMeta.build(RouteType.ACTIVITY, EvaluateDetailActivity.class, "/evaluate/detail", "evaluate", null, -1, Integer.MIN_VALUE));
    // The edit path opens NewEvaluatePublishActivity from the publish package. Search by this
    // path, not by the class name, to find callers.
    atlas.put("/evaluate/edit", RouteMeta.build(RouteType.ACTIVITY, NewEvaluatePublishActivity.class, "/evaluate/edit", "evaluate", null, -1, Integer.MIN_VALUE));
    atlas.put("/evaluate/list", RouteMeta.build(RouteType.ACTIVITY, EvaluateListActivity.class, "/evaluate/list", "evaluate", null, -1, Integer.MIN_VALUE));
  }
}
