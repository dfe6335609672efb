/*
 * Registers the seventeen routes of the "publish" group into a map the caller passes in, one put
 * per path. Each entry pairs a path key with a RouteMeta that holds an activity class, the path,
 * the group name, an optional map from parameter names to integer codes, and two trailing
 * integers. The method writes only to that map and reads nothing back, and the class has no
 * fields. No put depends on another, so the order of the puts matters only if the caller's map
 * keeps insertion order.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorroro.m.multimedia.activity.ChoosePhotoActivity;
import com.lorroro.m.multimedia.activity.PhotoPreViewActivity;
import com.lorroro.m.multimedia.activity.PhotoWallActivity;
import com.lorroro.m.ui.publish.PublishHomeActivity;
import com.lorroro.m.ui.publish.blankArticle.PublishBlankActivity;
import com.lorroro.m.ui.publish.locationList.LocationListActivity;
import com.lorroro.m.ui.publish.note.PublishNoteActivity;
import com.lorroro.m.ui.publish.note.decotate.DecorateTagActivity;
import com.lorroro.m.ui.publish.publishAllHouse.AttentionDesignerActivity;
import com.lorroro.m.ui.publish.publishPhoto.EditPhotoListActivity;
import com.lorroro.m.ui.publish.publishBlankArticle.webEdit.WebEditActivity;
import com.lorroro.m.ui.acitivty.ElseTagActivity;
import com.lorroro.m.ui.publish.record.CreatRecordActivity;
import com.lorroro.m.ui.publish.record.DecorateARecordActivity;
import com.lorroro.m.ui.publish.video.PreViewVideoActivity;
import com.lorroro.m.ui.publish.video.trim.TrimVideoActivity;
import com.lorroro.m.ui.publish.video.trim.VideoCoverActivity;

import java.util.Map;

public class ARouter$$Group$$publish implements IRouteGroup {
  /**
   * Adds entries without clearing atlas. Map.put replaces any earlier value under the same key, so
   * if another group puts the same key, the entry from whichever group loads last remains.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The last two arguments, -1 and -2147483648 (Integer.MIN_VALUE), are the same on every route
    // in this group. Each double-brace HashMap is an anonymous subclass whose instance initializer
    // runs the puts. Because it is created inside an instance method, it also holds a reference to
    // this group object.
    atlas.put("/publish/attention_designer", RouteMeta.build(RouteType.ACTIVITY, AttentionDesignerActivity.class, "/publish/attention_designer", "publish", new java.util.HashMap<String, Integer>(){{put("mHZUserInfo", 10); }}, -1, -2147483648));
    // Within a route each parameter name carries one integer code. Here canSave has 0 and bid has
    // 8, so the two names are declared with different codes.
    atlas.put("/publish/blank", RouteMeta.build(RouteType.ACTIVITY, PublishBlankActivity.class, "/publish/blank", "publish", new java.util.HashMap<String, Integer>(){{put("canSave", 0); put("bid", 8); }}, -1, -2147483648));
    // The lookup key keeps the capital T of /publish/choiceTag, while the RouteMeta stores the
    // path lowercased as /publish/choicetag. The two strings differ, so a rename must update both.
    atlas.put("/publish/choiceTag", RouteMeta.build(RouteType.ACTIVITY, ElseTagActivity.class, "/publish/choicetag", "publish", new java.util.HashMap<String, Integer>(){{put("text", 8); }}, -1, -2147483648));
    // This route uses the same pair of names and codes as /publish/note (pre_page 8, entryParams
    // 10), so the two routes declare matching extras.
    atlas.put("/publish/choosePhoto", RouteMeta.build(RouteType.ACTIVITY, ChoosePhotoActivity.class, "/publish/choosephoto", "publish", new java.util.HashMap<String, Integer>(){{put("pre_page", 8); put("entryParams", 10); }}, -1, -2147483648));
    atlas.put("/publish/corpPhoto", RouteMeta.build(RouteType.ACTIVITY, PhotoWallActivity.class, "/publish/corpphoto", "publish", new java.util.HashMap<String, Integer>(){{put("entryParams", 10); }}, -1, -2147483648));
    atlas.put("/publish/creat_record", RouteMeta.build(RouteType.ACTIVITY, CreatRecordActivity.class, "/publish/creat_record", "publish", new java.util.HashMap<String, Integer>(){{put("record_info", 10); put("diary_book_id", 8); }}, -1, -2147483648));
    atlas.put("/publish/decorate_tag", RouteMeta.build(RouteType.ACTIVITY, DecorateTagActivity.class, "/publish/decorate_tag", "publish", new java.util.HashMap<String, Integer>(){{put("diaryInfo", 10); }}, -1, -2147483648));
    // Here type carries code 3, while /search/multisearch gives a parameter of the same name code
    // 8. The code belongs to the route's entry, not to the name.
    atlas.put("/publish/edit_photo_list", RouteMeta.build(RouteType.ACTIVITY, EditPhotoListActivity.class, "/publish/edit_photo_list", "publish", new java.util.HashMap<String, Integer>(){{put("pre_page", 8); put("type", 3); }}, -1, -2147483648));
    atlas.put("/publish/experienceArticle", RouteMeta.build(RouteType.ACTIVITY, WebEditActivity.class, "/publish/experiencearticle", "publish", new java.util.HashMap<String, Integer>(){{put("can_be_save", 0); put("param_id", 8); }}, -1, -2147483648));
    // The null map means this route declares no parameters, as on /publish/location/list below.
    atlas.put("/publish/home", RouteMeta.build(RouteType.ACTIVITY, PublishHomeActivity.class, "/publish/home", "publish", null, -1, -2147483648));
    atlas.put("/publish/location/list", RouteMeta.build(RouteType.ACTIVITY, LocationListActivity.class, "/publish/location/list", "publish", null, -1, -2147483648));
    atlas.put("/publish/note", RouteMeta.build(RouteType.ACTIVITY, PublishNoteActivity.class, "/publish/note", "publish", new java.util.HashMap<String, Integer>(){{put("pre_page", 8); put("entryParams", 10); }}, -1, -2147483648));
    // The key /publish/preViewPhoto has capitals that the stored path /publish/previewphoto drops.
    atlas.put("/publish/preViewPhoto", RouteMeta.build(RouteType.ACTIVITY, PhotoPreViewActivity.class, "/publish/previewphoto", "publish", new java.util.HashMap<String, Integer>(){{put("entryParams", 10); }}, -1, -2147483648));
    atlas.put("/publish/preview_video", RouteMeta.build(RouteType.ACTIVITY, PreViewVideoActivity.class, "/publish/preview_video", "publish", new java.util.HashMap<String, Integer>(){{put("videoInfo", 10); }}, -1, -2147483648));
    atlas.put("/publish/record_list", RouteMeta.build(RouteType.ACTIVITY, DecorateARecordActivity.class, "/publish/record_list", "publish", new java.util.HashMap<String, Integer>(){{put("pre_page", 8); }}, -1, -2147483648));
    atlas.put("/publish/trim_video", RouteMeta.build(RouteType.ACTIVITY, TrimVideoActivity.class, "/publish/trim_video", "publish", new java.util.HashMap<String, Integer>(){{put("videoData", 10); }}, -1, -2147483648));
    // Two names share code 10 here. The keys inside the initializer must stay distinct, since a
    // second put of the same name would replace the first.
    atlas.put("/publish/trim_video_cover", RouteMeta.build(RouteType.ACTIVITY, VideoCoverActivity.class, "/publish/trim_video_cover", "publish", new java.util.HashMap<String, Integer>(){{put("videoCover", 10); put("videoData", 10); }}, -1, -2147483648));
  }
}
