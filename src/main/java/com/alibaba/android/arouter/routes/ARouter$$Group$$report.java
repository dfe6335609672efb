/*
 * Adds the single "report" route, /report/report, which points at ReportActivity and declares
 * three parameters. cmt_id and from share code 8, while wikiReportError has code 0.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.ui.setting.ReportActivity;

import java.util.Map;

public class ARouter$$Group$$report implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/report/report", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/report/report", "report", new java.util.HashMap<String, Integer>(){{put("cmt_id", 8); put("from", 8); put("wikiReportError", 0); }}, -1, -2147483648));
  }
}
