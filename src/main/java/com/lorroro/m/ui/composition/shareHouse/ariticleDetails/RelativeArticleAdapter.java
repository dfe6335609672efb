/*
 * Lists related articles as house cards or decoration-node articles, followed by a bottom row.
 * getItemViewType asks the base class for the row type and, for content rows, replaces it with the
 * item's own type. createContentViewHolder then maps types 2 and 5 to
 * DecorationNodeArticalViewHolder and every other type to AllHouseViewHolder_3_0. onBindViewHolder
 * chooses by holder class and, for decoration holders, by the item's type again. All holders share
 * one FromAnalysisInfo whose act_from is fixed in the constructor.
 */
package com.lorroro.m.ui.composition.shareHouse.ariticleDetails;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.DiscoveryInfo;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.decorationNode.viewHolder.DecorationNodeArticalViewHolder;
import com.lorroro.m.ui.viewHolder.AllHouseViewHolder_3_0;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;

import java.util.List;

public class RelativeArticleAdapter extends BaseMultipleItemAdapter {
    private List<DiscoveryInfo> items;
    private FromAnalysisInfo analysisInfo;

    public RelativeArticleAdapter(Context context, List<DiscoveryInfo> items) {
        super(context);
        this.items = items;
        // The bottom row starts enabled; getContentItemCount recomputes it on every call.
        isBottomEnable=1;
        analysisInfo = new FromAnalysisInfo();
        analysisInfo.act_from = "photoRelaBlank";
    }

    @Override
    public int getContentItemCount() {
        int size = items.size();
        // Each count call sets the bottom flag: an empty list turns the bottom row off, and any
        // item turns it on.
        isBottomEnable = size == 0 ? 0 : 1;
        return size;
    }

    @Override
    public RecyclerView.ViewHolder createEmptyViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            // Types 5 and 2 share one layout and one holder; the binding step tells them apart.
            case 5:
            case 2:
                view = inflater.inflate(2131559276, parent, false);
                viewHolder = new DecorationNodeArticalViewHolder(view, analysisInfo, null, null, null);
                break;
            default:
                view = inflater.inflate(2131558801, parent, false);
                viewHolder = new AllHouseViewHolder_3_0(view, analysisInfo);
                break;
        }

        return viewHolder;
    }

    @Override
    public RecyclerView.ViewHolder createBottomViewHolder(ViewGroup parent, int viewType) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        int myViewItemType = super.getItemViewType(position);
        // content rows take their view type from the item itself
        if (myViewItemType == 9799) {
            // The content index subtracts bodyStartPosition, so with one leading row, adapter
            // position 3 reads items[2].
            DiscoveryInfo info = items.get(position - bodyStartPosition());
            viewType = info.type;
        } else {
            viewType = myViewItemType;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AllHouseViewHolder_3_0) {
            DiscoveryInfo info = items.get(position);
            ((AllHouseViewHolder_3_0) holder).bindData(info, true, true);
        } else if (holder instanceof DecorationNodeArticalViewHolder) {
            DiscoveryInfo info = items.get(position);
            // This holder is created only for types 5 and 2, so one of these branches applies:
            // type 5 binds info.blank and type 2 binds info.guide.
            if (info.type == 5) {
                ((DecorationNodeArticalViewHolder) holder).bindBlank(info.blank, false);
            } else if (info.type == 2) {
                ((DecorationNodeArticalViewHolder) holder).bindGuide(info.guide, false);
            }
        }
    }

}
