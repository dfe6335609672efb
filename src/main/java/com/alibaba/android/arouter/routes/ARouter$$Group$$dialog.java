/*
 * Maps four paths of the "dialog" group to dialog activities. Two of the routes accept a
 * systemDialogBean extra and two take none.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.dialog.ui.DialogCommonActivity;
import com.lorroro.dialog.ui.DialogCommonSpecialActivity;
import com.lorroro.dialog.ui.DialogSurveyActivity;
import com.lorroro.dialog.ui.OpenPushActivity;

import java.util.Map;

public class ARouter$$Group$$dialog implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // /dialog/common opens OpenPushActivity. DialogCommonActivity is reached only through
    // /dialog/common_new. Changing the class here changes what every caller of /dialog/common
    // opens.
    atlas.put("/dialog/common", RouteMeta.build(RouteType.ACTIVITY, OpenPushActivity.class, "/dialog/common", "dialog", new java.util.HashMap<String, Integer>(){{put("systemDialogBean", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/dialog/common_new", RouteMeta.build(RouteType.ACTIVITY, DialogCommonActivity.class, "/dialog/common_new", "dialog", null, -1, Integer.MIN_VALUE));
    // common_special uses the same extra name and code 10 as /dialog/common, so both routes take
    // systemDialogBean the same way.
    atlas.put("/dialog/common_special", RouteMeta.build(RouteType.ACTIVITY, DialogCommonSpecialActivity.class, "/dialog/common_special", "dialog", new java.util.HashMap<String, Integer>(){{put("systemDialogBean", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/dialog/survey", RouteMeta.build(RouteType.ACTIVITY, DialogSurveyActivity.class, "/dialog/survey", "dialog", null, -1, Integer.MIN_VALUE));
  }
}
