/*
 * Fills the route map ARouter passes to loadInto with the nine activity routes of the "decoration"
 * group, keyed by path. Each value is a RouteMeta built from seven arguments: the route type, the
 * target class, the path, the group, an optional map from extra name to type code, a priority and
 * an extra-flags value. Every entry passes -1 and Integer.MIN_VALUE for the last two, and every
 * path argument equals its map key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.decorationTask.DecorationTaskDetailActivity;
import com.lorroro.m.decorationTask.DecorationTaskDiaryActivity;
import com.lorroro.m.decorationTask.ShareDecorationTaskActivity;
import com.lorroro.m.im.ui.chat.designerconsulting.DesignerConsultingDetailActivity;
import com.lorroro.m.im.ui.chat.designerconsulting.DesignerConsultingListActivity;
import com.lorroro.m.im.ui.decorationInfo.DecorationInfoActivity;
import com.lorroro.m.ui.decoration.common.virtualphone.VirtualPhoneManageActivity;
import com.lorroro.m.ui.userCenter.bydesigner.DesignerDailyListActivity;
import com.lorroro.m.ui.userCenter.bydesigner.DesignerNoteListActivity;

import java.util.Map;

public class ARouter$$Group$$decoration implements IRouteGroup {
  /**
   * Only writes to atlas and never reads or clears it. Map.put replaces an entry already under the
   * same key, so a path loaded twice keeps the later value. Each call builds new parameter maps,
   * because each HashMap literal creates a new anonymous subclass instance.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map gives each accepted extra name a type code. taskListId has code 8 here and on share,
    // task_detail and task_diary, so keep these codes equal if callers pass the same taskListId to
    // several of these routes.
    // A null parameter map means this route lists no typed extras.
    atlas.put("/decoration/designer/consulting_detail", RouteMeta.build(RouteType.ACTIVITY, DesignerConsultingDetailActivity.class, "/decoration/designer/consulting_detail", "decoration", null, -1, Integer.MIN_VALUE));
    // The consulting, daily and note routes open classes from im and userCenter packages. They
    // still belong to this group because their paths begin with /decoration/.
    atlas.put("/decoration/designer/consulting_list", RouteMeta.build(RouteType.ACTIVITY, DesignerConsultingListActivity.class, "/decoration/designer/consulting_list", "decoration", null, -1, Integer.MIN_VALUE));
    atlas.put("/decoration/designer/daily_list", RouteMeta.build(RouteType.ACTIVITY, DesignerDailyListActivity.class, "/decoration/designer/daily_list", "decoration", null, -1, Integer.MIN_VALUE));
    atlas.put("/decoration/designer/note_list", RouteMeta.build(RouteType.ACTIVITY, DesignerNoteListActivity.class, "/decoration/designer/note_list", "decoration", null, -1, Integer.MIN_VALUE));
    // This route has six typed extras. userInfo, decorationInfo and checkInfo use code 10, isTest
    // and paramStatus use code 3, and where uses code 8. When the route is opened from a URI,
    // ARouter converts each query value named here by its code. A new extra therefore needs a put
    // with the code for its Java type.
    atlas.put("/decoration/info", RouteMeta.build(RouteType.ACTIVITY, DecorationInfoActivity.class, "/decoration/info", "decoration", new java.util.HashMap<String, Integer>(){{put("userInfo", 10); put("isTest", 3); put("paramStatus", 3); put("decorationInfo", 10); put("where", 8); put("checkInfo", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/decoration/share", RouteMeta.build(RouteType.ACTIVITY, ShareDecorationTaskActivity.class, "/decoration/share", "decoration", new java.util.HashMap<String, Integer>(){{put("taskListId", 8); }}, -1, Integer.MIN_VALUE));
    // task_detail lists task with code 10 next to taskListId. task_diary below lists the same
    // canEditable with code 0 but has no task extra.
    atlas.put("/decoration/task_detail", RouteMeta.build(RouteType.ACTIVITY, DecorationTaskDetailActivity.class, "/decoration/task_detail", "decoration", new java.util.HashMap<String, Integer>(){{put("task", 10); put("taskListId", 8); put("canEditable", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/decoration/task_diary", RouteMeta.build(RouteType.ACTIVITY, DecorationTaskDiaryActivity.class, "/decoration/task_diary", "decoration", new java.util.HashMap<String, Integer>(){{put("taskListId", 8); put("canEditable", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/decoration/virtual_phone_manage", RouteMeta.build(RouteType.ACTIVITY, VirtualPhoneManageActivity.class, "/decoration/virtual_phone_manage", "decoration", null, -1, Integer.MIN_VALUE));
  }
}
