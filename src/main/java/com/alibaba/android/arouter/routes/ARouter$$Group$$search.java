/*
 * Fills the caller's atlas with the six activity routes of the "search" group. Each route with
 * parameters gets a fresh anonymous HashMap of names to integer codes, built in place.
 * /search/userContent passes null instead. Nothing is returned and no state is kept, so loading
 * the group twice only rewrites the same keys with equal content.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.ui.search.SearchActivity;
import com.lorroro.m.ui.search.SearchResultActivity;
import com.lorroro.m.ui.search.SearchUserContentActivity;
import com.lorroro.m.ui.search.searchShareHouse.ShareSearchActivity;
import com.lorroro.m.ui.search.searchTag.base.TagSearchActivity;
import com.lorroro.m.ui.topic.DiscoverySearchTopicActivity;

import java.util.Map;

public class ARouter$$Group$$search implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/search/allhouse", RouteMeta.build(RouteType.ACTIVITY, ShareSearchActivity.class, "/search/allhouse", "search", new java.util.HashMap<String, Integer>(){{put("pre_page", 8); put("from", 8); put("keyword", 8); }}, -1, -2147483648));
    // This route declares eight parameters, the most in this group. All carry code 8 except tab,
    // which has 3, and params, which has 10.
    atlas.put("/search/multisearch", RouteMeta.build(RouteType.ACTIVITY, SearchResultActivity.class, "/search/multisearch", "search", new java.util.HashMap<String, Integer>(){{put("preId", 8); put("tab", 3); put("pre_page", 8); put("searchItem", 8); put("from", 8); put("keyword", 8); put("type", 8); put("params", 10); }}, -1, -2147483648));
    atlas.put("/search/search_activity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/search/search_activity", "search", new java.util.HashMap<String, Integer>(){{put("pre_page", 8); put("params", 10); }}, -1, -2147483648));
    atlas.put("/search/tag_search", RouteMeta.build(RouteType.ACTIVITY, TagSearchActivity.class, "/search/tag_search", "search", new java.util.HashMap<String, Integer>(){{put("info", 10); }}, -1, -2147483648));
    atlas.put("/search/topic", RouteMeta.build(RouteType.ACTIVITY, DiscoverySearchTopicActivity.class, "/search/topic", "search", new java.util.HashMap<String, Integer>(){{put("pre_page", 8); put("from", 8); put("keyword", 8); }}, -1, -2147483648));
    // The stored path lowercases the U of the key /search/userContent. The null map means no
    // parameters are declared.
    atlas.put("/search/userContent", RouteMeta.build(RouteType.ACTIVITY, SearchUserContentActivity.class, "/search/usercontent", "search", null, -1, -2147483648));
  }
}
