/*
 * Loads recommended tags for one photo and wraps them in a ContentInfo card that the caller can
 * fetch once it has marked the helper ready. The constructor requests tags only when the previous
 * page is recommend, and observes the result through the activity's lifecycle. The loaded list and
 * type become the card, and a failed load is forwarded to the activity's shared
 * WaterActionViewModel. getContentInfo returns the card only after the tags have arrived and
 * setReady(true) has been called.
 */
package com.lorroro.m.ui.photo;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.entity.ApiList;
import com.entity.ContentInfo;
import com.entity.RecommendTag;
import com.lorroro.base.base.BaseActivity;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.viewModel.WaterActionViewModel;
import com.lorroro.mobile.utils.HhzBizExtKt;

import java.util.ArrayList;

import kotlin.Unit;

public class RecommendTagHelper {

    String photoId;
    String prePage;
    int position;
    ContentInfo contentInfo;
    boolean ready = false;

    public RecommendTagHelper(String photoId, String prePage, int position, BaseActivity activity) {
        this.photoId = photoId;
        this.prePage = prePage;
        this.position = position;
        ready = false;
        // This default-keyed ViewModel is the one shared across the activity; the helper uses it
        // only to post errors.
        viewModel = new ViewModelProvider(activity).get(WaterActionViewModel.class);
        // Tag requests use a ViewModel keyed by photo, so each helper sees only its photo's tags.
        tagViewModel = new ViewModelProvider(activity).get(
                RecommendTagHelper.class.getName() + ":" + photoId, WaterActionViewModel.class);
        if (TextUtils.equals(prePage, "recommend")) {
            HhzBizExtKt.observeSafely(tagViewModel.tagListEvent, activity, this::onTagsLoaded)
                    .onError(this::onError);
            tagViewModel.getTag(photoId);
        }
    }

    private void buildContentInfo(ArrayList<RecommendTag> relative_tags_new, int relative_tags_type) {
        ContentInfo t = new ContentInfo();
        t.relative_tags_new = relative_tags_new;
        // content type of the recommended-tag card
        t.type = 1404;
        t.relative_tags_type = relative_tags_type;
        t.index = position;
        this.contentInfo = t;
    }

    WaterActionViewModel viewModel;

    private WaterActionViewModel tagViewModel;

    private Unit onTagsLoaded(ApiModel<ApiList<RecommendTag>> apiModel) {
        // Each delivery replaces the card, using the current position as its index.
        buildContentInfo(apiModel.data.list, apiModel.data.type);
        return null;
    }

    private Unit onError(Exception e) {
        // Errors go to the shared ViewModel rather than the per-photo one, so activity-level
        // observers see them.
        viewModel.postError(e);
        return null;
    }

    public ContentInfo getContentInfo() {
        // Returns null until the tags have loaded and setReady(true) has been called. For any page
        // other than recommend no tags are requested, so this stays null.
        if (contentInfo == null || !ready) {
            return null;
        } else {
            return contentInfo;
        }
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
