/*
 * Lists related articles below a detail page, with one row per DiscoveryInfo plus a bottom footer
 * row. Each item's type picks its holder. Types 5 and 2 share a decoration-node card that binds
 * either the blank or the guide data, and any other type gets a whole-house card.
 */
package com.lorroro.m.ui.main.article.articleDetail;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.DiscoveryInfo;
import com.entity.FromAnalysisInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.viewHolder.AllHouseViewHolder_3_0;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.DecorationNodeArticalViewHolder;

import java.util.List;

public class RelativeArticleAdapter extends BaseMultipleItemAdapter {

    private List<DiscoveryInfo> infos;
    private FromAnalysisInfo fromAnalysisInfo;

    public RelativeArticleAdapter(Context context, List<DiscoveryInfo> infos) {
        super(context);
        this.infos = infos;
        this.footerCount = 1;//底部显示的个数
        // This single FromAnalysisInfo is passed to every holder created below, so they all report
        // the act_from "photoRelaBlank".
        fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = "photoRelaBlank";
    }

    @Override
    public int getItemViewType(int position) {
        // data rows take their type from the item
        if (super.getItemViewType(position) == 9799) {
            return infos.get(position - getHeaderCount()).type;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getDataCount() {
        // Recomputed on each count query, so an empty list shows no footer either. Four items give
        // four data rows plus one footer.
        if (infos.size() == 0) {
            footerCount = 0;
        } else {
            footerCount = 1;
        }
        return infos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof AllHouseViewHolder_3_0) {
            ((AllHouseViewHolder_3_0) holder).bindDiscoveryWithRedirect(infos.get(position), true, true);
        } else if (holder instanceof DecorationNodeArticalViewHolder) {
            DiscoveryInfo discoveryInfo = infos.get(position);
            // Types other than 5 and 2 leave the card unbound.
            switch (discoveryInfo.type) {
                case 5:
                    ((DecorationNodeArticalViewHolder) holder).bindBlankInfoEnabled(discoveryInfo.blank, false);
                    break;
                case 2:
                    ((DecorationNodeArticalViewHolder) holder).bindGuideInfoEnabled(discoveryInfo.guide, false);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewtype) {
        switch (viewtype) {
            // Both types use the same layout; onBindViewHolder then picks the blank or the guide
            // data by type.
            case 5:
            case 2:
                return new DecorationNodeArticalViewHolder(inflater.inflate(R.layout.item_decoration_node_guide_card, parent, false), fromAnalysisInfo,null,null, null);
            default:
                // Every other type, including types this adapter does not know, falls back to the
                // whole-house card.
                return new AllHouseViewHolder_3_0(inflater.inflate(R.layout.discovery_card_allhouse_3_0, parent, false), fromAnalysisInfo);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        return null;
    }
}
