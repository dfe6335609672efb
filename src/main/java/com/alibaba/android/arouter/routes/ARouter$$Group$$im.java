/*
 * Registers five activity routes of the "im" group: the chat home, the frequent-reply list and
 * editor, and two collect pickers. Only the reply editor declares a typed extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.im.ui.chat.ChatActivity;
import com.lorroro.m.im.ui.chat.designerreply.EditFrequentlyReplyActivity;
import com.lorroro.m.im.ui.chat.designerreply.FrequentlyReplyListActivity;
import com.lorroro.m.ui.collect.activity.IMChooseIdeaBookActivity;
import com.lorroro.m.ui.collect.activity.IMCollectActivity;

import java.util.Map;

public class ARouter$$Group$$im implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // frequentlyReplyInfo, with code 10, is the only typed extra declared in this group.
    atlas.put("/im/edit_frequently_reply", RouteMeta.build(RouteType.ACTIVITY, EditFrequentlyReplyActivity.class, "/im/edit_frequently_reply", "im", new java.util.HashMap<String, Integer>(){{put("frequentlyReplyInfo", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/im/frequently_reply_list", RouteMeta.build(RouteType.ACTIVITY, FrequentlyReplyListActivity.class, "/im/frequently_reply_list", "im", null, -1, Integer.MIN_VALUE));
    // /im/home opens ChatActivity. The path does not name the class, so search by path to find
    // callers.
    atlas.put("/im/home", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/im/home", "im", null, -1, Integer.MIN_VALUE));
    // Both "my_" routes open activities from the collect package, yet their group is im, the first
    // segment of their paths.
    atlas.put("/im/my_collect_list", RouteMeta.build(RouteType.ACTIVITY, IMCollectActivity.class, "/im/my_collect_list", "im", null, -1, Integer.MIN_VALUE));
    atlas.put("/im/my_ideabook_list", RouteMeta.build(RouteType.ACTIVITY, IMChooseIdeaBookActivity.class, "/im/my_ideabook_list", "im", null, -1, Integer.MIN_VALUE));
  }
}
