/*
 * Applies favorite and like toggles to feed items. It reads the item bound to a clicked view, or
 * takes one given directly, and sends a favorite/unfavorite or like/unlike request through
 * BehaviorViewModel based on the item's current state. It then returns a BehaviorActionGioInfo
 * describing the object for analytics. When such a change is to be shown, the update methods find
 * each list entry with the matching object id, write the new state and counter into it, and ask
 * the RecyclerView adapter to redraw that row. Mall goods entries (type 1202) have their own
 * update path.
 */
package com.lorroro.mobile.utils;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.BannerArticleInfo;
import com.entity.BehaviorActionGioInfo;
import com.entity.BlankInfoDetail;
import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.LiveGuideInfo;
import com.entity.PhotoDeedInfo;
import com.entity.PhotoInfo;
import com.entity.PhotoListInfo;
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;

import java.util.List;

public class BehaviorActionHelper {

    /**
     * Adjusts the favorite (dataType 1) or like (dataType 2) counter on the given counter object
     * and refreshes the row. Action 1 adds one, any other action subtracts one, and other dataType
     * values change nothing. For example, dataType 2 with action 0 at position 4, in a
     * BaseMultipleItemAdapter with 1 header, lowers like by one and notifies row 5 with payload 2.
     */
    private static void updateCounterAndNotify(RecyclerView.Adapter adapter, PhotoDeedInfo photoDeedInfo, int dataType,
                                               int action, int position) {
        if (dataType == 1) {
            if (1 == action) {
                photoDeedInfo.favorite++;
            } else {
                photoDeedInfo.favorite--;
            }
            // A null adapter or one of another type still gets the counter change but no redraw.
            if (adapter != null) {
                if (adapter instanceof BaseMultipleItemAdapter) {
                    adapter.notifyItemChanged(((BaseMultipleItemAdapter) adapter).getHeaderCount() + position, 1);
                } else if (adapter instanceof MultiLoadMoreAdapter) {
                    adapter.notifyItemChanged(position, 1);
                }
            }
        } else if (dataType == 2) {
            if (1 == action) {
                photoDeedInfo.like++;
            } else {
                photoDeedInfo.like--;
            }
            if (adapter != null) {
                if (adapter instanceof BaseMultipleItemAdapter) {
                    adapter.notifyItemChanged(((BaseMultipleItemAdapter) adapter).getHeaderCount() + position, 2);
                } else if (adapter instanceof MultiLoadMoreAdapter) {
                    // MultiLoadMoreAdapter takes the list position unchanged and is notified with
                    // payload 1 for both counters.
                    adapter.notifyItemChanged(position, 1);
                }
            }
        }
    }

    /**
     * Reads the item stored in the clicked view's tags, fires the matching toggle request and
     * returns the analytics record. ga must be non-null because its statSign, and for ContentInfo
     * its act_params, may be written. Tags of neither supported type yield a record holding only
     * position and isFavorited 0.
     */
    public static BehaviorActionGioInfo buildActionFromView(BehaviorViewModel behaviorViewModel, View view, FromAnalysisInfo ga) {
        BehaviorActionGioInfo behaviorActionGioInfo = new BehaviorActionGioInfo();
        int is_favorite = 0;
        // The item is looked up under tag_item first and under tag_recommend_content only when the
        // first is absent; the position tags below follow the same order.
        Object tagObject = view.getTag(R.id.tag_item);
        if (tagObject == null) {
            tagObject = view.getTag(R.id.tag_recommend_content);
        }
        if (tagObject instanceof ContentInfo) {
            is_favorite = fillActionInfo(behaviorViewModel, ga, behaviorActionGioInfo, (ContentInfo) tagObject);
        } else if (tagObject instanceof PhotoListInfo) {
            PhotoListInfo photoListInfo = (PhotoListInfo) tagObject;
            if (!TextUtils.isEmpty(photoListInfo.statSign)) {
                ga.statSign = photoListInfo.statSign;
            }
            PhotoInfo photoInfo = photoListInfo.photo_info;
            // A bare PhotoListInfo is handled as a note: its current is_favorited drives the
            // request, which is sent with item type 0.
            is_favorite = photoInfo.is_favorited;
            int is_liked = photoInfo.is_liked;
            behaviorActionGioInfo.objId = photoInfo.id;
            behaviorActionGioInfo.objType = "note";
            ContentInfo content = new ContentInfo();
            content.photo = photoListInfo;
            content.type = 0;
            dispatchFavoriteOrLike(behaviorViewModel, 0, behaviorActionGioInfo.objType, behaviorActionGioInfo.objId, is_favorite, is_liked, ga);
        }
        Object position = view.getTag(R.id.tag_position);
        if (position == null) {
            position = view.getTag(R.id.tag_recommend_position);
        }
        // A missing or non-Integer position tag leaves the record's default position.
        if (position instanceof Integer) {
            behaviorActionGioInfo.position = (int) position;
        }
        // isFavorited holds the state read before the request was sent, so 0 means an add was just
        // requested.
        behaviorActionGioInfo.isFavorited = is_favorite;
        return behaviorActionGioInfo;
    }

