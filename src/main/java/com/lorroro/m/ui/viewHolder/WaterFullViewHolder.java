/*
 * Creates and types holders for a waterfall list. create maps a view type to a holder: 1200 and
 * 1201 build wiki holders with the given listener, and every other type, including the grouped
 * cases, returns null. bind on this base class does nothing. The listener interfaces pass the
 * clicked view back, and FeedWaterListener adds a separate callback for feed items.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;

public class WaterFullViewHolder extends RecyclerView.ViewHolder {
    public WaterFullViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * fromAnalysisInfo is passed on only for the grouped cases, and waterFullListener only to the
     * two wiki holders.
     */
    public static WaterFullViewHolder create(ViewGroup parent, int viewType, WaterFullListener waterFullListener, FromAnalysisInfo fromAnalysisInfo) {
        switch (viewType) {
            case 0:
            case 1:
            case 5:
            case 8:
            case 1018:
                // the created holder is not returned; null is returned for these types
                BaseWaterFallViewHolder.createWithoutLongClick(viewType, parent, null, null, fromAnalysisInfo);
                break;
            case 1200:
                return WikiClassWalterFallViewHolder.createViewHolder(parent, waterFullListener);
            case 1201:
                return WikiSingleWalterFallViewHolder.createViewHolder(parent, waterFullListener);
        }
        return null;
    }

    /**
     * This is an empty default; subclasses that need binding supply their own.
     */
    public void bind(ContentInfo contentInfo) {

    }

    public interface WaterFullListener {
        void onItemClick(View view);
    }

    public interface FeedWaterListener extends WaterFullListener {
        void onFeedItemClick(View view);
    }
}
