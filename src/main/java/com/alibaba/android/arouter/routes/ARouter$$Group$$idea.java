/*
 * Registers two activity routes of the "idea" group, CreateIdeaBookActivity and
 * EditCollectionActivity. Both keys keep class-style capitals, while the stored path and group are
 * lowercase.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.ui.main.ideabook.CreateIdeaBookActivity;
import com.lorroro.m.ui.main.ideabook.editIdeaBook.EditCollectionActivity;

import java.util.Map;

public class ARouter$$Group$$idea implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key differs from the path argument only in case, so atlas finds this entry only by the
    // capitalised form. photo_id uses code 8 and fromAna uses code 10.
    atlas.put("/idea/CreateIdeaBookActivity", RouteMeta.build(RouteType.ACTIVITY, CreateIdeaBookActivity.class, "/idea/createideabookactivity", "idea", new java.util.HashMap<String, Integer>(){{put("photo_id", 8); put("fromAna", 10); }}, -1, Integer.MIN_VALUE));
    // ideabook_id uses code 4, unlike the code-8 ids in the other routes of this group. book_type
    // uses code 3.
    atlas.put("/idea/EditCollectionActivity", RouteMeta.build(RouteType.ACTIVITY, EditCollectionActivity.class, "/idea/editcollectionactivity", "idea", new java.util.HashMap<String, Integer>(){{put("ideabook_id", 4); put("book_type", 3); }}, -1, Integer.MIN_VALUE));
  }
}
