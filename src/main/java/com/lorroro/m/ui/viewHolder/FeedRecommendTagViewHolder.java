/*
 * Shows a flow of suggested tag labels and opens a tag search when one is tapped.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.Statistical;
import com.lorroro.m.R;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.photo.mapdepot.WaterFallFragment;
import com.lorroro.mobile.utils.FlowTagViews;

import java.util.List;

public class FeedRecommendTagViewHolder extends RecyclerView.ViewHolder {
    LinearLayout tagLayout;
    private View.OnClickListener tagClickListener;

    public FeedRecommendTagViewHolder(View itemView, Statistical analysisInfo) {
        super(itemView);
        tagLayout = itemView.findViewById(R.id.ll_tag);
        // Each tap writes into the Statistical passed to the constructor, so the keyword, the
        // is_sugg flag and the from value stay on that shared object after the search opens. The
        // tag text is read from the tapped view's tag_item.
        tagClickListener = view -> {
            String tag = (String) view.getTag(R.id.tag_item);
            analysisInfo.is_sugg = 1;
            analysisInfo.keyword = tag;
            analysisInfo.fromAnalysisInfo.from = "suggestTag";
            RouteNavigator.openTagSearch(WaterFallFragment.class.getSimpleName(), analysisInfo);
        };
    }

    public void bindTags(List<String> tags) {
        FlowTagViews.addRecommendFlowTags(tags, itemView.getContext(), tagLayout, tagClickListener);
    }
}
