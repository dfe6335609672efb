/*
 * Routes a tap on a feed row to the detail page that matches the kind of item under R.id.tag_item.
 * It passes along the event, the caller's FromAnalysisInfo and the item's own statSign. Items
 * whose inner info is null, and tags of any other kind, open nothing.
 */
package com.lorroro.m.ui.trade.mall.mallDetail.mvp;

import android.view.View;

import com.entity.BannerArticle;
import com.entity.BannerGuide;
import com.entity.BlankInfo;
import com.entity.FromAnalysisInfo;
import com.entity.PhotoListInfo;
import com.lorroro.m.R;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.utils.action.CommentActions;

/**
 * A tap on a feed row: opens the note, article, guide or blank under R.id.tag_item.
 */
public class OpenItemListener implements View.OnClickListener {
    private final String event;
    private final FromAnalysisInfo fromAnalysisInfo;

    public OpenItemListener(String event, FromAnalysisInfo fromAnalysisInfo) {
        this.event = event;
        this.fromAnalysisInfo = fromAnalysisInfo;
    }

    @Override
    public void onClick(View v) {
        // Fills the analysis info from the view first, so the values are set before any route is
        // opened, and even when none is.
        CommentActions.fillActParams(v, fromAnalysisInfo);
        Object item = v.getTag(R.id.tag_item);
        if (item instanceof PhotoListInfo && ((PhotoListInfo) item).photo_info != null) {
            PhotoListInfo photo = (PhotoListInfo) item;
            // statSign goes as an argument here; unlike the like and collect listeners, this one
            // leaves fromAnalysisInfo.statSign as it was.
            RouteNavigator.openPhotoDetailStat(photo.photo_info.id, photo, false, event, fromAnalysisInfo, photo.statSign);
        } else if (item instanceof BannerArticle && ((BannerArticle) item).article_info != null) {
            BannerArticle article = (BannerArticle) item;
            RouteNavigator.openArticleDetailWithStat(event, null, article.article_info.aid, fromAnalysisInfo, false, article.statSign);
        } else if (item instanceof BannerGuide && ((BannerGuide) item).guide_info != null) {
            BannerGuide guide = (BannerGuide) item;
            RouteNavigator.openGuideDetailWithStat(event, guide.guide_info.id, fromAnalysisInfo, guide.statSign);
        } else if (item instanceof BlankInfo && ((BlankInfo) item).blank_info != null) {
            BlankInfo blank = (BlankInfo) item;
            RouteNavigator.openExperienceDetailWithStat(event, blank.blank_info.bid, false, fromAnalysisInfo, blank.statSign);
        }
    }
}
