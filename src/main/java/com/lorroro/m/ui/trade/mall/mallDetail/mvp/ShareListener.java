/*
 * Builds a ShareInfoWithAna for the item under R.id.tag_item, with a type name, the item's id and
 * its share_info. It then hands a new ShareBoardDialog built from that to the presenter, which
 * shows it. Tags of any other kind return before a dialog is made.
 */
package com.lorroro.m.ui.trade.mall.mallDetail.mvp;

import android.view.View;

import com.entity.BannerArticle;
import com.entity.BannerGuide;
import com.entity.BlankInfo;
import com.entity.FromAnalysisInfo;
import com.entity.PhotoListInfo;
import com.entity.ShareInfoWithAna;
import com.lorroro.m.R;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;

/**
 * The share button of a feed row: a share board for the note, article, guide or blank under R.id.tag_item,
 * which the presenter shows.
 */
public class ShareListener implements View.OnClickListener {
    private final String event;
    private final FromAnalysisInfo fromAnalysisInfo;
    private final ShareListenerPresenter presenter;

    public ShareListener(String event, FromAnalysisInfo fromAnalysisInfo, ShareListenerPresenter presenter) {
        this.event = event;
        this.fromAnalysisInfo = fromAnalysisInfo;
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        Object item = v.getTag(R.id.tag_item);
        ShareInfoWithAna share = new ShareInfoWithAna();
        // Example: an event of mall_detail gives mall_detail_share, and a null event gives
        // null_share by Java string joining.
        share.event = event + "_share";
        share.fromAnalysisInfo = fromAnalysisInfo;
        // The instanceof tests run in this order and the first match wins, setting type, value and
        // shareInfo together.
        if (item instanceof PhotoListInfo) {
            share.type = "note";
            share.value = ((PhotoListInfo) item).photo_info.id;
            share.shareInfo = ((PhotoListInfo) item).share_info;
        } else if (item instanceof BannerArticle) {
            share.type = "article";
            share.value = ((BannerArticle) item).article_info.aid;
            share.shareInfo = ((BannerArticle) item).share_info;
        } else if (item instanceof BannerGuide) {
            share.type = "guide";
            share.value = ((BannerGuide) item).guide_info.id;
            share.shareInfo = ((BannerGuide) item).share_info;
        } else if (item instanceof BlankInfo) {
            share.type = "blank";
            share.value = ((BlankInfo) item).blank_info.bid;
            share.shareInfo = ((BlankInfo) item).share_info;
        } else {
            return;
        }
        // A new dialog is created on every matching tap; showing it is left to the presenter.
        presenter.onShare(ShareBoardDialog.newInstance(share));
    }
}
