/*
 * Picks the type code, id and liked state from the item under R.id.tag_item, then sends like or
 * dislike through the fragment's BehaviorViewModel; notes go as type 1 here, unlike in
 * CollectListener. The constructor's two observers pass each result's second element to
 * onLikeSuccess or onDisLikeSuccess. The presenter therefore hears outcomes apart from the click
 * that caused them.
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
 * The like button of a feed row (note, article, guide or blank under R.id.tag_item): likes what is not liked
 * yet, else takes the like back; the presenter hears of each like or unlike that went through.
 */
public class LikeListener implements View.OnClickListener {
    private final FromAnalysisInfo fromAnalysisInfo;
    private final BehaviorViewModel behaviorViewModel;

    public LikeListener(Fragment owner, FromAnalysisInfo fromAnalysisInfo, String event, LikeListenerPresenter presenter) {
        this.fromAnalysisInfo = fromAnalysisInfo;
        // This view model is shared per fragment with CollectListener and any other LikeListener
        // on it, so every one of their observers hears each like result.
        behaviorViewModel = new ViewModelProvider(owner).get(BehaviorViewModel.class);
        HhzBizExtKt.observeSafely(behaviorViewModel.likeLiveData, owner, pair -> {
            presenter.onLikeSuccess(pair.second);
            return null;
        });
        HhzBizExtKt.observeSafely(behaviorViewModel.dislikeLiveData, owner, pair -> {
            presenter.onDisLikeSuccess(pair.second);
            return null;
        });
    }

    @Override
    public void onClick(View v) {
        // Fills the analysis info from the view before the item is known, so it also happens for
        // taps that send nothing.
        CommentActions.fillActParams(v, fromAnalysisInfo);
        Object item = v.getTag(R.id.tag_item);
        String type = null, id = null;
        int liked = 0;
        if (item instanceof PhotoListInfo && ((PhotoListInfo) item).photo_info != null) {
            type = "1";
            id = ((PhotoListInfo) item).photo_info.id;
            liked = ((PhotoListInfo) item).photo_info.is_liked;
            // Each matching tap overwrites statSign on the caller's FromAnalysisInfo object before
            // the request.
            fromAnalysisInfo.statSign = ((PhotoListInfo) item).statSign;
        } else if (item instanceof BannerArticle && ((BannerArticle) item).article_info != null) {
            type = "2";
            id = ((BannerArticle) item).article_info.aid;
            liked = ((BannerArticle) item).article_info.is_liked;
            fromAnalysisInfo.statSign = ((BannerArticle) item).statSign;
        } else if (item instanceof BannerGuide && ((BannerGuide) item).guide_info != null) {
            type = "3";
            id = ((BannerGuide) item).guide_info.id;
            liked = ((BannerGuide) item).guide_info.is_liked;
            fromAnalysisInfo.statSign = ((BannerGuide) item).statSign;
        } else if (item instanceof BlankInfo && ((BlankInfo) item).blank_info != null) {
            type = "5";
            id = ((BlankInfo) item).blank_info.bid;
            liked = ((BlankInfo) item).blank_info.is_liked;
            fromAnalysisInfo.statSign = ((BlankInfo) item).statSign;
        }
        // A null type means the tag matched none of the kinds or its inner info was null, so
        // nothing is sent.
        if (type == null) {
            return;
        }
        // Example: a PhotoListInfo with is_liked 0 sends like("1", photo id, ...), and any nonzero
        // is_liked sends dislike.
        if (liked == 0) {
            behaviorViewModel.like(type, id, "", fromAnalysisInfo);
        } else {
            behaviorViewModel.dislike(type, id, "", fromAnalysisInfo);
        }
    }
}
