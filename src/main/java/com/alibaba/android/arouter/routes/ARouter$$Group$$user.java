/*
 * Fills the caller's atlas with the seven "user" routes. Three keys end in class-like names, and
 * their stored paths are those keys fully lowercased. Every route here that has parameters
 * declares uid with code 8, and /user/favorites adds tab with code 3. The two settings screens
 * declare no parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.ui.account.ui.setting.SettingDesignerUserInfoActivity;
import com.lorroro.m.ui.account.ui.setting.SettingUserInfoActivity;
import com.lorroro.m.ui.collect.activity.UserCollectActivity;
import com.lorroro.m.ui.trade.wikiList.album.AlbumHomeActivity;
import com.lorroro.m.ui.userCenter.UserCenterActivity;
import com.lorroro.m.ui.userCenter.recommend.UserLegoActivity;
import com.lorroro.m.ui.userCenter.recommend.UserSelectActivity;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/SettingUserInfoActivity", RouteMeta.build(RouteType.ACTIVITY, SettingUserInfoActivity.class, "/user/settinguserinfoactivity", "user", null, -1, -2147483648));
    // This route has the largest parameter map in the group, seven names. mUserInfo and fromAna
    // use code 10, and the other five use code 8.
    atlas.put("/user/UserCenterActivity", RouteMeta.build(RouteType.ACTIVITY, UserCenterActivity.class, "/user/usercenteractivity", "user", new java.util.HashMap<String, Integer>(){{put("mUserInfo", 10); put("uid", 8); put("obj_id", 8); put("mPrePage", 8); put("fromAna", 10); put("obj_type", 8); put("keyword", 8); }}, -1, -2147483648));
    // The key /user/UserInfoSettingActivity targets SettingDesignerUserInfoActivity, not a class
    // with the key's name. /user/SettingUserInfoActivity, two lines up, targets
    // SettingUserInfoActivity.
    atlas.put("/user/UserInfoSettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingDesignerUserInfoActivity.class, "/user/userinfosettingactivity", "user", null, -1, -2147483648));
    atlas.put("/user/favorites", RouteMeta.build(RouteType.ACTIVITY, UserCollectActivity.class, "/user/favorites", "user", new java.util.HashMap<String, Integer>(){{put("uid", 8); put("tab", 3); }}, -1, -2147483648));
    atlas.put("/user/legolist", RouteMeta.build(RouteType.ACTIVITY, UserLegoActivity.class, "/user/legolist", "user", new java.util.HashMap<String, Integer>(){{put("uid", 8); }}, -1, -2147483648));
    atlas.put("/user/selectedlist", RouteMeta.build(RouteType.ACTIVITY, UserSelectActivity.class, "/user/selectedlist", "user", new java.util.HashMap<String, Integer>(){{put("uid", 8); }}, -1, -2147483648));
    atlas.put("/user/wiki_list", RouteMeta.build(RouteType.ACTIVITY, AlbumHomeActivity.class, "/user/wiki_list", "user", new java.util.HashMap<String, Integer>(){{put("uid", 8); }}, -1, -2147483648));
  }
}
