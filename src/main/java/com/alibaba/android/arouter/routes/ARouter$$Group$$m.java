/*
 * Registers three feedback activity routes of the "m" group. The keys keep camel case, while the
 * path stored in each RouteMeta is lowercase.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.ui.homepage.me.designerfeedback.DesignerFeedbackActivity;
import com.lorroro.m.ui.homepage.me.feedback.FeedbackActivity;
import com.lorroro.m.ui.homepage.me.feedback.FeedbackListActivity;

import java.util.Map;

public class ARouter$$Group$$m implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // DesignerFeedbackActivity declares no extras. Atlas holds it only under the camel-case key,
    // not under its lowercase path.
    atlas.put("/m/designerfeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, DesignerFeedbackActivity.class, "/m/designerfeedbackactivity", "m", null, -1, Integer.MIN_VALUE));
    // feedbackActivity takes is_vip with code 3, and feedbackCode and pre_page with code 8.
    // feedbackListActivity below takes pre_page alone, with the same code 8.
    atlas.put("/m/feedbackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/m/feedbackactivity", "m", new java.util.HashMap<String, Integer>(){{put("is_vip", 3); put("feedbackCode", 8); put("pre_page", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/m/feedbackListActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackListActivity.class, "/m/feedbacklistactivity", "m", new java.util.HashMap<String, Integer>(){{put("pre_page", 8); }}, -1, Integer.MIN_VALUE));
  }
}
