/*
 * Decides from the item under R.id.tag_item whether a tap collects or uncollects it, and sends the
 * request to a BehaviorViewModel scoped to the fragment. Notes take their own pair of calls, while
 * articles, guides and blanks share favourite and disFavourite with a type code. Four observers
 * registered in the constructor forward each outcome's second element to the presenter, so results
 * arrive later and apart from the click.
 */
package com.lorroro.m.ui.trade.mall.mallDetail.mvp;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.entity.BannerArticle;
import com.entity.BannerGuide;
import com.entity.BlankInfo;
import com.entity.FromAnalysisInfo;
import com.entity.PhotoListInfo;
import com.lorroro.m.R;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.utils.action.CommentActions;
import com.lorroro.mobile.utils.HhzBizExtKt;

/**
 * The collect button of a feed row (note, article, guide or blank under R.id.tag_item): collects what is not
 * collected yet, else takes it out; the presenter hears collectSuccess for a collect that went through and
 * collectFailed when the item is no longer collected.
 */
public class CollectListener implements View.OnClickListener {
    private final FromAnalysisInfo fromAnalysisInfo;
    private final BehaviorViewModel behaviorViewModel;

    public CollectListener(Fragment owner, FromAnalysisInfo fromAnalysisInfo, String event, CollectListenerPresenter presenter) {
        this.fromAnalysisInfo = fromAnalysisInfo;
        // ViewModelProvider returns the same BehaviorViewModel for the same fragment, so every
        // listener built on that fragment shares it, LikeListener's included. Each registers its
        // own observers, and each presenter hears every collect result of that fragment.
        behaviorViewModel = new ViewModelProvider(owner).get(BehaviorViewModel.class);
        HhzBizExtKt.observeSafely(behaviorViewModel.favoritePhotoLiveData, owner, pair -> {
            presenter.collectSuccess(pair.second);
            return null;
        });
        HhzBizExtKt.observeSafely(behaviorViewModel.favouriteLiveData, owner, pair -> {
            presenter.collectSuccess(pair.second);
            return null;
        });
        HhzBizExtKt.observeSafely(behaviorViewModel.disLikePhotoLiveData, owner, pair -> {
            presenter.collectFailed(pair.second);
            return null;
        });
        HhzBizExtKt.observeSafely(behaviorViewModel.disFavouriteLiveData, owner, pair -> {
            presenter.collectFailed(pair.second);
            return null;
        });
    }

    @Override
    public void onClick(View v) {
        // Runs before the item checks, so the analysis info is filled even when the tap ends
        // without a request.
        CommentActions.fillActParams(v, fromAnalysisInfo);
        Object item = v.getTag(R.id.tag_item);
        if (item instanceof PhotoListInfo && ((PhotoListInfo) item).photo_info != null) {
            PhotoListInfo photo = (PhotoListInfo) item;
            fromAnalysisInfo.statSign = photo.statSign;
            // Only is_favorited 0 counts as not collected; any other value takes the disLikePhoto
            // branch.
            if (photo.photo_info.is_favorited == 0) {
                behaviorViewModel.favoritePhoto(photo.photo_info.id, fromAnalysisInfo);
            } else {
                behaviorViewModel.disLikePhoto(photo.photo_info.id, fromAnalysisInfo);
            }
            return;
        }
        String type = null, id = null;
        int favorited = 0;
        if (item instanceof BannerArticle && ((BannerArticle) item).article_info != null) {
            type = "2";
            id = ((BannerArticle) item).article_info.aid;
            favorited = ((BannerArticle) item).article_info.is_favorited;
            fromAnalysisInfo.statSign = ((BannerArticle) item).statSign;
        } else if (item instanceof BannerGuide && ((BannerGuide) item).guide_info != null) {
            type = "3";
            id = ((BannerGuide) item).guide_info.id;
            favorited = ((BannerGuide) item).guide_info.is_favorited;
            fromAnalysisInfo.statSign = ((BannerGuide) item).statSign;
        } else if (item instanceof BlankInfo && ((BlankInfo) item).blank_info != null) {
            type = "5";
            id = ((BlankInfo) item).blank_info.bid;
            favorited = ((BlankInfo) item).blank_info.is_favorited;
            fromAnalysisInfo.statSign = ((BlankInfo) item).statSign;
        }
        // Reached when the tag is none of the four kinds or its inner info is null, for example a
        // BannerArticle with article_info null; no request is sent.
        if (type == null) {
            return;
        }
        // Example: a BannerGuide with guide_info.is_favorited 1 leads to disFavourite("3", its id,
        // fromAnalysisInfo).
        if (favorited == 0) {
            behaviorViewModel.favourite(type, id, fromAnalysisInfo);
        } else {
            behaviorViewModel.disFavourite(type, id, fromAnalysisInfo);
        }
    }
}
