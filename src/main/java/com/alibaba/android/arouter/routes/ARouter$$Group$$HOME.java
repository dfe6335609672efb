/*
 * Fills the map ARouter passes to loadInto with the four "HOME" routes, each keyed by its path.
 * The value is a RouteMeta naming the activity, the lower-cased path, the group "HOME" and the
 * types of its autowired extras. ARouterRegister derives the same group name from this class's
 * name when it adds the group dynamically.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.ui.homepage.HomepageActivity;
import com.lorroro.m.ui.logo.SplashActivity;
import com.lorroro.m.ui.ob.OnBoardingRecommUsersActivity;
import com.lorroro.m.ui.trade.commodity.CommodityActivity;

import java.util.Map;

/**
 * Group "HOME": the start's screens (the launcher and the home screen with its autowired extras), the onboarding's
 * recommended users and the commodity screen.
 */
public class ARouter$$Group$$HOME implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Type codes follow the account group's note (3 int, 8 string), so tab_index is an int and
    // gallery_keyword a string. The key keeps its mixed case while RouteMeta is given the
    // lower-cased path.
    atlas.put("/HOME/HomepageActivity", RouteMeta.build(RouteType.ACTIVITY, HomepageActivity.class, "/home/homepageactivity", "HOME", new java.util.HashMap<String, Integer>(){{put("obj_share", 10); put("tab_index", 3); put("gallery_keyword", 8); put("home_tab", 10); }}, -1, -2147483648));
    atlas.put("/HOME/CommodityActivity", RouteMeta.build(RouteType.ACTIVITY, CommodityActivity.class, "/home/commodityactivity", "HOME", null, -1, -2147483648));
    atlas.put("/HOME/OnBoardingRecommUserActivity", RouteMeta.build(RouteType.ACTIVITY, OnBoardingRecommUsersActivity.class, "/home/onboardingrecommuseractivity", "HOME", new java.util.HashMap<String, Integer>(){{put("pickPubbles", 8); put("isSkip", 3); }}, -1, -2147483648));
    // The path /HOME/LogoActivity opens SplashActivity, and null is passed because it declares no
    // extras.
    atlas.put("/HOME/LogoActivity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/home/logoactivity", "HOME", null, -1, -2147483648));
  }
}
