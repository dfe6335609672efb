/*
 * Registers the three tag-related activity routes of the "image" group. The keys keep camel case,
 * while the path and group in each RouteMeta are lowercase.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.ui.publish.choiceTag.ActivityTagActivity;
import com.lorroro.m.ui.publish.choiceTag.ChoiceTagActivity;
import com.lorroro.m.ui.publish.choiceTag.GenerateTagActivity;

import java.util.Map;

public class ARouter$$Group$$image implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // hasTopic is this route's only extra, with code 0.
    atlas.put("/image/choiceActivityTag", RouteMeta.build(RouteType.ACTIVITY, ActivityTagActivity.class, "/image/choiceactivitytag", "image", new java.util.HashMap<String, Integer>(){{put("hasTopic", 0); }}, -1, Integer.MIN_VALUE));
    // choiceTag declares eleven extras. selectList uses code 9, obj_id and pre_page use code 8,
    // and tag_type and obj_type use code 3. is_join, is_filter and is_single use code 0, location
    // uses code 10, and local_x and local_y use code 6.
    atlas.put("/image/choiceTag", RouteMeta.build(RouteType.ACTIVITY, ChoiceTagActivity.class, "/image/choicetag", "image", new java.util.HashMap<String, Integer>(){{put("selectList", 9); put("obj_id", 8); put("tag_type", 3); put("is_join", 0); put("pre_page", 8); put("location", 10); put("obj_type", 3); put("is_filter", 0); put("is_single", 0); put("local_y", 6); put("local_x", 6); }}, -1, Integer.MIN_VALUE));
    // generateTag gives local_x and local_y the same code 6 as choiceTag, so these coordinates are
    // converted alike on both routes.
    atlas.put("/image/generateTag", RouteMeta.build(RouteType.ACTIVITY, GenerateTagActivity.class, "/image/generatetag", "image", new java.util.HashMap<String, Integer>(){{put("local_y", 6); put("local_x", 6); }}, -1, Integer.MIN_VALUE));
  }
}
