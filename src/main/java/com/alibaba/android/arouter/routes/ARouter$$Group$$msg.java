/*
 * Registers seven message routes under the group "msg", mapping each mixed-case key to a RouteMeta
 * whose path is the lower-cased key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.ui.main.msg.logistics.msglist.LogisticsMsgActivity;
import com.lorroro.m.ui.main.msg.message.NewAttentActivity;
import com.lorroro.m.ui.main.msg.message.SystemMergeActivity;
import com.lorroro.m.ui.msg.detail.MergeDetailsActivity;
import com.lorroro.m.ui.msg.happening.HappingMsgActivity;
import com.lorroro.m.ui.msg.message.MsgSumActivity;
import com.lorroro.m.ui.msg.message.SystemMsgActivity;

import java.util.Map;

/**
 * Routes under "/msg": the message screens the router opens (happenings, system notices, comments and @s, new followers, logistics, the message summary). The root lists this group; extras are read by each screen's injector.
 */
public class ARouter$$Group$$msg implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key "/msg/happing" is what a caller must pass exactly; the atlas is a plain Map keyed by
    // this string.
    atlas.put("/msg/happing", RouteMeta.build(RouteType.ACTIVITY, HappingMsgActivity.class, "/msg/happing", "msg", null, -1, -2147483648));
    atlas.put("/msg/system", RouteMeta.build(RouteType.ACTIVITY, SystemMsgActivity.class, "/msg/system", "msg", null, -1, -2147483648));
    // The path "/msg/comment" opens MergeDetailsActivity.
    atlas.put("/msg/comment", RouteMeta.build(RouteType.ACTIVITY, MergeDetailsActivity.class, "/msg/comment", "msg", null, -1, -2147483648));
    atlas.put("/msg/logistics", RouteMeta.build(RouteType.ACTIVITY, LogisticsMsgActivity.class, "/msg/logistics", "msg", null, -1, -2147483648));
    // The key keeps "newAttent" while RouteMeta receives "/msg/newattent", so the two differ only
    // in case.
    atlas.put("/msg/newAttent", RouteMeta.build(RouteType.ACTIVITY, NewAttentActivity.class, "/msg/newattent", "msg", null, -1, -2147483648));
    // systemMerge is the only route in this group with a typed extra, info, with code 10.
    atlas.put("/msg/systemMerge", RouteMeta.build(RouteType.ACTIVITY, SystemMergeActivity.class, "/msg/systemmerge", "msg", new java.util.HashMap<String, Integer>(){{put("info", 10); }}, -1, -2147483648));
    atlas.put("/msg/sum", RouteMeta.build(RouteType.ACTIVITY, MsgSumActivity.class, "/msg/sum", "msg", null, -1, -2147483648));
  }
}