    /**
     * Same as the view-based path, but without tag lookup or position.
     */
    public static BehaviorActionGioInfo buildActionFromContent(BehaviorViewModel behaviorViewModel, ContentInfo contentInfo, FromAnalysisInfo fromAnalysisInfo) {
        BehaviorActionGioInfo behaviorActionGioInfo = new BehaviorActionGioInfo();
        behaviorActionGioInfo.isFavorited = fillActionInfo(behaviorViewModel, fromAnalysisInfo, behaviorActionGioInfo, contentInfo);
        return behaviorActionGioInfo;
    }

    /**
     * Picks add or remove from is_favorite: 0 sends the add request and any other value sends the
     * removal. Notes (type 0) go to likePhoto/disLikePhoto with only the id. Types 1, 2 and 5 go
     * to favourite/disFavourite with objType. Other types send nothing.
     */
    private static void dispatchFavoriteOrLike(BehaviorViewModel behaviorViewModel, int itemType, String objType, String objId, int is_favorite, int is_liked, FromAnalysisInfo ga) {
        if (itemType == 0) {
            if (is_favorite == 0) {
                behaviorViewModel.likePhoto(objId, ga);
            } else {
                behaviorViewModel.disLikePhoto(objId, ga);
            }
        } else if (itemType == 5 || itemType == 2 || itemType == 1) {
            if (is_favorite == 0) {
                behaviorViewModel.favourite(objType, objId, ga);
            } else {
                behaviorViewModel.disFavourite(objType, objId, ga);
            }
        }
    }

    /**
     * Writes a favorite or like state into each entry whose object id matches, by setting action
     * into the item's flag and adjusting its counter and row. Returns the last matching position,
     * or -1. Types other than 0, 1, 2 and 5 are never matched. Example: a note at index 3 with
     * dataType 1 and action 1 gets is_favorited 1, favorite +1 and a redraw of row headerCount+3.
     */
    public static int updateItemsByObjId(RecyclerView.Adapter adapter, List<ContentInfo> photoInfos, String objId, int dataType, int action, String pre_page) {
        int result = -1;
        for (int position = 0; position < photoInfos.size(); position++) {
            ContentInfo photoInfo = photoInfos.get(position);
            if (photoInfo != null) {
                switch (photoInfo.type) {
                    case 0:
                        if (TextUtils.equals(photoInfo.photo.photo_info.id, objId)) {
                            if (dataType == 1) {
                                photoInfo.photo.photo_info.is_favorited = action;
                            } else if (dataType == 2) {
                                photoInfo.photo.photo_info.is_liked = action;
                            }
                            updateCounterAndNotify(adapter, photoInfo.photo.counter, dataType, action, position);
                            result = position;
                        }
                        break;
                    case 1:
                        if (TextUtils.equals(photoInfo.article.article_info.aid, objId)) {
                            if (dataType == 1) {
                                photoInfo.article.article_info.is_favorited = action;
                            } else if (dataType == 2) {
                                photoInfo.article.article_info.is_liked = action;
                            }
                            updateCounterAndNotify(adapter, photoInfo.article.counter, dataType, action, position);
                            result = position;
                        }
                        break;
                    case 2:
                        if (TextUtils.equals(photoInfo.guide.guide_info.id, objId)) {
                            if (dataType == 1) {
                                photoInfo.guide.guide_info.is_favorited = action;
                            } else if (dataType == 2) {
                                photoInfo.guide.guide_info.is_liked = action;
                            }
                            updateCounterAndNotify(adapter, photoInfo.guide.counter, dataType, action, position);
                            result = position;
                        }
                        break;
                    case 5:
                        if (TextUtils.equals(photoInfo.blank.blank_info.bid, objId)) {
                            if (dataType == 1) {
                                photoInfo.blank.blank_info.is_favorited = action;
                            } else if (dataType == 2) {
                                photoInfo.blank.blank_info.is_liked = action;
                            }
                            updateCounterAndNotify(adapter, photoInfo.blank.counter, dataType, action, position);
                            result = position;
                        }
                        break;
                }
                // result equals position only when this entry matched in this pass, so the
                // related-suggestion event is logged once per matching entry when pre_page is
                // photoDetail.
                if ("photoDetail".equals(pre_page) && result == position) {
                    ApiProxyFactory.getProxy(GioApi.class).logPhotoDetailRelateSuggestFavorite(objId, "note", position);
                }
            }
        }
        return result;
    }

