/*
 * Adds the one route of the "settings" group, /settings/edit_nickname, which declares no
 * parameters. It is kept apart from the singular "setting" group, whose paths begin with
 * /setting/.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.ui.account.ui.setting.SettingUserNickActivity;

import java.util.Map;

public class ARouter$$Group$$settings implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/settings/edit_nickname", RouteMeta.build(RouteType.ACTIVITY, SettingUserNickActivity.class, "/settings/edit_nickname", "settings", null, -1, -2147483648));
  }
}
