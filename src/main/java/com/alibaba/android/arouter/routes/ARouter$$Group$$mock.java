/*
 * Puts the one "/mock/video" route for MockVideoActivity, with no typed extras, into the atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.ui.homepage.home.mock.MockVideoActivity;

import java.util.Map;

/**
 * Group "mock", written from the @Route of its screen.
 */
public class ARouter$$Group$$mock implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument "mock" matches this class's suffix, which ARouterRegister uses as the
    // group name.
    atlas.put("/mock/video", RouteMeta.build(RouteType.ACTIVITY, MockVideoActivity.class, "/mock/video", "mock", null, -1, -2147483648));
  }
}
