/*
 * Registers five decoration-node list screens under the group "decorationnode"; each key is
 * already lower-case, so it equals the path given to RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.ui.decorationNode.DecorationNodeAllHouseActivity;
import com.lorroro.m.ui.decorationNode.DecorationNodeBlankActivity;
import com.lorroro.m.ui.decorationNode.DecorationNodeGuideActivity;
import com.lorroro.m.ui.decorationNode.DecorationNodePhotoActivity;
import com.lorroro.m.ui.decorationNode.DecorationNodeSubjectActivity;

import java.util.Map;

/**
 * Routes of the decoration node's list screens (RouterBase opens them). */
public class ARouter$$Group$$decorationnode implements IRouteGroup {
  /**
   * Each put stores under its own key; a repeated key would replace the earlier entry, and the
   * five paths here are distinct.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/decorationnode/all_house", RouteMeta.build(RouteType.ACTIVITY, DecorationNodeAllHouseActivity.class, "/decorationnode/all_house", "decorationnode", new java.util.HashMap<String, Integer>(){{put("keyword", 8); }}, -1, -2147483648));
    // The blank screen is the only one taking two extras: the string keyword (8) plus an int type
    // (3).
    atlas.put("/decorationnode/blank", RouteMeta.build(RouteType.ACTIVITY, DecorationNodeBlankActivity.class, "/decorationnode/blank", "decorationnode", new java.util.HashMap<String, Integer>(){{put("keyword", 8); put("type", 3); }}, -1, -2147483648));
    atlas.put("/decorationnode/guide", RouteMeta.build(RouteType.ACTIVITY, DecorationNodeGuideActivity.class, "/decorationnode/guide", "decorationnode", new java.util.HashMap<String, Integer>(){{put("keyword", 8); }}, -1, -2147483648));
    atlas.put("/decorationnode/photo", RouteMeta.build(RouteType.ACTIVITY, DecorationNodePhotoActivity.class, "/decorationnode/photo", "decorationnode", new java.util.HashMap<String, Integer>(){{put("keyword", 8); }}, -1, -2147483648));
    // Like all_house, guide and photo, the subject screen reads only the string keyword.
    atlas.put("/decorationnode/subject", RouteMeta.build(RouteType.ACTIVITY, DecorationNodeSubjectActivity.class, "/decorationnode/subject", "decorationnode", new java.util.HashMap<String, Integer>(){{put("keyword", 8); }}, -1, -2147483648));
  }
}
