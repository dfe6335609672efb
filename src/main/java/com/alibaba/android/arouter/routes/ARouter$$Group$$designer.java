/*
 * Registers the nine activity routes of the "designer" group into ARouter's route map. Each one is
 * a RouteMeta with its target class, its path, group "designer", an optional extra-type map,
 * priority -1 and flags Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.ui.account.ui.setting.SettingCompanyInfoActivity;
import com.lorroro.m.ui.chooseDesigner.ChooseDesignerActivity;
import com.lorroro.m.ui.chooseDesigner.SmatMatchDesignerActivity;
import com.lorroro.m.ui.mall.goodsList.DesignerDetailedListActivity;
import com.lorroro.m.ui.setting.editDesignerTeam.BindDesignerActivity;
import com.lorroro.m.ui.setting.editDesignerTeam.EditDesignerInfoActivity;
import com.lorroro.m.ui.setting.editDesignerTeam.EditDesignerTeamActivity;
import com.lorroro.m.ui.userCenter.designer.DesignerServiceInfoActivity;
import com.lorroro.m.ui.userCenter.designerTeam.DesignerTeamActivity;

import java.util.Map;

public class ARouter$$Group$$designer implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // bind_designer and detailed_list both give userInfo code 10, the same code /decoration/info
    // gives it. The same extra name therefore carries one code across these routes.
    atlas.put("/designer/bind_designer", RouteMeta.build(RouteType.ACTIVITY, BindDesignerActivity.class, "/designer/bind_designer", "designer", new java.util.HashMap<String, Integer>(){{put("userInfo", 10); }}, -1, Integer.MIN_VALUE));
    // choosedesigner takes json and pre_page with code 8 and show_type with code 3. Values from a
    // URI query are converted per name according to these codes.
    atlas.put("/designer/choosedesigner", RouteMeta.build(RouteType.ACTIVITY, ChooseDesignerActivity.class, "/designer/choosedesigner", "designer", new java.util.HashMap<String, Integer>(){{put("json", 8); put("pre_page", 8); put("show_type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/designer/designer_team", RouteMeta.build(RouteType.ACTIVITY, DesignerTeamActivity.class, "/designer/designer_team", "designer", new java.util.HashMap<String, Integer>(){{put("uid", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/designer/detailed_list", RouteMeta.build(RouteType.ACTIVITY, DesignerDetailedListActivity.class, "/designer/detailed_list", "designer", new java.util.HashMap<String, Integer>(){{put("userInfo", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/designer/edit_designer_info", RouteMeta.build(RouteType.ACTIVITY, EditDesignerInfoActivity.class, "/designer/edit_designer_info", "designer", null, -1, Integer.MIN_VALUE));
    atlas.put("/designer/edit_designer_team", RouteMeta.build(RouteType.ACTIVITY, EditDesignerTeamActivity.class, "/designer/edit_designer_team", "designer", null, -1, Integer.MIN_VALUE));
    // /designer/introduction opens SettingCompanyInfoActivity from the account setting package, so
    // the path and the class name do not match. Its only extra is designerService with code 10.
    atlas.put("/designer/introduction", RouteMeta.build(RouteType.ACTIVITY, SettingCompanyInfoActivity.class, "/designer/introduction", "designer", new java.util.HashMap<String, Integer>(){{put("designerService", 10); }}, -1, Integer.MIN_VALUE));
    // matchdesigner is the only route in this group that uses code 9, for styleList. It also takes
    // decorationInfo with code 10.
    atlas.put("/designer/matchdesigner", RouteMeta.build(RouteType.ACTIVITY, SmatMatchDesignerActivity.class, "/designer/matchdesigner", "designer", new java.util.HashMap<String, Integer>(){{put("decorationInfo", 10); put("styleList", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/designer/service", RouteMeta.build(RouteType.ACTIVITY, DesignerServiceInfoActivity.class, "/designer/service", "designer", null, -1, Integer.MIN_VALUE));
  }
}
