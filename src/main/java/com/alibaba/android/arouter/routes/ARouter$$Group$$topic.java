/*
 * Registers the three "topic" routes into the caller's atlas. /topic/detail declares five
 * parameters, while /topic/relaGoods and /topic/setpush pass null maps.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.ui.main.msg.msgset.TopicPushSetActivity;
import com.lorroro.m.ui.topic.relagoods.TopicRelaGoodsActivity;
import com.lorroro.m.ui.topic.talkdetail.TalkDetailActivity;

import java.util.Map;

public class ARouter$$Group$$topic implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // fromAna carries code 10 here, as it does on /special/detail and /user/UserCenterActivity.
    // The other four names share code 8.
    atlas.put("/topic/detail", RouteMeta.build(RouteType.ACTIVITY, TalkDetailActivity.class, "/topic/detail", "topic", new java.util.HashMap<String, Integer>(){{put("str_params", 8); put("sugg_tag", 8); put("fromAna", 10); put("keyword", 8); put("qId", 8); }}, -1, -2147483648));
    // The stored path lowercases the G of /topic/relaGoods, so the key and the path differ in
    // case.
    atlas.put("/topic/relaGoods", RouteMeta.build(RouteType.ACTIVITY, TopicRelaGoodsActivity.class, "/topic/relagoods", "topic", null, -1, -2147483648));
    atlas.put("/topic/setpush", RouteMeta.build(RouteType.ACTIVITY, TopicPushSetActivity.class, "/topic/setpush", "topic", null, -1, -2147483648));
  }
}
