/*
 * Adds one activity route, /devise/chooseaddress, to the "devise" group, with no typed extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.ui.decoration.common.chooseaddress.ChooseAddressActivity;

import java.util.Map;

public class ARouter$$Group$$devise implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ChooseAddressActivity lives under a decoration package, but the route's group is devise, the
    // first segment of its path.
    atlas.put("/devise/chooseaddress", RouteMeta.build(RouteType.ACTIVITY, ChooseAddressActivity.class, "/devise/chooseaddress", "devise", null, -1, Integer.MIN_VALUE));
  }
}
