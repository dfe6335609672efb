/*
 * Adds the three "USER" routes to the atlas under their mixed-case keys, with the group name
 * matching this class's suffix.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.ui.setting.userInfoSetting.InitStatActivity;
import com.lorroro.m.ui.setting.userInfoSetting.UserInfoSettingActivity;
import com.lorroro.m.ui.userCenter.ideabook.IdeaBookListActivity;

import java.util.Map;

/**
 * Group "USER": the older user info form and the first-start steps (ui/setting/userInfoSetting), with their
 * autowired extras.
 */
public class ARouter$$Group$$USER implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // All three extras have code 0, which the account group marks as boolean.
    atlas.put("/USER/UserInfoSettingActivity", RouteMeta.build(RouteType.ACTIVITY, UserInfoSettingActivity.class, "/user/userinfosettingactivity", "USER", new java.util.HashMap<String, Integer>(){{put("showBack", 0); put("autoGps", 0); put("onlyDesignerInfo", 0); }}, -1, -2147483648));
    atlas.put("/USER/InitStatActivity", RouteMeta.build(RouteType.ACTIVITY, InitStatActivity.class, "/user/initstatactivity", "USER", new java.util.HashMap<String, Integer>(){{put("initStat", 10); }}, -1, -2147483648));
    // null means no typed extras, so IdeaBookListActivity gets nothing injected through this
    // table.
    atlas.put("/USER/IdeaBookListActivity", RouteMeta.build(RouteType.ACTIVITY, IdeaBookListActivity.class, "/user/ideabooklistactivity", "USER", null, -1, -2147483648));
  }
}