    /**
     * Sets is_fav on each type 1202 entry whose wiki id matches. Returns the last match's position
     * shifted by headerCount, or -1 when none matches. No redraw is requested here, so the caller
     * has to notify the returned row.
     */
    public static int updateMallGoodsFavPosition(List<ContentInfo> photoInfos, String objId, int dataType, int action, String pre_page, int headerCount) {
        int result = -1;
        for (int position = 0; position < photoInfos.size(); position++) {
            ContentInfo photoInfo = photoInfos.get(position);
            if (photoInfo.type == 1202) {
                if (photoInfo.wiki != null && TextUtils.equals(photoInfo.wiki.id, objId)) {
                    photoInfo.wiki.is_fav = action;
                    result = position + headerCount;
                }
            }
        }
        return result;
    }

    /**
     * Uses the same matching as the method above, but also redraws each matched row, offset by the
     * adapter's header count, with payload 1.
     */
    public static void updateMallGoodsStatus(FragmentManager fm, BaseMultipleItemAdapter adapter, List<ContentInfo> photoInfos, String objId, int dataType, int action, String pre_page) {
        for (int position = 0; position < photoInfos.size(); position++) {
            ContentInfo photoInfo = photoInfos.get(position);
            if (photoInfo.type == 1202) {
                if (photoInfo.wiki != null && TextUtils.equals(photoInfo.wiki.id, objId)) {
                    // Adding a favorite on a non-ad entry first shows the album dialog or snack
                    // over the currently resumed activity; removals and ads skip it.
                    if (action == 1 && photoInfo.is_ad != 1) {
                        DialogUtil.showAlbumDialogOrSnack(fm, JApplication.getInstance().getResumedActivity(),
                                photoInfo.wiki, 2, 12, pre_page);
                    }
                    photoInfo.wiki.is_fav = action;
                    adapter.notifyItemChanged(adapter.getHeaderCount() + position, 1);
                }
            }
        }
    }

    /**
     * Shared by both build methods. It copies statSign into the record and ga, then reads the id
     * and current flags for the content type, sets objType and sends the toggle request. Returns
     * the item's is_favorited from before the toggle, or 0 for any type not listed.
     */
    private static int fillActionInfo(BehaviorViewModel behaviorViewModel, FromAnalysisInfo ga, BehaviorActionGioInfo behaviorActionGioInfo, ContentInfo contentInfo) {
        int is_favorite = 0;
        behaviorActionGioInfo.statSign = contentInfo.statSign;
        // statSign is put into act_params even when null or empty. ga.statSign, however, is only
        // overwritten by a non-empty value, so an earlier one is kept.
        ga.act_params.put("statSign", behaviorActionGioInfo.statSign);
        if (!TextUtils.isEmpty(contentInfo.statSign)) {
            ga.statSign = contentInfo.statSign;
        }
        switch (contentInfo.type) {
            case 0:
                PhotoInfo photoInfo = contentInfo.photo.photo_info;
                is_favorite = photoInfo.is_favorited;
                int is_liked = photoInfo.is_liked;
                behaviorActionGioInfo.objId = photoInfo.id;
                behaviorActionGioInfo.objType = "note";
                dispatchFavoriteOrLike(behaviorViewModel, contentInfo.type, behaviorActionGioInfo.objType, behaviorActionGioInfo.objId, is_favorite, is_liked, ga);
                break;
            case 1:
                BannerArticleInfo article_info = contentInfo.article.article_info;
                is_favorite = article_info.is_favorited;
                int is_liked2 = article_info.is_liked;
                behaviorActionGioInfo.objId = article_info.aid;
                behaviorActionGioInfo.objType = "2";
                dispatchFavoriteOrLike(behaviorViewModel, contentInfo.type, behaviorActionGioInfo.objType, behaviorActionGioInfo.objId, is_favorite, is_liked2, ga);
                break;
            case 2:
                LiveGuideInfo guide_info = contentInfo.guide.guide_info;
                is_favorite = guide_info.is_favorited;
                int is_liked3 = guide_info.is_liked;
                behaviorActionGioInfo.objId = guide_info.id;
                behaviorActionGioInfo.objType = ObjTypeCodes.OBJ_TYPE_GUIDE;
                dispatchFavoriteOrLike(behaviorViewModel, contentInfo.type, behaviorActionGioInfo.objType, behaviorActionGioInfo.objId, is_favorite, is_liked3, ga);
                break;
            case 5:
                BlankInfoDetail blank_info = contentInfo.blank.blank_info;
                is_favorite = blank_info.is_favorited;
                int is_liked4 = blank_info.is_liked;
                behaviorActionGioInfo.objId = blank_info.bid;
                behaviorActionGioInfo.objType = "5";
                dispatchFavoriteOrLike(behaviorViewModel, contentInfo.type, behaviorActionGioInfo.objType, behaviorActionGioInfo.objId, is_favorite, is_liked4, ga);
                break;
            // Type 8 is not supported: a toast is shown, objType becomes adsA, objId stays unset
            // and no request is sent.
            case 8:
                ToastUtil.showToastText(JApplication.getInstance().getAppContext(), "该内容暂不支持收藏");
                behaviorActionGioInfo.objType = "adsA";
                break;
        }
        return is_favorite;
    }
}
