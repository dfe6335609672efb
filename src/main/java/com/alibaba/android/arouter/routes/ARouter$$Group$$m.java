package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.ui.homepage.me.designerfeedback.DesignerFeedbackActivity;

import java.util.Map;

/**
 * Group "m". All three keys mix case while the stored paths are lowercase, e.g.
 * "/m/feedbackActivity" versus "/m/feedbackactivity".
 */
public class ARouter$$Group$$m implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/m/designerfeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, DesignerFeedbackActivity.class, "/m/designerfeedbackactivity", "m", null, -1, Integer.MIN_VALUE));
  }
}
