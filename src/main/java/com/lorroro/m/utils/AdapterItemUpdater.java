package com.lorroro.m.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.lorroro.mobile.utils.BehaviorActionHelper;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;

import java.util.List;

/**
 * BehaviorActionHelper under the name the user-centre lists call it by: a like, collect or follow result
 * updates the matching items of the list, and a collect click turns into the view model's action.
 */
public class AdapterItemUpdater {

    public static int update(RecyclerView.Adapter adapter, List<ContentInfo> list, String objId, int dataType, int action, String prePage) {
        return BehaviorActionHelper.updateItemsByObjId(adapter, list, objId, dataType, action, prePage);
    }

    public static int updateItemState(RecyclerView.Adapter adapter, List<ContentInfo> list, String objId, int dataType, int action, String prePage) {
        return BehaviorActionHelper.updateItemsByObjId(adapter, list, objId, dataType, action, prePage);
    }

    public static int updateFollowStatus(RecyclerView.Adapter adapter, List<ContentInfo> list, String objId, int dataType, int action, String prePage) {
        return BehaviorActionHelper.updateItemsByObjId(adapter, list, objId, dataType, action, prePage);
    }

    public static void onCollectClick(BehaviorViewModel behaviorViewModel, View view, FromAnalysisInfo fromAnalysisInfo) {
        BehaviorActionHelper.buildActionFromView(behaviorViewModel, view, fromAnalysisInfo);
    }

    public static void collect(BehaviorViewModel behaviorViewModel, View view, FromAnalysisInfo fromAnalysisInfo) {
        BehaviorActionHelper.buildActionFromView(behaviorViewModel, view, fromAnalysisInfo);
    }
}
