/*
 * Registers /editor/search_tags, which opens NoteTagSearchActivity, as the only route of the
 * "editor" group, with no typed extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.ui.publish.noteTag.NoteTagSearchActivity;

import java.util.Map;

public class ARouter$$Group$$editor implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/editor/search_tags", RouteMeta.build(RouteType.ACTIVITY, NoteTagSearchActivity.class, "/editor/search_tags", "editor", null, -1, Integer.MIN_VALUE));
  }
}
