package com.lorroro.m.ui.trade.mall.mallDetail.mvp;

import android.view.View;

import com.entity.FromAnalysisInfo;
import com.entity.MallGoodsInfo;
import com.lorroro.m.R;
import com.lorroro.m.ui.trade.mall.MallGoodsNavKt;

/**
 * A tap on a goods that a note shows (the goods under R.id.tag_item): opens the goods' wiki page.
 */
public class CheckWikiByNoteListener implements View.OnClickListener {
    private final String event;
    private final FromAnalysisInfo fromAnalysisInfo;

    public CheckWikiByNoteListener(String event, FromAnalysisInfo fromAnalysisInfo) {
        this.event = event;
        this.fromAnalysisInfo = fromAnalysisInfo;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag(R.id.tag_item) instanceof MallGoodsInfo) {
            MallGoodsNavKt.routeToWiki((MallGoodsInfo) v.getTag(R.id.tag_item), event, fromAnalysisInfo);
        }
    }
}
