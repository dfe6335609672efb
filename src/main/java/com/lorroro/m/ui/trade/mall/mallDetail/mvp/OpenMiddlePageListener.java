package com.lorroro.m.ui.trade.mall.mallDetail.mvp;

import android.view.View;

import com.entity.FromAnalysisInfo;
import com.entity.PhotoListInfo;
import com.lorroro.m.R;
import com.lorroro.m.router.RouteNavigator;

/**
 * A tap on one of a note's pictures (the note under R.id.tag_item, the picture's index under R.id.tag_id):
 * opens the note at that picture.
 */
public class OpenMiddlePageListener implements View.OnClickListener {
    private final String event;
    private final FromAnalysisInfo fromAnalysisInfo;

    public OpenMiddlePageListener(String event, FromAnalysisInfo fromAnalysisInfo) {
        this.event = event;
        this.fromAnalysisInfo = fromAnalysisInfo;
    }

    @Override
    public void onClick(View v) {
        if (!(v.getTag(R.id.tag_item) instanceof PhotoListInfo)) {
            return;
        }
        PhotoListInfo photo = (PhotoListInfo) v.getTag(R.id.tag_item);
        int index = v.getTag(R.id.tag_id) instanceof Integer ? (int) v.getTag(R.id.tag_id) : 0;
        RouteNavigator.openPhotoDetail(photo.photo_info.id, photo, false, index, event, fromAnalysisInfo, photo.statSign);
    }
}
