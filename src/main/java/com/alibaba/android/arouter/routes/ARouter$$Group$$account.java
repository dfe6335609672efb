package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.ui.account.ui.login.LoginActivity;
import com.lorroro.m.ui.account.ui.setting.BindPhoneActivity;
import com.lorroro.m.ui.account.ui.setting.BindPhoneSendActivity;

import java.util.Map;

/**
 * Group "account", named by ARouter$$Root$$app: login/register and binding a phone, as the
 * @Route annotations of the two screens name them. RegisterAndLoginActivity carries the same
 * path as LoginActivity; it is the older screen, and the route goes to LoginActivity.
 */
public class ARouter$$Group$$account implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "showBack" and "showJump" are booleans (0), "pageType" an int (3), "oldPhone" a string (8).
    atlas.put("/account/bindphone", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/account/bindphone", "account", new java.util.HashMap<String, Integer>(){{put("showBack", 0); put("showJump", 0); put("pageType", 3); put("oldPhone", 8); }}, -1, -2147483648));
    atlas.put("/account/bindphoneAndSend", RouteMeta.build(RouteType.ACTIVITY, BindPhoneSendActivity.class, "/account/bindphoneandsend", "account", null, -1, -2147483648));
    atlas.put("/account/registerAndLogin", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/account/registerandlogin", "account", null, -1, -2147483648));
  }
}
